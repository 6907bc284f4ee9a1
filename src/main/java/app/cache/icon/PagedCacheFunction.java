package app.cache.icon;

import io.reactivex.Flowable;
import io.reactivex.observables.GroupedObservable;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import io.reactivex.internal.functions.ObjectHelper;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.model.page.Page;
import protect.strings.decoder.StringDecoder;

public final class PagedCacheFunction implements Function {
    public final CacheHolder cache;

    @Override // io.reactivex.functions.Function
    public final Object apply(Object itemId) {
        // Casting fails with ClassCastException unless the argument is this node type, and the
        // node's field must hold a Page.
        GroupedObservable node = (GroupedObservable) itemId;
        Intrinsics.checkNotNullParameter(this.cache, StringDecoder.decode(-275918867564370L));
        Intrinsics.checkNotNullParameter(node, StringDecoder.decode(-275888802793298L));
        Page page = (Page) node.getKey();
        // The 16 checked here must stay equal to the capacity passed to the flow on the next line.
        ObjectHelper.verifyPositive(16, "capacityHint");
        Single flow = node.toList(16);
        // Cached pages read the stored items, every other page starts from an empty list
        Single items = Intrinsics.areEqual(page, Page.Kind.CACHED) ? this.cache.scheduler.loadAll().map(InstanceFilterFunction.INSTANCE) : Single.just(CollectionsKt.emptyList());
        // Repeats the CACHED test from the items choice so the label matches the branch taken.
        Intrinsics.checkNotNullExpressionValue(items, Intrinsics.areEqual(page, Page.Kind.CACHED) ? StringDecoder.decode(-275828673251154L) : StringDecoder.decode(-275626809788242L));
        Flowable zipped = flow.concatWith(items);
        // StringUtils gets the same page and cache, so results are built for the page this node
        // carries.
        return zipped.toList().map(new StringUtils(page, this.cache));
    }

    public PagedCacheFunction(CacheHolder cacheHolder) {
        this.cache = cacheHolder;
    }
}
