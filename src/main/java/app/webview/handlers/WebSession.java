package app.webview.handlers;

import ads.callbacks.core.cache.storage.WebContext;
import lib.config.AllowListConfig;

/**
 * What its session factory makes; nothing in the program asks for one, and no member is read.
 */
public final class WebSession {
    public WebSession(WebContext webContext, AllowListConfig firstScheduler, AllowListConfig secondScheduler) {
    }
}
