/*
 * Captures the generic type ArrayList<String> in a Gson TypeToken subclass, so Gson can
 * deserialize a JSON array into a list of strings.
 */
package ads.mediation;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class StringListTypeToken
        extends TypeToken<ArrayList<String>> {}
