/*
 * Kind exposes the root folder page as CACHED, taken from Entry.EntryPage.Default.INSTANCE; its
 * private constructor keeps Kind from being instantiated.
 */
package app.model.page;

import app.browser.data.Entry;

/**
 * A bookmark page: the page of a folder (Entry.EntryPage), grouped by its key.
 */
public interface Page {
    /** A folder as a row of the root page. */
    interface Item {
    }

    final class Kind {
        /** The root folder, whose page lists the other folders too. */
        public static final Page CACHED = Entry.EntryPage.Default.INSTANCE;

        private Kind() {
        }
    }
}
