/*
 * Prefix tests on a URL string; both public checks give the same answer.
 */
package app.browser.core.utils;

/**
 * URL checks of the browser.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** Pages the browser shows itself (about:, data:, file:, javascript:) or no URL at all. */
    public static boolean isSpecialUrl(String url) {
        return url == null || url.isEmpty() || url.startsWith("about:") || url.startsWith("data:")
                || url.startsWith("file:") || url.startsWith("javascript:");
    }

    /**
     * Gives the same result as isSpecialUrl for every input, so a null or empty URL counts as
     * internal too.
     */
    public static boolean isInternalUrl(String url) {
        return isSpecialUrl(url);
    }
}
