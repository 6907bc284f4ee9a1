/*
 * Checks EntryDao against the Robolectric application's storage by blocking on its Rx results. One
 * test adds bookmarks, including a duplicate URL; the other clears the store, saves entries in a
 * new order and renames a folder. Both compare loadAll with the expected entries.
 */
package ads.callbacks.core.data.dao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;
import app.browser.data.Entry;
import app.browser.data.Entry.EntryKey;
import app.browser.data.Entry.EntryPage;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EntryDaoTest {
    private final EntryDao dao = new EntryDao(RuntimeEnvironment.getApplication());

    @Test
    public void addedBookmarksLoadBackInOrderOnceEach() {
        assertTrue(dao.addEntry(new EntryKey("https://b.test/", "B", 0, EntryPage.Default.INSTANCE)).blockingGet());
        assertTrue(dao.addEntry(new EntryKey("https://a.test/", "A", 0, EntryPage.Default.INSTANCE)).blockingGet());
        // Adding a URL that is already stored returns false and leaves the first title, B, in
        // place.
        assertFalse(dao.addEntry(new EntryKey("https://b.test/", "B2", 0, EntryPage.Default.INSTANCE)).blockingGet());
        // Both entries were added with position 0, yet A loads at 1: an add appends after the last
        // entry, so B, added first, stays first.
        assertEquals(Arrays.<Entry>asList(new EntryKey("https://b.test/", "B", 0, EntryPage.Default.INSTANCE),
                new EntryKey("https://a.test/", "A", 1, EntryPage.Default.INSTANCE)), dao.loadAll().blockingGet());
    }

    @Test
    public void savedAfterClearingTakesTheNewOrderAndRenamedFolderKeepsItsBookmarks() {
        EntryKey first = new EntryKey("https://a.test/", "A", 0, new EntryPage("Work"));
        EntryKey second = new EntryKey("https://b.test/", "B", 1, EntryPage.Default.INSTANCE);
        dao.addEntry(first).blockingGet();
        dao.addEntry(second).blockingGet();
        // clearAll empties the store, so the saves below rebuild it from scratch.
        dao.clearAll().blockingAwait();
        // Saving second before first gives b position 0 and a position 1, whatever positions the
        // keys carried.
        dao.save(second).blockingGet();
        dao.save(first).blockingGet();
        // Renaming Work to Jobs moves a's folder along with it; loadAll lists the folder page
        // ahead of the bookmarks.
        dao.save("Work", "Jobs").blockingAwait();
        assertEquals(Arrays.<Entry>asList(new EntryPage("Jobs"), new EntryKey("https://b.test/", "B", 0, EntryPage.Default.INSTANCE),
                new EntryKey("https://a.test/", "A", 1, new EntryPage("Jobs"))), dao.loadAll().blockingGet());
    }
}
