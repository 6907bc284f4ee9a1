/*
 * A one-value enum, so every DisplayMode reference is STANDARD or null.
 */
package ads.callbacks.core;

/**
 * The display mode setting.
 */
public enum DisplayMode {
    STANDARD
}
