package app.blocking.hosts.bloom;

import io.reactivex.functions.Consumer;

import app.blocking.hosts.bloom.filter.BloomFilterHandle;
import app.blocking.hosts.bloom.request.HostsDataSource;
import app.browser.core.settings.AppSettings;

import java.io.FileNotFoundException;

import kotlin.jvm.internal.Intrinsics;

/**
 * Records which allowlist request produced the handled filter. The handle itself is only cast, not
 * read.
 */
public final class HostsCacheWriter implements Consumer {
    public final HostsDataSource hostsDataSource;
    public final Component owner;

    public HostsCacheWriter(Component owner, HostsDataSource hostsDataSource) {
        this.owner = owner;
        this.hostsDataSource = hostsDataSource;
    }

    @Override
    public final void accept(Object obj) throws FileNotFoundException {
        // Any input other than a BloomFilterHandle fails here with ClassCastException.
        BloomFilterHandle handle = (BloomFilterHandle) obj;
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(this.hostsDataSource, "$hostsDataSource");
        AppSettings preferences = this.owner.preferences;
        String source = this.hostsDataSource.identifier();
        // Remembers which source the cached filter was built from
        preferences.hostsSource.setValue(preferences, AppSettings.delegatedProperties[0], source);
    }
}
