/*
 * Tests whether an element may have been added: the funnel's hash gives a start from its low 16
 * bits and a step from its high 16 bits, and hashCount bit positions are walked by repeated
 * adding.
 */
package app.blocking.hosts.bloom.filter;

import java.io.Serializable;

import app.blocking.hosts.bloom.filter.hashing.ObjectFunnel;

/**
 * A Bloom filter sized for the expected number of elements and the wanted false-positive rate.
 * BloomFilterBuilder sets the bits; mightContain reads them back the same way.
 */
public final class BloomFilter<T> implements BloomFilterHandle, Serializable {
    public final ObjectFunnel funnel;
    public final Bits bits;
    public final int hashCount;

    public BloomFilter(int expected, double fpp, ObjectFunnel funnel) {
        int count = Math.max(1, expected);
        // With expected 1000 and fpp 0.01: ceil(1000 * 4.605 / 0.4805) = 9586 bits, then hashCount
        // = round(9586 / 1000 * 0.693) = 7; fpp must lie strictly between 0 and 1 for a sensible
        // size.
        int size = (int) Math.ceil(-count * Math.log(fpp) / (Math.log(2) * Math.log(2)));
        this.funnel = funnel;
        this.bits = new Bits(size);
        this.hashCount = Math.max(1, (int) Math.round((double) size / count * Math.log(2)));
    }

    @Override
    public boolean mightContain(Object element) {
        int hash = funnel.hash(element);
        int combined = hash << 16 >>> 16;
        int step = hash >>> 16 << 16;
        for (int round = 0; round < hashCount; round++) {
            // combined can overflow after adding step; clearing the sign bit keeps the index in 0
            // to size - 1.
            if (!bits.get((0x7fffffff & combined) % bits.size())) {
                return false;
            }
            combined += step;
        }
        return true;
    }

    /** A fixed number of bits. */
    public static final class Bits implements Serializable {
        private final long[] words;
        private final int size;

        Bits(int size) {
            this.size = size;
            this.words = new long[(size + 63) / 64];
        }

        public int size() {
            return size;
        }

        public void set(int index) {
            words[index >>> 6] |= 1L << index;
        }

        public boolean get(int index) {
            return (words[index >>> 6] & 1L << index) != 0;
        }
    }
}
