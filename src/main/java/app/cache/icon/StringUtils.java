/*
 * Flattens a list of row lists into one list, keeping their order, and pairs it with the page
 * given at construction.
 */
package app.cache.icon;

import java.util.ArrayList;
import java.util.List;

import app.model.page.Page;
import io.reactivex.functions.Function;
import kotlin.Pair;

/**
 * A bookmark page's rows: the parts PagedCacheFunction gathers (the page's bookmarks, then the
 * folders of the root page) in one list, with the page.
 */
public final class StringUtils implements Function<List<List<Object>>, Pair<Page, List<Object>>> {
    public final Page page;

    public StringUtils(Page page, CacheHolder cache) {
        this.page = page;
    }

    @Override
    public Pair<Page, List<Object>> apply(List<List<Object>> parts) {
        // Example: parts [a, b] and [f] give rows [a, b, f]; an empty parts list gives no rows.
        List<Object> rows = new ArrayList<>();
        for (List<Object> part : parts) {
            rows.addAll(part);
        }
        return new Pair<>(page, rows);
    }
}
