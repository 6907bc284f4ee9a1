/*
 * Each get call builds a fresh HostsDataSource over the application's assets; nothing is cached
 * here.
 */
package app.blocking.hosts.bloom.request;

import android.app.Application;

/**
 * Picks the hosts source the blocker builds its filter from: the hosts file in the app's assets.
 */
public final class Hosts {
    private final Application application;

    public Hosts(Application application) {
        this.application = application;
    }

    public HostsDataSource get() {
        return new HostsDataSource(application.getAssets());
    }
}
