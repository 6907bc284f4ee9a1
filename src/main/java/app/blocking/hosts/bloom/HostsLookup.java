/*
 * An RxJava Action for the case where the hosts source is still pending: run only writes one debug
 * line through component.logger, and nothing is built or cached.
 */
package app.blocking.hosts.bloom;

import app.blocking.hosts.bloom.request.AllowListRequest;
import io.reactivex.functions.Action;

/**
 * Runs when the hosts source has no hosts to give yet: no filter is built this time.
 */
public final class HostsLookup implements Action {
    public final Component component;

    public HostsLookup(Component component, AllowListRequest request) {
        this.component = component;
    }

    @Override
    public void run() {
        component.logger.d("BloomFilterAdBlocker", "Hosts not loaded yet, no filter built");
    }
}
