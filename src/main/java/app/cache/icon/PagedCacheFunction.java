package app.cache.icon;

import io.reactivex.Flowable;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.model.page.Page;
import protect.strings.decoder.StringDecoder;

public final class PagedCacheFunction implements Function {
    public final CacheHolder cache;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object grouped) {
        GroupedObservable group = (GroupedObservable) grouped;
        Intrinsics.checkNotNullParameter(this.cache, StringDecoder.decode(-275918867564370L));
        Intrinsics.checkNotNullParameter(group, StringDecoder.decode(-275888802793298L));
        Page page = (Page) group.getKey();
        Single groupItems = group.toList(16);
        // Cached pages read the stored items, every other page starts from an empty list
        Single items = Intrinsics.areEqual(page, Page.Kind.CACHED) ? this.cache.entryDao.loadAll().map(InstanceFilterFunction.INSTANCE) : Single.just(CollectionsKt.emptyList());
        // Repeats the CACHED test from the items choice so the label matches the branch taken.
        Intrinsics.checkNotNullExpressionValue(items, Intrinsics.areEqual(page, Page.Kind.CACHED) ? StringDecoder.decode(-275828673251154L) : StringDecoder.decode(-275626809788242L));
        Flowable parts = groupItems.concatWith(items);
        // StringUtils gets the same page and cache, so results are built for the page this group
        // carries.
        return parts.toList().map(new StringUtils(page, this.cache));
    }

    public PagedCacheFunction(CacheHolder cacheHolder) {
        this.cache = cacheHolder;
    }
}
