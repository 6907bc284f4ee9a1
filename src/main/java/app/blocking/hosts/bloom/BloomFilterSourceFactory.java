package app.blocking.hosts.bloom;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import app.blocking.hosts.bloom.request.HostsDataSource;

/**
 * For one hosts source, builds a source from two parts. One part reads the cached filter
 * through HostFilterPredicate, and the other goes through SourceItemMapper and BloomFilterMapper.
 */
public final class BloomFilterSourceFactory implements Function {
    public final boolean skipCache;
    public final Component owner;

    public BloomFilterSourceFactory(Component owner, boolean skipCache) {
        this.owner = owner;
        this.skipCache = skipCache;
    }

    @Override
    public final Object apply(Object source) {
        HostsDataSource hostsDataSource = (HostsDataSource) source;
        BloomFilterCacheLoader cacheLoader = new BloomFilterCacheLoader(this.owner);
        Maybe cachedFilter = Maybe.fromCallable(cacheLoader);
        // skipCache is only used here, together with the source and the owner.
        HostFilterPredicate cachedFilterCheck = new HostFilterPredicate(this.owner, hostsDataSource, this.skipCache);
        Maybe cachedSource = cachedFilter.filter(cachedFilterCheck);
        Single loadHosts = this.owner.hosts.get().load();
        SourceItemMapper sourceItemMapper = new SourceItemMapper(this.owner);
        // The fetched branch starts from the loaded hosts mapped by SourceItemMapper.
        // BloomFilterMapper is then applied with the same source.
        Maybe mapped = loadHosts.flatMapMaybe(sourceItemMapper);
        BloomFilterMapper bloomFilterMapper = new BloomFilterMapper(this.owner, hostsDataSource);
        Maybe fetchedSource = mapped.flatMapSingleElement(bloomFilterMapper);
        // The cached source is passed first and the fetched source second.
        return cachedSource.switchIfEmpty(fetchedSource);
    }
}
