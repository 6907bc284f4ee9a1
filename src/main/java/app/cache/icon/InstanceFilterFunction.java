package app.cache.icon;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

import app.model.page.Page;
import protect.strings.decoder.StringDecoder;

public final class InstanceFilterFunction implements Function {
    public static final InstanceFilterFunction INSTANCE = new InstanceFilterFunction();

    @Override // io.reactivex.functions.Function
    public final Object apply(Object it) {
        // A non-List argument throws ClassCastException.
        Iterable iterable = (List) it;
        int i = CacheHolder.defaultSize;
        Intrinsics.checkNotNullParameter(iterable, StringDecoder.decode(-274961089857362L));
        // New list of only Page.Item elements in original order; nulls drop out since instanceof
        // is false for null, and empty input gives an empty list.
        ArrayList arrayList = new ArrayList();
        Iterator it2 = iterable.iterator();
        while (true) {
            if (it2.hasNext()) {
                Object next = it2.next();
                if (next instanceof Page.Item) {
                    arrayList.add(next);
                }
            } else {
                return arrayList;
            }
        }
    }
}
