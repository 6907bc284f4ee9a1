/*
 * One shared, stateless instance trims leading and trailing whitespace, so "  cat " and "cat" look
 * up the same thing.
 */
package app.binding;

import io.reactivex.functions.Function;

/**
 * The query the suggestions are looked up for: the typed text without surrounding blanks.
 */
public final class ListElementMapper implements Function<CharSequence, String> {
    public static final ListElementMapper INSTANCE = new ListElementMapper();

    @Override
    public String apply(CharSequence text) {
        return text.toString().trim();
    }
}
