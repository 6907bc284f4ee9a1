package app.browser.core.data.source;

/**
 * The download handler's first dependency; nothing reads a member of it.
 */
public final class StringUtils {
}
