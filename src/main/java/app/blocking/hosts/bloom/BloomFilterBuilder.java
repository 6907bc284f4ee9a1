/*
 * Builds a Bloom filter over a list of hosts as a Callable: call() sizes the filter from the host
 * count, sets hashCount bits per host from the funnel's hash, stores the filter in the owner's
 * cache under a fixed key and returns it.
 */
package app.blocking.hosts.bloom;

import app.blocking.hosts.bloom.filter.BloomFilter;
import app.blocking.hosts.bloom.filter.hashing.ObjectFunnel;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.Callable;

public final class BloomFilterBuilder implements Callable {
    public final List hosts;
    public final Component owner;

    public BloomFilterBuilder(Component owner, List hosts) {
        this.owner = owner;
        this.hosts = hosts;
    }

    @Override
    public final Object call() throws IOException {
        this.owner.logger.d("BloomFilterAdBlocker", "Constructing bloom filter from list");
        BloomFilter filter = new BloomFilter<>(this.hosts.size(), 0.01, new ObjectFunnel());
        for (Object host : hosts) {
            // Derives one bit index per hash function from the two halves of the hash
            int hash = filter.funnel.hash(host);
            // The low 16 bits become the start and the high 16 bits, left in place, the step; for
            // example, hash 0x00030005 gives start 5 and step 0x30000.
            int combined = hash << 16 >>> 16;
            int step = hash >>> 16 << 16;
            int size = filter.bits.size();
            int hashCount = filter.hashCount;
            for (int round = 0; round < hashCount; round++) {
                // The sign mask keeps the index non-negative once combined overflows, so the
                // modulo stays within 0 to size minus 1.
                filter.bits.set((0x7fffffff & combined) % size);
                combined += step;
            }
        }
        this.owner.cache.put("AdBlockingBloomFilter", filter);
        return filter;
    }
}
