// Stand-in for AppLovin MAX's error; the stand-in only ever reports "no fill".
package com.applovin.mediation;

/**
 * Unlike MAX's MaxError, this has no code or message.
 */
public final class MaxError {
}
