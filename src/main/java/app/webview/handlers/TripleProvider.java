/*
 * Supplies a freshly built WebSession each time get() runs. It uses the WebContext provider and
 * two Scheduler providers, which the constructor stores without calling.
 */
package app.webview.handlers;

import ads.callbacks.core.cache.storage.WebContext;
import javax.inject.Provider;
import io.reactivex.Scheduler;

/**
 * Factory for WebSession that draws one WebContext and two Scheduler values from the
 * injected providers.
 */
public final class TripleProvider implements Provider {
    public final Provider<WebContext> firstProvider;
    public final Provider<Scheduler> secondProvider;
    public final Provider<Scheduler> thirdProvider;

    public TripleProvider(Provider<WebContext> firstProvider, Provider<Scheduler> secondProvider, Provider<Scheduler> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        // Each of the three providers is called once per get(), in field order. The raw Provider
        // type means callers receive Object and must cast it to WebSession.
        WebContext webContext = firstProvider.get();
        Scheduler firstScheduler = secondProvider.get();
        Scheduler secondScheduler = thirdProvider.get();
        return new WebSession(webContext, firstScheduler, secondScheduler);
    }
}
