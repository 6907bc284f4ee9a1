package app.webview.handlers;

import ads.callbacks.core.cache.storage.WebContext;
import javax.inject.Provider;
import lib.config.AllowListConfig;

/**
 * Factory for WebSession that draws one WebContext and two AllowListConfig values from the
 * injected providers.
 */
public final class TripleProvider implements Provider {
    public final Provider<WebContext> firstProvider;
    public final Provider<AllowListConfig> secondProvider;
    public final Provider<AllowListConfig> thirdProvider;

    public TripleProvider(Provider<WebContext> firstProvider, Provider<AllowListConfig> secondProvider, Provider<AllowListConfig> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Each call asks all three providers again, in field order, and returns a new WebSession
     * rather than a cached one.
     */
    @Override
    public Object get() {
        WebContext webContext = firstProvider.get();
        AllowListConfig secondConfig = secondProvider.get();
        AllowListConfig thirdConfig = thirdProvider.get();
        return new WebSession(webContext, secondConfig, thirdConfig);
    }
}
