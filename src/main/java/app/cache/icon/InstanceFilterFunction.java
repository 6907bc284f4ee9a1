/*
 * Keeps, in their original order, only the list elements that are Page.Item instances. One shared
 * instance serves as an RxJava mapper.
 */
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
    public final Object apply(Object entryList) {
        Iterable iterable = (List) entryList;
        Intrinsics.checkNotNullParameter(iterable, StringDecoder.decode(-274961089857362L));
        ArrayList items = new ArrayList();
        Iterator iterator = iterable.iterator();
        // The loop returns only once the iterator is exhausted, so an empty list gives a new empty
        // list. For example, a list holding an item, a string and another item gives a list of the
        // two items.
        while (true) {
            if (iterator.hasNext()) {
                Object next = iterator.next();
                // The instanceof test also drops null elements.
                if (next instanceof Page.Item) {
                    items.add(next);
                }
            } else {
                return items;
            }
        }
    }
}
