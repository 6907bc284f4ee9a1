/*
 * The constructor takes a WebSettings and two schedulers and stores none of them, so an instance
 * carries no state.
 */
package app.webview.handlers;

import app.storage.fetch.WebSettings;
import io.reactivex.Scheduler;

/**
 * What its session factory makes; nothing in the program asks for one, and no member is read.
 */
public final class MediaSession {
    public MediaSession(WebSettings webSettings, Scheduler firstScheduler, Scheduler secondScheduler) {
    }
}
