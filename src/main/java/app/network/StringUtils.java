package app.network;

/**
 * The component's module: the providers take it to look up system services.
 */
public final class StringUtils {
}
