/*
 * RxJava Predicate that passes only zero; each value is cast to Long, so another type throws
 * ClassCastException and a null value fails the null check.
 */
package ads.callbacks;

import io.reactivex.functions.Predicate;
import protect.strings.decoder.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

public final class ZeroLongPredicate implements Predicate {
    public static final ZeroLongPredicate instance = new ZeroLongPredicate();

    @Override
    public final boolean test(Object value) {
        Long number = (Long) value;
        Intrinsics.checkNotNull(number, StringDecoder.decode(-239613509011282L));
        return number.longValue() == 0;
    }
}
