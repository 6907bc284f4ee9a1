package ads.callbacks.core.cache.storage;

/**
 * What one of the session factories draws from its first provider; nothing in the program
 * provides one.
 */
public final class WebContext {
}
