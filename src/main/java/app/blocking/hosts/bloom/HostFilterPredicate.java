package app.blocking.hosts.bloom;

import java.io.FileNotFoundException;

import app.browser.core.settings.AppSettings;
import app.blocking.hosts.bloom.request.HostsDataSource;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class HostFilterPredicate implements Predicate {
    public final Component component;
    public final HostsDataSource hostsDataSource;
    public final boolean skipCache;

    /**
     * True only when the host-name check passes, the cache store is empty and skipCache is false.
     * The checks short-circuit, so isEmpty runs only after the host-name check passes.
     */
    @Override // Predicate
    public final boolean test(Object cachedFilter) throws FileNotFoundException {
        AppSettings preferences = this.component.preferences;
        // reads the delegated host name property of the store
        return Intrinsics.areEqual(preferences.hostsSource.getValue(preferences, AppSettings.delegatedProperties[0]), this.hostsDataSource.identifier()) && this.component.cacheStore.isEmpty() && !skipCache;
    }

    public HostFilterPredicate(Component component, HostsDataSource hostsDataSource, boolean skipCache) {
        this.component = component;
        this.hostsDataSource = hostsDataSource;
        this.skipCache = skipCache;
    }
}
