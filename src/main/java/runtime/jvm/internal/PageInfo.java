package runtime.jvm.internal;

/**
 * Holds the one value (a link, a tab) that the menu listeners hand on to each other.
 */
public final class PageInfo {
    public Object value;
}
