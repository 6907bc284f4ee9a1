/*
 * The constructor takes a CacheSettings and two schedulers and stores none of them, so an instance
 * carries no state.
 */
package app.webview.handlers;

import app.cache.store.CacheSettings;
import io.reactivex.Scheduler;

/**
 * What its session factory makes; nothing in the program asks for one, and no member is read.
 */
public final class DataSession {
    public DataSession(CacheSettings cacheSettings, Scheduler firstScheduler, Scheduler secondScheduler) {
    }
}
