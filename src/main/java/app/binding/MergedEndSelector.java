/*
 * Returns the same stream whatever list it gets, so each history window in a join closes when
 * merged emits.
 */
package app.binding;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * A history list stays joined until the history stream gives the next one.
 */
public final class MergedEndSelector implements Function<Object, Flowable> {
    public final Flowable merged;

    public MergedEndSelector(Flowable merged) {
        this.merged = merged;
    }

    @Override
    public Flowable apply(Object list) {
        return merged;
    }
}
