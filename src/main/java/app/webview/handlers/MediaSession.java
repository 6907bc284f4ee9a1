package app.webview.handlers;

import app.storage.fetch.WebSettings;
import lib.config.AllowListConfig;

/**
 * What its session factory makes; nothing in the program asks for one, and no member is read.
 */
public final class MediaSession {
    public MediaSession(WebSettings webSettings, AllowListConfig firstScheduler, AllowListConfig secondScheduler) {
    }
}
