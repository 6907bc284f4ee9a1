/*
 * AppSettings saves the constant's name; renaming one makes old saved values unreadable.
 */
package app.browser.core.model;

/**
 * Which pages go through the proxy: none, those the app picks, or all.
 */
public enum ProxyMode {
    NONE,
    AUTO,
    ALL
}
