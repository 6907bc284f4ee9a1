/*
 * Adapter and Filter for the search field's drop-down. Typing reaches performFiltering, which only
 * forwards the text to AdPresenter.query. The rows change when the presenter's results stream
 * emits on the main scheduler, replacing items and notifying the list.
 */
package app.browser.core.search;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.util.Collections;
import java.util.List;

import app.binding.AdPresenter;
import app.binding.ItemViewHolder;
import app.binding.TagClickListener;
import app.browser.core.suggestions.BookmarkEntry;
import app.browser.core.suggestions.HistoryEntry;
import app.browser.core.suggestions.SuggestionEntry;
import app.model.Tag;
import web.browser.network.browser.activity.BrowserActivity;

/**
 * The search field's drop-down: the presenter's suggestions for what is typed, a row each.
 */
public final class SuggestionAdapter extends BaseAdapter implements Filterable {
    public final AdPresenter presenter;
    private final LayoutInflater inflater;
    private List<SuggestionEntry> items = Collections.emptyList();

    /**
     * Filter runs performFiltering on a worker thread and publishResults on the main thread, so
     * presenter.query is called off the main thread.
     */
    private final Filter filter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // A null constraint sends no query, and the rows shown stay as they were.
            if (constraint != null) {
                presenter.query(constraint);
            }
            return new FilterResults();
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // The suggestions arrive through the presenter; the field counts those shown now.
            results.count = getCount();
        }
    };

    public SuggestionAdapter(BrowserActivity activity) {
        presenter = new AdPresenter(activity);
        inflater = LayoutInflater.from(activity);
        // observeOn the main scheduler keeps items and notifyDataSetChanged on the UI thread,
        // where getCount and getView read them.
        presenter.results().observeOn(activity.getMainScheduler()).subscribe(list -> {
            items = list;
            notifyDataSetChanged();
        });
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is rebound in full (icon, texts, tag and click listener), so nothing from
        // its previous entry remains.
        View view = convertView != null ? convertView : inflater.inflate(R.layout.suggestion_row, parent, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        SuggestionEntry entry = items.get(position);
        // History rows get the history icon, server phrases (BookmarkEntry) get the search icon,
        // and any other entry type gets the bookmark icon.
        holder.icon.setImageResource(entry instanceof HistoryEntry ? R.drawable.suggestion_history
                : entry instanceof BookmarkEntry ? R.drawable.suggestion_search : R.drawable.suggestion_bookmark);
        holder.title.setText(entry.getTitle());
        holder.subtitle.setText(entry.getUrl());
        holder.divider.setTag(new Tag(entry));
        holder.divider.setOnClickListener(new TagClickListener(presenter));
        return view;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }
}
