/*
 * Holds process-wide ad settings as mutable static fields that other classes read and write
 * directly, with no accessors or synchronization. Five feature flags start true and testMode
 * starts false, while debugEnabled, retryLimit and the string fields keep Java defaults (false, 0,
 * null) until something assigns them. Two byte arrays and three header strings resolved through
 * StringDecoder sit alongside the flags.
 */
package ads.mediation;

import protect.strings.decoder.StringDecoder;

public class AdConfig {

    /**
     * These flags are plain public statics, so a change made by any caller is seen by every later
     * reader in the process.
     */
    public static boolean
            adsEnabled = true,
            interstitialEnabled = true,
            bannerEnabled = true,
            rewardedEnabled = true,
            nativeEnabled = true,
            testMode = false,
            debugEnabled;
    /**
     * retryLimit stays 0 until some caller assigns it.
     */
    public static int
            retryLimit;
    public static String
            primaryHost,
            containerId,
            packageName,
            bannerAdUnit;

    /**
     * Both arrays are public and mutable, so a change to their contents through any reference is
     * seen by every user.
     */
    public static byte[] encodedKeyPartA = {107, 74, 108, 115, 70, 54, 118, 57, 71, 84, 56, 115, 100, 87, 110, 121, 77, 88, 57, 105, 78, 97, 104, 118, 116, 102, 71, 78, 86, 84, 72, 47, 118, 81, 104, 55, 109, 74, 90, 114, 121, 57, 69, 61, 93, 112, 53, 74, 55, 53, 88, 75, 65, 69, 54, 86, 85, 119, 80, 122, 83, 118, 68, 77, 120, 69, 81, 61, 61, 93, 73, 108, 89, 54, 101, 74, 104, 113, 105, 76, 68, 86, 110, 112, 47, 56, 121, 87, 75, 86, 48, 105, 75, 48, 53, 108, 49, 55, 85, 115, 86, 117, 99, 102, 82, 78, 55, 53, 71, 72, 57, 103, 111, 99, 79, 113, 79, 54, 112, 118, 84, 68, 111, 82, 122, 71, 120, 51, 79, 89, 70, 102, 103, 57, 53, 105, 112, 70, 86, 74, 98, 74, 78, 118, 120, 120, 116, 120, 100, 68, 86, 79, 85, 116, 121, 81, 61, 61};
    public static byte[] encodedKeyPartB = {65, 50, 72, 76, 81, 85, 77, 77, 97, 113, 113, 79, 65, 97, 43, 97, 107, 49, 66, 101, 79, 119, 83, 88, 110, 83, 66, 90, 105, 119, 71, 81, 66, 74, 101, 115, 47, 107, 70, 121, 67, 85, 107, 61, 93, 108, 90, 53, 80, 98, 120, 78, 66, 43, 85, 83, 65, 99, 80, 107, 67, 110, 110, 53, 47, 86, 65, 61, 61, 93, 119, 97, 103, 56, 81, 87, 74, 67, 47, 81, 115, 47, 85, 80, 65, 111, 67, 74, 47, 79, 49, 67, 85, 83, 89, 98, 43, 114, 117, 70, 49, 49, 54, 104, 99, 52, 51, 53, 85, 69, 65, 122, 119, 102, 74, 65, 67, 57, 111, 51, 89, 115, 103, 66, 84, 105, 56, 65, 54, 56, 109, 76, 101, 66, 56, 118, 77, 69, 87, 105, 121, 69, 108, 47, 88, 86, 51, 47, 121, 102, 48, 70, 79, 99, 56, 65, 61, 61};
    /**
     * These initializers run once, when AdConfig is first loaded, so every later read returns the
     * same resolved strings unless a caller reassigns them.
     */
    public static String headerNameA =  StringDecoder.decode(-179681535362898L);
    public static String headerNameB =  StringDecoder.decode(-179393772554066L);
    public static String headerValue = StringDecoder.decode(-179256333600594L);
}
