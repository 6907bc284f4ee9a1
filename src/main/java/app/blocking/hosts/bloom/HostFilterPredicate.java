package app.blocking.hosts.bloom;

import java.io.FileNotFoundException;

import app.browser.core.settings.AppSettings;
import app.blocking.hosts.bloom.request.HostsDataSource;
import io.reactivex.functions.Predicate;
import kotlin.jvm.internal.Intrinsics;

public final class HostFilterPredicate implements Predicate {
    public final Component component;
    public final HostsDataSource hostsDataSource;
    public final boolean excluded;

    /**
     * True only when the host-name check passes, the cache store is empty and excluded is false.
     * The checks short-circuit, so isEmpty runs only after the host-name check passes.
     */
    @Override // Predicate
    public final boolean test(Object o) throws FileNotFoundException {
        AppSettings hostFilter = this.component.preferences;
        // reads the delegated host name property of the store
        return Intrinsics.areEqual((String) hostFilter.hostsSource.getValue(hostFilter, AppSettings.delegatedProperties[0]), this.hostsDataSource.identifier()) && this.component.cacheStore.isEmpty() && !excluded;
    }

    public HostFilterPredicate(Component component, HostsDataSource hostsDataSource, boolean z) {
        this.component = component;
        this.hostsDataSource = hostsDataSource;
        this.excluded = z;
    }
}
