package app.storage.fetch;

/**
 * What one of the session factories draws from its first provider; nothing in the program
 * provides one.
 */
public final class WebSettings {
}
