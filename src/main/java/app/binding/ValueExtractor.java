/*
 * Maps each emitted Pair to Unit, dropping both values so only the fact of an emission passes on;
 * the shared INSTANCE holds no state.
 */
package app.binding;

import io.reactivex.functions.Function;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import protect.strings.decoder.StringDecoder;

public final class ValueExtractor implements Function {
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    @Override
    public final Object apply(Object value) {
        Pair pair = (Pair) value;
        Intrinsics.checkNotNullParameter(pair, StringDecoder.decode(-73187821258578L));
        return Unit.INSTANCE;
    }
}
