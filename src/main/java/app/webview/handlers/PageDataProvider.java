/*
 * Creates a new MediaSession on each get() call, pulling the WebSettings and both schedulers from
 * their injected providers at that moment. Any scoping those providers apply carries through to
 * the session.
 */
package app.webview.handlers;

import app.storage.fetch.WebSettings;
import javax.inject.Provider;
import io.reactivex.Scheduler;

/**
 * Factory for MediaSession that draws one WebSettings and two Scheduler values from the
 * injected providers.
 */
public final class PageDataProvider implements Provider {
    public final Provider<WebSettings> firstProvider;
    public final Provider<Scheduler> secondProvider;
    public final Provider<Scheduler> thirdProvider;

    public PageDataProvider(Provider<WebSettings> firstProvider, Provider<Scheduler> secondProvider, Provider<Scheduler> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        WebSettings webSettings = firstProvider.get();
        Scheduler firstScheduler = secondProvider.get();
        // The second and third providers both yield Scheduler, so only their order tells them
        // apart: the second provider's value becomes MediaSession's first scheduler argument.
        Scheduler secondScheduler = thirdProvider.get();
        return new MediaSession(webSettings, firstScheduler, secondScheduler);
    }
}
