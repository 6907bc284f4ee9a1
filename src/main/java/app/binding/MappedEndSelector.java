/*
 * Ignores its argument and returns the same stream every time, so each window of a join closes on
 * mapped's next emission.
 */
package app.binding;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;

/**
 * A bookmark list stays joined until the bookmark stream gives the next one.
 */
public final class MappedEndSelector implements Function<Object, Flowable> {
    public final Flowable mapped;

    public MappedEndSelector(Flowable mapped) {
        this.mapped = mapped;
    }

    @Override
    public Flowable apply(Object list) {
        return mapped;
    }
}
