/*
 * Loads the history entries off the main thread, then shows them in a plain ListView built in
 * code. The click listener reads the items field at click time. It therefore always indexes the
 * list that showEntries last installed, which is also the list the adapter draws from.
 */
package web.browser.network.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import ads.callbacks.core.data.dao.EntryDao;
import app.browser.core.consumer.HistoryConsumer;
import app.browser.core.suggestions.HistoryEntry;
import app.browser.core.suggestions.HistoryRepository;
import app.browser.menu.LinkOpener;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The visited pages, most recent first; a row opens the dialog to open, share, copy or delete it.
 */
public class HistoryActivity extends AppCompatActivity {
    public HistoryRepository historyRepository;
    public HistoryAdapter historyAdapter;
    private List<HistoryEntry> items = new ArrayList<>();
    private ListView listView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        historyRepository = new HistoryRepository(getApplicationContext());
        Scheduler mainScheduler = Schedulers.from(ContextCompat.getMainExecutor(this));
        LinkOpener linkOpener = new LinkOpener(this, historyRepository, new EntryDao(this), Schedulers.single(), mainScheduler);
        listView = new ListView(this);
        // Before the entries load, the list has no adapter, so there are no rows to click and
        // position always falls inside items.
        listView.setOnItemClickListener((parent, view, position, id) -> linkOpener.showHistoryDialog(this, items.get(position).getUrl()));
        setContentView(listView);
        // Loading runs on Schedulers.single and the result arrives on the main thread, where the
        // ListView may be touched. A failure is only printed, and the list stays empty.
        historyRepository.loadEntries().subscribeOn(Schedulers.single()).observeOn(mainScheduler)
                .subscribe(new HistoryConsumer(this), Throwable::printStackTrace);
    }

    /** Lists the loaded entries. */
    public void showEntries(List<HistoryEntry> entries) {
        // The adapter keeps this same list rather than a copy, so historyItems, currentAdapter and
        // the drawn rows all work on one list.
        items = entries;
        historyAdapter = new HistoryAdapter(items);
        listView.setAdapter(historyAdapter);
    }

    public List<HistoryEntry> historyItems() {
        return items;
    }

    public ListView historyList() {
        return listView;
    }

    public HistoryAdapter currentAdapter() {
        return historyAdapter;
    }

    /** A row per visited page: its title over its URL. */
    public static class HistoryAdapter extends BaseAdapter {
        private final List<HistoryEntry> entries;

        public HistoryAdapter(List<HistoryEntry> entries) {
            this.entries = entries;
        }

        @Override
        public int getCount() {
            return entries.size();
        }

        @Override
        public HistoryEntry getItem(int position) {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they shift whenever the list changes.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row already has the two-line layout, so only its two texts are reset.
            View row = convertView != null ? convertView
                    : LayoutInflater.from(parent.getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
            ((TextView) row.findViewById(android.R.id.text1)).setText(entries.get(position).getTitle());
            ((TextView) row.findViewById(android.R.id.text2)).setText(entries.get(position).getUrl());
            return row;
        }
    }
}
