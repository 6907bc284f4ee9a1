/*
 * The constructor takes a WebContext and two schedulers and stores none of them, so an instance
 * carries no state.
 */
package app.webview.handlers;

import ads.callbacks.core.cache.storage.WebContext;
import io.reactivex.Scheduler;

/**
 * What its session factory makes; nothing in the program asks for one, and no member is read.
 */
public final class WebSession {
    public WebSession(WebContext webContext, Scheduler firstScheduler, Scheduler secondScheduler) {
    }
}
