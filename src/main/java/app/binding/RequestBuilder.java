/*
 * Turns a stream of input values into a stream of combined results by running three lookups per
 * value. One is an item-source fetch on the suggestion scheduler; the other two, an ItemMapper
 * pass and a content-loader call, run on the database scheduler. Each lookup stream begins with an
 * empty list and is shared. The mapped and loaded streams are joined through ResultCombiner, and
 * the joined stream is composed with PrimaryStreamMapper, which is given the fetched stream.
 */
package app.binding;

import app.binding.source.ItemSource;
import app.model.loader.ContentLoader;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.reactivestreams.Publisher;
import protect.strings.decoder.StringDecoder;

public final class RequestBuilder implements FlowableTransformer {
    public final AdPresenter presenter;

    public RequestBuilder(AdPresenter adPresenter) {
        this.presenter = adPresenter;
    }

    @Override
    public final Publisher apply(Flowable scope) {
        AdPresenter adPresenter = this.presenter;
        Intrinsics.checkNotNullParameter(adPresenter, StringDecoder.decode(-73939440535378L));
        Intrinsics.checkNotNullParameter(scope, StringDecoder.decode(-73892195895122L));
        ItemSource itemSource = adPresenter.itemSource;
        // flatMapSingle starts a fetch for every value and emits results as they complete, so a
        // slow fetch can arrive after a later one.
        Flowable fetched = scope.flatMapSingle((Function<String, Single>) value -> itemSource.fetch(value));
        Scheduler suggestionScheduler = adPresenter.suggestionScheduler;
        // suggestionScheduler and contentLoader must be set before this runs; a missing one ends in
        // throw null, which raises a NullPointerException.
        if (suggestionScheduler == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-75653132486482L));
            throw null;
        }
        Flowable extracted = fetched.subscribeOn(suggestionScheduler);
        Object emptyList = CollectionsKt.emptyList();
        // startWith hands subscribers an empty list before any fetch finishes, and share lets all
        // subscribers use one upstream subscription instead of each starting its own fetches.
        Flowable primary = extracted.startWith(emptyList)
                .share();
        Flowable mapped = scope.flatMapSingle(new ItemMapper(adPresenter))
                .subscribeOn(adPresenter.databaseScheduler()).startWith(emptyList)
                .share();
        ContentLoader contentLoader = adPresenter.contentLoader;
        if (contentLoader == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-75842111047506L));
            throw null;
        }
        // The same databaseScheduler() is applied here as for mapped; contentLoader is held in a
        // local, like itemSource.
        Flowable loaded = scope.flatMapSingle((Function<String, Single>) value -> contentLoader.load(value))
                .subscribeOn(adPresenter.databaseScheduler());
        // The loaded stream is preceded by an empty list.
        Flowable merged = Flowable.concat(Flowable.just(emptyList),
                loaded).share();
        // mapped and merged are each passed both to the join and to their own end selector.
        return mapped.join(merged, new MappedEndSelector(mapped), new MergedEndSelector(merged),
                ResultCombiner.INSTANCE).compose(new PrimaryStreamMapper(primary));
    }
}
