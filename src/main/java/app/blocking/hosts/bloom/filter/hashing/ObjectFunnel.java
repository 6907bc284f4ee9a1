/*
 * Gives BloomFilter its one int per element; only hashCode feeds it, so equal elements always hash
 * alike, and a null element throws.
 */
package app.blocking.hosts.bloom.filter.hashing;

import java.io.Serializable;

/**
 * Turns an element into the filter's hash: its hashCode with the bits spread (MurmurHash3's
 * final mix), so that both 16-bit halves depend on the whole value.
 */
public final class ObjectFunnel implements Serializable {
    public int hash(Object element) {
        int hash = element.hashCode();
        hash ^= hash >>> 16;
        hash *= 0x85ebca6b;
        hash ^= hash >>> 13;
        hash *= 0xc2b2ae35;
        return hash ^ hash >>> 16;
    }
}
