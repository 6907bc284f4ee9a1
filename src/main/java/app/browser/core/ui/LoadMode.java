package app.browser.core.ui;

/**
 * The load mode that the drawer's host tool (HostLoadTask) switches from NONE to ALL.
 */
public enum LoadMode {
    NONE,
    ALL
}
