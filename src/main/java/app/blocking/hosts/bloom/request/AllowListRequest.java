/*
 * A closed choice of two cases that callers tell apart with instanceof: Loaded with its list, or
 * the empty Pending.
 */
package app.blocking.hosts.bloom.request;

import java.util.List;

import ads.callbacks.core.data.hosts.Host;

/**
 * What a hosts source gives: its hosts, or word that it has none to give yet.
 */
public abstract class AllowListRequest {
    /**
     * Private, so only the nested Loaded and Pending can extend it.
     */
    private AllowListRequest() {
    }

    public static final class Loaded extends AllowListRequest {
        public final List<Host> hosts;

        public Loaded(List<Host> hosts) {
            this.hosts = hosts;
        }
    }

    public static final class Pending extends AllowListRequest {
    }
}
