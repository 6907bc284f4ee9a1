/*
 * A shared, stateless BiFunction that puts bookmarks first and history second; readers of the Pair
 * rely on that order.
 */
package app.binding;

import io.reactivex.functions.BiFunction;
import kotlin.Pair;

/**
 * Pairs the bookmark list with the history list.
 */
public final class ResultCombiner implements BiFunction<Object, Object, Pair<Object, Object>> {
    public static final ResultCombiner INSTANCE = new ResultCombiner();

    @Override
    public Pair<Object, Object> apply(Object bookmarks, Object history) {
        return new Pair<>(bookmarks, history);
    }
}
