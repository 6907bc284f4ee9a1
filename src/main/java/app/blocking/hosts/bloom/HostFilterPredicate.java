package app.blocking.hosts.bloom;

import java.io.FileNotFoundException;

import ads.callbacks.core.data.hosts.PreferenceStore;
import app.blocking.hosts.bloom.request.HostsDataSource;
import lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY;

public final class HostFilterPredicate implements QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.RO5VIrd0Io2IuOJX8FGA {
    public final Component component;
    public final HostsDataSource hostsDataSource;
    public final boolean excluded;

    /**
     * True only when the host-name check passes, the cache store is empty and excluded is false.
     * The checks short-circuit, so isEmpty runs only after the host-name check passes.
     */
    @Override // Predicate
    public final boolean test(Object o) throws FileNotFoundException {
        PreferenceStore hostFilter = this.component.hostFilter;
        // reads the delegated host name property of the store
        return JODxvLuPChwGofY.pUGEtkWotDEKoDwFEIg((String) hostFilter.hostNameDelegate.getValue(hostFilter, PreferenceStore.delegatedProperties[0]), this.hostsDataSource.getHostName()) && this.component.cacheStore.isEmpty() && !excluded;
    }

    public HostFilterPredicate(Component component, HostsDataSource hostsDataSource, boolean z) {
        this.component = component;
        this.hostsDataSource = hostsDataSource;
        this.excluded = z;
    }
}
