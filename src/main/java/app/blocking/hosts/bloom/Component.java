/*
 * Builds the filter once, asynchronously, in the constructor: BloomFilterSourceFactory runs on
 * diskScheduler, and its result is assigned on mainScheduler. Until then filter is null and
 * isBlocked blocks nothing. If the build fails, the error is logged and this instance never blocks
 * anything.
 */
package app.blocking.hosts.bloom;

import android.app.Application;
import android.net.Uri;

import ads.callbacks.core.data.hosts.CacheStore;
import ads.callbacks.core.data.hosts.Host;
import app.allowlist.session.SessionAllowListModel;
import app.blocking.hosts.bloom.filter.BloomFilter;
import app.blocking.hosts.bloom.request.Hosts;
import app.browser.core.logging.AllowListStore;
import app.browser.core.settings.AppSettings;
import io.reactivex.Scheduler;
import io.reactivex.Single;

/**
 * The hosts ad blocker. At start it takes the Bloom filter of the blocked hosts from the disk
 * cache, or builds it from the hosts source, and then answers whether a request is blocked.
 */
public final class Component {
    public final AllowListStore logger;
    /** The hosts source, read by BloomFilterSourceFactory as hosts.get().load(). */
    public final Hosts hosts;
    public final CacheStore cacheStore;
    public final AppSettings preferences;
    public final ObjectCache cache;
    /** The pages on which nothing is blocked. */
    public SessionAllowListModel allowList;
    /**
     * volatile because it is written on mainScheduler but read by isBlocked on whichever thread
     * asks.
     */
    private volatile BloomFilter<Host> filter;

    @SuppressWarnings("unchecked")
    public Component(AllowListStore logger, Hosts hosts, CacheStore cacheStore, AppSettings preferences, Application application, Scheduler diskScheduler, Scheduler mainScheduler) {
        this.logger = logger;
        this.hosts = hosts;
        this.cacheStore = cacheStore;
        this.preferences = preferences;
        // The app's cache directory can be cleared by the system, so a cached filter may be
        // missing on a later start.
        this.cache = new ObjectCache(application.getCacheDir());
        // Single.just calls hosts.get() at once on the constructing thread; only the work after it
        // moves to diskScheduler.
        Single.just(hosts.get()).flatMapMaybe(new BloomFilterSourceFactory(this, false))
                .subscribeOn(diskScheduler).observeOn(mainScheduler)
                .subscribe(built -> filter = (BloomFilter<Host>) built, error -> logger.e("BloomFilterAdBlocker", "No filter built", (Throwable) error));
    }

    /** Whether a request to url, made by the page at pageUrl, goes to a blocked host. */
    public boolean isBlocked(String pageUrl, String url) {
        BloomFilter<Host> filter = this.filter;
        String host = Uri.parse(url).getHost();
        // The checks answer false in order: no filter yet, a URL without a host, or a page on the
        // allow list. Only then is the filter asked. The allow check looks at the page's URL, not
        // the request's, so a request to any host from an allowed page is never blocked, and hosts
        // are matched whole.
        return filter != null && host != null && !(allowList != null && allowList.isAllowed(pageUrl)) && filter.mightContain(new Host(host));
    }
}
