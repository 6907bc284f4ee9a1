/*
 * combineLatest emits nothing until both the pair stream and primary have emitted, then a new
 * triple each time either emits again. For example, pair (B1, H1) and list R1 give (B1, H1, R1),
 * and a later R2 gives (B1, H1, R2).
 */
package app.binding;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import kotlin.Pair;
import kotlin.Triple;
import org.reactivestreams.Publisher;

/**
 * Joins the latest (bookmarks, history) pair with the latest list of the primary stream, the
 * remote suggestions, into the triple ListSplicer shares the slots over.
 */
public final class PrimaryStreamMapper implements FlowableTransformer<Pair<Object, Object>, Triple<Object, Object, Object>> {
    public final Flowable<Object> primary;

    public PrimaryStreamMapper(Flowable<Object> primary) {
        this.primary = primary;
    }

    @Override
    public Publisher<Triple<Object, Object, Object>> apply(Flowable<Pair<Object, Object>> pairs) {
        return Flowable.combineLatest(pairs, primary, (pair, list) -> new Triple<>(pair.getFirst(), pair.getSecond(), list));
    }
}
