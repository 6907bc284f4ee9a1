package app.blocking.hosts.bloom;

/**
 * What BloomFilterProvider hands out: nothing in the program asks for it or gives it any work.
 */
public final class BloomFilter {
}
