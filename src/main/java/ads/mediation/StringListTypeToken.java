package ads.mediation;

import java.util.ArrayList;

/**
 * Fixes the superclass type argument to ArrayList<String>. The class adds no members.
 */
public class StringListTypeToken
        extends Y88g2XQ3YqN.iphOG8ssuoAXt.I2PD9V2IDH05cMqINC.r8TsTbJ1IML.IbdEVijDetAbiqj1<ArrayList<String>> {}
