package app.webview.handlers;

import app.storage.fetch.WebSettings;
import javax.inject.Provider;
import lib.config.AllowListConfig;

/**
 * Factory for MediaSession that draws one WebSettings and two AllowListConfig values from the
 * injected providers.
 */
public final class PageDataProvider implements Provider {
    public final Provider<WebSettings> firstProvider;
    public final Provider<AllowListConfig> secondProvider;
    public final Provider<AllowListConfig> thirdProvider;

    public PageDataProvider(Provider<WebSettings> firstProvider, Provider<AllowListConfig> secondProvider, Provider<AllowListConfig> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Each call asks all three providers again, in field order, and returns a new MediaSession
     * rather than a cached one.
     */
    @Override
    public Object get() {
        WebSettings webSettings = firstProvider.get();
        AllowListConfig secondConfig = secondProvider.get();
        AllowListConfig thirdConfig = thirdProvider.get();
        return new MediaSession(webSettings, secondConfig, thirdConfig);
    }
}
