/*
 * query pushes text into a BehaviorProcessor. results then trims it, passes it to RequestBuilder,
 * which starts the lookups, and merges their lists with ListSplicer into the rows shown. The
 * constructor reads the HTTP client, history model, bookmark store and database scheduler from the
 * activity once, so later changes on the activity are not seen here.
 */
package app.binding;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.util.List;

import ads.callbacks.core.data.dao.EntryDao;
import app.binding.source.ItemSource;
import app.browser.core.suggestions.SuggestionEntry;
import app.config.ConfigProvider;
import app.model.Tag;
import app.model.loader.ContentLoader;
import app.network.ActivityComponent;
import io.reactivex.Flowable;
import io.reactivex.Scheduler;
import io.reactivex.processors.BehaviorProcessor;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import lib.common.ui.inject.accessors.SettingsAccessor;
import web.browser.network.browser.activity.BrowserActivity;

/**
 * The search field's suggestions: each typed query is looked up in the bookmarks (ItemMapper), the
 * history (contentLoader) and on the suggestion server (itemSource), and the three lists share the
 * rows as ListSplicer allots them.
 */
public final class AdPresenter {
    /**
     * Supplies the slot count to ItemSource at construction; replacing configProvider afterwards
     * does not change the source already built.
     */
    public ConfigProvider configProvider = new ConfigProvider(2);
    public ItemSource itemSource;
    /** The scheduler of the remote suggestions. */
    public Scheduler suggestionScheduler = Schedulers.io();
    public ContentLoader contentLoader;
    /** Runs when a row's insert button is clicked. */
    public Function1<Tag, Unit> clickHandler;
    public final EntryDao entryDao;
    private final Scheduler databaseScheduler;
    /** The latest query; a lookup that subscribes late still gets it. */
    private final BehaviorProcessor<CharSequence> queries = BehaviorProcessor.create();

    public AdPresenter(BrowserActivity activity) {
        ActivityComponent component = (ActivityComponent) SettingsAccessor.getComponent(activity);
        // The URL pattern comes from a string resource, and the slot count is read from
        // configProvider once, here.
        itemSource = new ItemSource(component.httpClient, activity.getString(R.string.suggestion_url),
                configProvider.getConfig().slotCount, component.eventLoggerProvider.get());
        contentLoader = new ContentLoader(activity.historyModel());
        entryDao = activity.entryDao;
        databaseScheduler = activity.databaseScheduler();
    }

    /** The scheduler of the bookmark and history lookups. */
    public Scheduler databaseScheduler() {
        return databaseScheduler;
    }

    public void query(CharSequence text) {
        // Each call reaches every current results() subscriber; of the texts sent before anyone
        // subscribes, only the last is kept.
        queries.onNext(text);
    }

    /** The suggestions for each query. */
    @SuppressWarnings("unchecked")
    public Flowable<List<SuggestionEntry>> results() {
        // Every call builds a new pipeline on the same processor, so two subscribers run every
        // lookup twice. For example, typing "  cat " reaches RequestBuilder as "cat".
        return queries.map(ListElementMapper.INSTANCE).compose(new RequestBuilder(this)).map(new ListSplicer(this));
    }
}
