/*
 * An RxJava mapper that hands a list on unchanged after a null check. One shared instance is used.
 */
package app.cache.icon;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import protect.strings.decoder.StringDecoder;

public final class NonNullListFunction implements Function {
    public static final NonNullListFunction INSTANCE = new NonNullListFunction();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object value) {
        // Returns the same list instance unchanged.
        List list = (List) value;
        // A null list throws here instead of reaching the next step.
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(-275046989203282L));
        return list;
    }
}
