/*
 * RxJava Consumer that passes each emitted history list straight to HistoryActivity.showEntries,
 * unchanged and in the order given; it runs on whatever thread delivers the list.
 */
package app.browser.core.consumer;

import java.util.List;

import app.browser.core.suggestions.HistoryEntry;
import io.reactivex.functions.Consumer;
import web.browser.network.history.HistoryActivity;

/**
 * Hands the loaded history to the history screen, which lists it.
 */
public class HistoryConsumer implements Consumer<List<HistoryEntry>> {
    private final HistoryActivity activity;

    public HistoryConsumer(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void accept(List<HistoryEntry> entries) {
        activity.showEntries(entries);
    }
}
