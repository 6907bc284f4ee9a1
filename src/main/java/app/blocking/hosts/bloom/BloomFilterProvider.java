/*
 * Hands out a new BloomFilter on every get call, through a single provider instance shared via
 * Holder.
 */
package app.blocking.hosts.bloom;

import javax.inject.Provider;

public final class BloomFilterProvider implements Provider {

    @Override
    public Object get() {
        return new BloomFilter();
    }

    public static final class Holder {
        public static final BloomFilterProvider INSTANCE = new BloomFilterProvider();
    }
}
