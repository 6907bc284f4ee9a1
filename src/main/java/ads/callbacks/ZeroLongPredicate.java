package ads.callbacks;

import io.reactivex.functions.Predicate;
import protect.strings.decoder.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import web.browser.network.BrowserApp;

public final class ZeroLongPredicate implements Predicate {
    public static final ZeroLongPredicate instance = new ZeroLongPredicate();

    @Override
    public final boolean test(Object obj) {
        // Casts to Long, so any other type throws ClassCastException; a null value fails the
        // check.
        Long l = (Long) obj;
        int i = BrowserApp.app_loaded;
        Intrinsics.checkNotNull(l, StringDecoder.decode(-239613509011282L));
        // Matches only a value of exactly zero.
        return l.longValue() == 0;
    }
}
