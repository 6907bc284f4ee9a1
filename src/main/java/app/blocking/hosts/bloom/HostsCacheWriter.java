package app.blocking.hosts.bloom;

import io.reactivex.functions.Consumer;

import app.blocking.hosts.bloom.request.HostsDataSource;
import app.browser.core.settings.AppSettings;

import java.io.FileNotFoundException;

/**
 * Records which hosts source produced the built filter. The filter itself is passed on, not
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
    public final void accept(Object filter) throws FileNotFoundException {
        AppSettings preferences = this.owner.preferences;
        String source = this.hostsDataSource.identifier();
        // Remembers which source the cached filter was built from
        preferences.hostsSource.setValue(preferences, AppSettings.delegatedProperties[0], source);
    }
}
