package app.blocking.hosts.bloom;

import java.util.List;
import java.util.Objects;

import app.blocking.hosts.bloom.request.HostsDataSource;

public final class BloomFilterMapper implements QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.thfNyJOpIo5nrw {
    public final Component component;
    public final HostsDataSource hostsDataSource;

    @Override
    public final Object apply(Object o) {
        // The input must be a List; anything else fails here with ClassCastException before either
        // cache call runs.
        List list = (List) o;
        QlLd4PbezI57T5e.laNd6n4BQArGs0g.IbdEVijDetAbiqj1 fetchFromCache = this.component.cacheStore.observeAll();
        QlLd4PbezI57T5e.laNd6n4BQArGs0g.IbdEVijDetAbiqj1 fetchFresh = this.component.cacheStore.insertAll(list);
        // Both cache calls above run on every apply. A null result fails here with
        // NullPointerException, before any chaining is built.
        Objects.requireNonNull(fetchFromCache);
        Objects.requireNonNull(fetchFresh, "next is null");
        // Argument order matters: the observeAll result goes first and the insertAll result
        // second.
        QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.G0lyDbWz6B4.IbdEVijDetAbiqj1 concatObserver = new QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.G0lyDbWz6B4.IbdEVijDetAbiqj1(fetchFromCache, fetchFresh);
        BloomFilterBuilder bloomFilterBuilder = new BloomFilterBuilder(this.component, list);
        QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.opOvXXsWMXAxPwgZ1RUy.mVNiSlvz1zC49Gv callback = new QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.opOvXXsWMXAxPwgZ1RUy.mVNiSlvz1zC49Gv<>(bloomFilterBuilder);
        return new QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.opOvXXsWMXAxPwgZ1RUy.thfNyJOpIo5nrw<>(callback, concatObserver).Jowo5fqyvLmZ(new HostsCacheWriter(this.component, this.hostsDataSource));
    }

    public BloomFilterMapper(Component component, HostsDataSource hostsDataSource) {
        this.component = component;
        this.hostsDataSource = hostsDataSource;
    }
}
