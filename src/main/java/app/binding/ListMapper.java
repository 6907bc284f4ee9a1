package app.binding;

import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import protect.strings.decoder.StringDecoder;

public final class ListMapper implements Function {
    public final Flowable delegate;

    public ListMapper(Flowable source) {
        this.delegate = source;
    }

    /**
     * Output depends only on the stream given at construction, mapped with ListElementMapper; the
     * incoming list's contents never change it.
     */
    @Override
    public final Object apply(Object list) {
        // The incoming list is only checked; the result comes from the stored stream.
        Intrinsics.checkNotNullParameter((List) list, StringDecoder.decode(-74210023475026L));
        return delegate.map(ListElementMapper.INSTANCE);
    }
}
