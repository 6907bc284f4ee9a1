/*
 * Checks dedupe, order and removal in HistoryRepository through one instance: a second visit to a
 * URL replaces its title and puts it first, so two entries remain, and remove drops it. Each
 * Completable or Single is forced with a blocking call so the steps run strictly in sequence.
 */
package app.browser.core.suggestions;

import static org.junit.Assert.assertEquals;

import org.robolectric.RuntimeEnvironment;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HistoryRepositoryTest {
    @Test
    public void aVisitedUrlIsListedOnceWithItsLatestTitleAndRemovedOnRequest() {
        HistoryRepository history = new HistoryRepository(RuntimeEnvironment.getApplication());
        history.visitHistoryEntry("https://a.test/", "Old").blockingAwait();
        history.visitHistoryEntry("https://b.test/", "B").blockingAwait();
        history.visitHistoryEntry("https://a.test/", "New").blockingAwait();
        assertEquals(new HistoryEntry("https://a.test/", "New"), history.loadEntries().blockingGet().get(0));
        assertEquals(2, history.loadEntries().blockingGet().size());
        history.remove("https://a.test/").blockingAwait();
        assertEquals(Collections.singletonList(new HistoryEntry("https://b.test/", "B")), history.loadEntries().blockingGet());
    }
}
