package app.blocking.hosts.bloom;

import java.util.List;
import java.util.Objects;

import ads.callbacks.core.data.hosts.Host;
import app.blocking.hosts.bloom.request.AllowListRequest;

import io.reactivex.Maybe;
import io.reactivex.functions.Function;
import kotlin.NoWhenBranchMatchedException;

public final class SourceItemMapper implements Function {
    public final Component component;

    @Override
    public final Object apply(Object o) {
        // A null input matches neither branch below and ends in the thrown exception, not a
        // NullPointerException.
        AllowListRequest it = (AllowListRequest) o;
        if (it instanceof AllowListRequest.Loaded) {
            List<Host> hosts = ((AllowListRequest.Loaded) it).hosts;
            // A Loaded request with null hosts throws NullPointerException with the message "item
            // is null".
            Objects.requireNonNull(hosts, "item is null");
            return Maybe.just(hosts);
        }
        if (it instanceof AllowListRequest.Pending) {
            Maybe empty = Maybe.empty();
            // The lookup is handed the pending request.
            HostsLookup hostsLookup = new HostsLookup(this.component, it);
            // empty source that runs the lookup when it completes
            return empty.doOnComplete(hostsLookup);
        }
        // Any AllowListRequest subtype other than Loaded or Pending is rejected here.
        throw new NoWhenBranchMatchedException();
    }

    public SourceItemMapper(Component component) {
        this.component = component;
    }
}
