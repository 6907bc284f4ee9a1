/*
 * Every call reads the owner's ObjectCache under one fixed key, so it sees whatever entry was last
 * stored under that key.
 */
package app.blocking.hosts.bloom;

import java.util.concurrent.Callable;

/**
 * Reads the filter cached on disk; null (an empty Maybe) when there is none.
 */
public final class BloomFilterCacheLoader implements Callable<Object> {
    public final Component owner;

    public BloomFilterCacheLoader(Component owner) {
        this.owner = owner;
    }

    @Override
    public Object call() {
        return owner.cache.get("AdBlockingBloomFilter");
    }
}
