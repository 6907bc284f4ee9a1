package app.blocking.hosts.bloom;

import io.reactivex.Maybe;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import app.blocking.hosts.bloom.request.HostsDataSource;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/**
 * For one allowlist request, builds a source from two parts. One part reads the cached filter
 * through CachedFilterCheck, and the other goes through SourceItemMapper and BloomFilterMapper.
 */
public final class BloomFilterSourceFactory implements Function {
    public final boolean fromCache;
    public final Component owner;

    public BloomFilterSourceFactory(Component owner, boolean fromCache) {
        this.owner = owner;
        this.fromCache = fromCache;
    }

    @Override
    public final Object apply(Object obj) {
        HostsDataSource allowlistRequest = (HostsDataSource) obj;
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullParameter(allowlistRequest, "hostsDataSource");
        BloomFilterCacheLoader cacheLoader = new BloomFilterCacheLoader(this.owner);
        Maybe observableFromCallable = Maybe.fromCallable(cacheLoader);
        Intrinsics.checkNotNullExpressionValue(observableFromCallable, "fromCallable {\n        o\u2026e(BLOOM_FILTER_KEY)\n    }");
        // fromCache is only used here, together with the request and the owner.
        HostFilterPredicate cachedFilterCheck = new HostFilterPredicate(this.owner, allowlistRequest, this.fromCache);
        Maybe cachedSource = observableFromCallable.filter(cachedFilterCheck);
        Single upstream = this.owner.schedulers.get().io();
        SourceItemMapper sourceItemMapper = new SourceItemMapper(this.owner);
        // A null io scheduler fails here with NullPointerException before the fetched branch is
        // built.
        Objects.requireNonNull(upstream);
        // The fetched branch starts from the io scheduler mapped by SourceItemMapper.
        // BloomFilterMapper is then applied with the same request.
        Maybe mapped = upstream.flatMapMaybe(sourceItemMapper);
        BloomFilterMapper bloomFilterMapper = new BloomFilterMapper(this.owner, allowlistRequest);
        Maybe fetchedSource = mapped.flatMapSingleElement(bloomFilterMapper);
        // The cached source is passed first and the fetched source second.
        return cachedSource.switchIfEmpty(fetchedSource);
    }
}
