/*
 * Builds a new DataSession on every get() call. Its one CacheSettings and two Scheduler values are
 * pulled from the injected providers at call time; the constructor only stores the providers.
 */
package app.webview.handlers;

import app.cache.store.CacheSettings;
import javax.inject.Provider;
import io.reactivex.Scheduler;

/**
 * Factory for DataSession that draws one CacheSettings and two Scheduler values from the
 * injected providers.
 */
public final class DataTripleProvider implements Provider {
    public final Provider<CacheSettings> firstProvider;
    public final Provider<Scheduler> secondProvider;
    public final Provider<Scheduler> thirdProvider;

    public DataTripleProvider(Provider<CacheSettings> firstProvider, Provider<Scheduler> secondProvider, Provider<Scheduler> thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    @Override
    public Object get() {
        // The providers are read in a fixed order, settings first, then the second and third. The
        // two schedulers reach DataSession in that same order, so swapping the scheduler providers
        // swaps their roles.
        CacheSettings cacheSettings = firstProvider.get();
        Scheduler firstScheduler = secondProvider.get();
        Scheduler secondScheduler = thirdProvider.get();
        return new DataSession(cacheSettings, firstScheduler, secondScheduler);
    }
}
