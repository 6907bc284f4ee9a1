package app.blocking.hosts.bloom;

import java.util.List;
import java.util.Objects;

import ads.callbacks.core.data.hosts.Host;
import app.blocking.hosts.bloom.request.AllowListRequest;

public final class SourceItemMapper implements QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.thfNyJOpIo5nrw {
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
            return new QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.YmixuOpjdth7kK.mVNiSlvz1zC49Gv(hosts);
        }
        if (it instanceof AllowListRequest.Pending) {
            QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.YmixuOpjdth7kK.thfNyJOpIo5nrw empty = QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.YmixuOpjdth7kK.thfNyJOpIo5nrw.tsatpnQJEYWG0BgaklzF;
            // The lookup keeps the pending request itself. The other callback slots reuse the same
            // shared consumer and action instances.
            HostsLookup hostsLookup = new HostsLookup(this.component, it);
            QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.x5qrArKCpuazrqvb emptyConsumer = QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.laNd6n4BQArGs0g.IbdEVijDetAbiqj1.iFtbBWI1iJG6I3Ij;
            QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.IbdEVijDetAbiqj1 emptyAction = QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.laNd6n4BQArGs0g.IbdEVijDetAbiqj1.pPuwhiUnt06;
            // empty source that runs the lookup when it completes
            return new QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.YmixuOpjdth7kK.NmA1Xonk8Rn<>(empty, emptyConsumer, emptyConsumer, emptyConsumer, hostsLookup, emptyAction, emptyAction);
        }
        // Any AllowListRequest subtype other than Loaded or Pending is rejected here.
        throw new lwreqbRDcOIxEvRkHb.thfNyJOpIo5nrw();
    }

    public SourceItemMapper(Component component) {
        this.component = component;
    }
}
