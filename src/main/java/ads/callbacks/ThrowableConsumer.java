package ads.callbacks;

import core.reactive.functions.ConsumerCallback;

import web.browser.network.BrowserApp;

/**
 * Shared consumer that accepts a Throwable and discards it.
 */
public final class ThrowableConsumer implements ConsumerCallback {
    public static final ThrowableConsumer instance = new ThrowableConsumer();

    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        int i = BrowserApp.app_loaded;
    }
}
