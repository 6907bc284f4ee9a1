/*
 * Turns an AllowListRequest into a Maybe. A loaded request emits its host list, while a pending
 * one yields an empty Maybe that starts a HostsLookup on completion.
 */
package app.blocking.hosts.bloom;

import java.util.List;

import ads.callbacks.core.data.hosts.Host;
import app.blocking.hosts.bloom.request.AllowListRequest;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;

public final class SourceItemMapper implements Function {
    public final Component component;

    @Override
    public final Object apply(Object result) {
        AllowListRequest request = (AllowListRequest) result;
        if (request instanceof AllowListRequest.Loaded) {
            List<Host> hosts = ((AllowListRequest.Loaded) request).hosts;
            // Maybe.just rejects null, so a Loaded request with a null host list fails here with a
            // NullPointerException.
            return Maybe.just(hosts);
        }
        if (request instanceof AllowListRequest.Pending) {
            Maybe empty = Maybe.empty();
            // The lookup is handed the pending request.
            HostsLookup hostsLookup = new HostsLookup(this.component, request);
            // empty source that runs the lookup when it completes
            return empty.doOnComplete(hostsLookup);
        }
        // Any other subtype ends here, and so does a null request, since instanceof is false for
        // null.
        throw new NoWhenBranchMatchedException();
    }

    public SourceItemMapper(Component component) {
        this.component = component;
    }
}
