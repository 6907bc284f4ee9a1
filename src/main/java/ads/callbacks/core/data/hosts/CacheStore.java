/*
 * Hosts live only in a copy-on-write list, so isEmpty can be read from any thread while the
 * Completables change it. deleteAll and insertAll touch the list only when subscribed; insertAll
 * appends without dropping duplicates.
 */
package ads.callbacks.core.data.hosts;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import io.reactivex.Completable;

/**
 * The hosts the blocker loaded in this run of the app, kept in memory.
 */
public final class CacheStore {
    private final List<Host> hosts = new CopyOnWriteArrayList<>();

    /** Drops all hosts. */
    public Completable deleteAll() {
        return Completable.fromAction(hosts::clear);
    }

    public Completable insertAll(List<Host> list) {
        return Completable.fromAction(() -> hosts.addAll(list));
    }

    public boolean isEmpty() {
        return hosts.isEmpty();
    }
}
