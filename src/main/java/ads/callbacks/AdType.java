/*
 * FIRST, SECOND and THIRD only alias the three constants, so values() still holds exactly three.
 */
package ads.callbacks;

/**
 * The UI theme. The ad code names the same three themes by their order.
 */
public enum AdType {
    LIGHT,
    DARK,
    BLACK;

    public static final AdType FIRST = LIGHT, SECOND = DARK, THIRD = BLACK;
}
