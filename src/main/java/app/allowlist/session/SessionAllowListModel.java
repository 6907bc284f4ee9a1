/*
 * Keeps an in-memory host set that isAllowed reads synchronously, and mirrors every change to the
 * database on scheduler. The constructor subscribes to all stored entries and hands the mapped
 * result to AllowListSetUpdater. add and remove change the set at once, before their database work
 * has run, and the logging actions are that work's completion callbacks.
 */
package app.allowlist.session;

import android.net.Uri;

import java.util.HashSet;

import app.browser.core.logging.AllowListStore;
import app.client.core.database.allowlist.SessionInfo;
import io.reactivex.Scheduler;

/**
 * The allow list: the hosts of the pages on which the ad blocker blocks nothing. The hosts are
 * kept in memory for the blocker and stored in the database.
 */
public final class SessionAllowListModel {
    public final SessionInfo dao;
    public final AllowListStore logger;
    /**
     * volatile, so a whole new set assigned on another thread is seen by readers.
     */
    public volatile HashSet<String> allowedHosts = new HashSet<>();
    private final Scheduler scheduler;

    public SessionAllowListModel(SessionInfo dao, Scheduler scheduler, AllowListStore logger) {
        this.dao = dao;
        this.scheduler = scheduler;
        this.logger = logger;
        dao.allEntries().map(ItemIdListMapper.instance).subscribeOn(scheduler).subscribe(new AllowListSetUpdater(this));
    }

    public boolean isAllowed(String url) {
        // Hosts are compared whole, so a page on a subdomain is not covered by an entry for its
        // parent domain.
        return allowedHosts.contains(Uri.parse(url).getHost());
    }

    /** Allows the host of the page at url. */
    public void add(String url) {
        String host = Uri.parse(url).getHost();
        // A URL without a host, such as about:blank, changes nothing.
        if (host == null) {
            return;
        }
        allowedHosts.add(host);
        // Whether a row exists for the host is passed to ConditionalInsertMapper, which decides on
        // the write. Nothing runs until subscribe, and the work then runs on scheduler.
        dao.entryFor(host).isEmpty().flatMapCompletable(new ConditionalInsertMapper(this, host))
                .subscribeOn(scheduler).subscribe(new AddedLogAction(this));
    }

    public void remove(String url) {
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return;
        }
        allowedHosts.remove(host);
        // The delete runs later on scheduler, after the host has already left the memory set.
        dao.delete(host).subscribeOn(scheduler).subscribe(new RemovedLogAction(this));
    }
}
