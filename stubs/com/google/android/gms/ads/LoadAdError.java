// Stand-in for Google Mobile Ads' load error; the stand-in only ever reports "no fill".
package com.google.android.gms.ads;

/**
 * This has no code or message, unlike Google's.
 */
public final class LoadAdError {
}
