/*
 * Function that turns a list of allow list entries into a HashSet of their host strings.
 */
package app.allowlist.session;

import java.util.ArrayList;
import java.util.List;

import app.client.core.database.allowlist.AllowListEntry;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

// maps the stored allow list entries to their hosts
public final class ItemIdListMapper implements Function {
    public static final ItemIdListMapper instance = new ItemIdListMapper();

    @Override
    public final Object apply(Object entryList) {
        Iterable<AllowListEntry> entries = (List) entryList;
        // The list is presized to the collection's size, or to 10 when the iterable is not a
        // Collection.
        List hosts = new ArrayList(CollectionsKt.collectionSizeOrDefault(entries, 10));
        for (AllowListEntry entry : entries) {
            hosts.add(entry.host);
        }
        // Duplicate hosts collapse here; for example, entries for a, b, a give the set {a, b}.
        return CollectionsKt.toHashSet(hosts);
    }
}
