package app.blocking.hosts.bloom;

import QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.YmixuOpjdth7kK.JYnk3saxdTj;
import QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.YmixuOpjdth7kK.RO5VIrd0Io2IuOJX8FGA;
import QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.YmixuOpjdth7kK.RTjMMRoPDxHWkjwCy0t;
import QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.opOvXXsWMXAxPwgZ1RUy.rhMgTPN6U0QYOLEENqOgz;
import QlLd4PbezI57T5e.laNd6n4BQArGs0g.aI7nHlgdwW1ftsx5;
import QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.thfNyJOpIo5nrw;

import app.blocking.hosts.bloom.source.AllowlistRequest;

import java.util.Objects;

import lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY;

/**
 * For one allowlist request, builds a source from two parts. One part reads the cached filter
 * through CachedFilterCheck, and the other goes through SourceItemMapper and BloomFilterMapper.
 */
public final class BloomFilterSourceFactory implements thfNyJOpIo5nrw {
    public final boolean fromCache;
    public final BloomFilterOwner owner;

    public BloomFilterSourceFactory(BloomFilterOwner owner, boolean fromCache) {
        this.owner = owner;
        this.fromCache = fromCache;
    }

    @Override
    public final Object apply(Object obj) {
        AllowlistRequest allowlistRequest = (AllowlistRequest) obj;
        JODxvLuPChwGofY.y0jIMXGwzdvdZA(this.owner, "this$0");
        JODxvLuPChwGofY.y0jIMXGwzdvdZA(allowlistRequest, "hostsDataSource");
        BloomFilterCacheLoader cacheLoader = new BloomFilterCacheLoader(this.owner);
        QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.YmixuOpjdth7kK.JODxvLuPChwGofY observableFromCallable = new QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.YmixuOpjdth7kK.JODxvLuPChwGofY<>(cacheLoader);
        JODxvLuPChwGofY.tsatpnQJEYWG0BgaklzF(observableFromCallable, "fromCallable {\n        o\u2026e(BLOOM_FILTER_KEY)\n    }");
        // fromCache is only used here, together with the request and the owner.
        CachedFilterCheck cachedFilterCheck = new CachedFilterCheck(this.owner, allowlistRequest, this.fromCache);
        RO5VIrd0Io2IuOJX8FGA cachedSource = new RO5VIrd0Io2IuOJX8FGA<>(observableFromCallable, cachedFilterCheck);
        aI7nHlgdwW1ftsx5 upstream = this.owner.schedulers.get().io();
        SourceItemMapper sourceItemMapper = new SourceItemMapper(this.owner);
        // A null io scheduler fails here with NullPointerException before the fetched branch is
        // built.
        Objects.requireNonNull(upstream);
        // The fetched branch starts from the io scheduler mapped by SourceItemMapper.
        // BloomFilterMapper is then applied with the same request.
        rhMgTPN6U0QYOLEENqOgz mapped = new rhMgTPN6U0QYOLEENqOgz<>(upstream, sourceItemMapper);
        BloomFilterMapper bloomFilterMapper = new BloomFilterMapper(this.owner, allowlistRequest);
        JYnk3saxdTj fetchedSource = new JYnk3saxdTj<>(mapped, bloomFilterMapper);
        // The cached source is passed first and the fetched source second.
        return new RTjMMRoPDxHWkjwCy0t<>(cachedSource, fetchedSource);
    }
}
