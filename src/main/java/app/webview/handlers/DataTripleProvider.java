package app.webview.handlers;

import app.cache.store.CacheSettings;
import javax.inject.Provider;
import lib.config.AllowListConfig;

/**
 * Factory for DataSession that draws one CacheSettings and two AllowListConfig values from the
 * injected providers.
 */
public final class DataTripleProvider implements Provider {
    public final Provider<CacheSettings> firstProvider;
    public final Provider<AllowListConfig> secondProvider;
    public final Provider<AllowListConfig> thirdProvider;

    public DataTripleProvider(Provider<CacheSettings> firstProvider, Provider<AllowListConfig> secondProvider, Provider<AllowListConfig> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    /**
     * Each call asks all three providers again, in field order, and returns a new DataSession
     * rather than a cached one.
     */
    @Override
    public Object get() {
        CacheSettings cacheSettings = firstProvider.get();
        AllowListConfig secondConfig = secondProvider.get();
        AllowListConfig thirdConfig = thirdProvider.get();
        return new DataSession(cacheSettings, secondConfig, thirdConfig);
    }
}
