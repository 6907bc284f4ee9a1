/*
 * Converts megabytes to bytes: megabytes(2) is 2 * 1024 * 1024 = 2097152.
 */
package app.core.common.util;

/**
 * Byte counts.
 */
public final class Sizes {
    private Sizes() {
    }

    public static long megabytes(long count) {
        return count * 1024 * 1024;
    }
}
