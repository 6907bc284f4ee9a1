package app.blocking.hosts.bloom;

import java.util.List;
import java.util.Objects;

import app.blocking.hosts.bloom.request.HostsDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class BloomFilterMapper implements Function {
    public final Component component;
    public final HostsDataSource hostsDataSource;

    @Override
    public final Object apply(Object o) {
        // The input must be a List; anything else fails here with ClassCastException before either
        // cache call runs.
        List list = (List) o;
        Completable fetchFromCache = this.component.cacheStore.observeAll();
        Completable fetchFresh = this.component.cacheStore.insertAll(list);
        // Both cache calls above run on every apply. A null result fails here with
        // NullPointerException, before any chaining is built.
        Objects.requireNonNull(fetchFromCache);
        Objects.requireNonNull(fetchFresh, "next is null");
        // Argument order matters: the observeAll result goes first and the insertAll result
        // second.
        Completable concatObserver = fetchFromCache.andThen(fetchFresh);
        BloomFilterBuilder bloomFilterBuilder = new BloomFilterBuilder(this.component, list);
        Single callback = Single.fromCallable(bloomFilterBuilder);
        return concatObserver.andThen(callback).doOnSuccess(new HostsCacheWriter(this.component, this.hostsDataSource));
    }

    public BloomFilterMapper(Component component, HostsDataSource hostsDataSource) {
        this.component = component;
        this.hostsDataSource = hostsDataSource;
    }
}
