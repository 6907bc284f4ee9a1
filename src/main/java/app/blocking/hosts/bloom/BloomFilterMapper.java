/*
 * Replaces the cache store's host entries with the given list, then builds a bloom filter from
 * that same list and passes the result to a HostsCacheWriter before emitting it.
 */
package app.blocking.hosts.bloom;

import java.util.List;

import app.blocking.hosts.bloom.request.HostsDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.functions.Function;

public final class BloomFilterMapper implements Function {
    public final Component component;
    public final HostsDataSource hostsDataSource;

    @Override
    public final Object apply(Object hostList) {
        List hosts = (List) hostList;
        Completable clearHosts = this.component.cacheStore.deleteAll();
        Completable insertHosts = this.component.cacheStore.insertAll(hosts);
        // Argument order matters: the deleteAll result goes first and the insertAll result
        // second.
        Completable storeHosts = clearHosts.andThen(insertHosts);
        // The builder receives the same list object that insertAll was given.
        BloomFilterBuilder bloomFilterBuilder = new BloomFilterBuilder(this.component, hosts);
        Single build = Single.fromCallable(bloomFilterBuilder);
        // andThen subscribes to build only after storeHosts completes, so if storing errors, no
        // filter is built and the writer never runs.
        return storeHosts.andThen(build).doOnSuccess(new HostsCacheWriter(this.component, this.hostsDataSource));
    }

    public BloomFilterMapper(Component component, HostsDataSource hostsDataSource) {
        this.component = component;
        this.hostsDataSource = hostsDataSource;
    }
}
