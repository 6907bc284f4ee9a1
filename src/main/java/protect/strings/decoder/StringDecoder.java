// Stand-in for the hidden-string decoder: it decodes nothing. The app's string table is not in
// these sources, so decode(key) gives a stable token made from the key alone (letters and digits,
// one token per key), which keeps preference keys, map keys, URL paths and log tags consistent.
package protect.strings.decoder;

public final class StringDecoder {
    private StringDecoder() {
    }

    /**
     * Writes the key's magnitude in base 36 with a sign prefix: 35 gives "pz" and -35 gives "nz";
     * Long.MIN_VALUE negates to itself and is printed unsigned as 2^63.
     */
    public static String decode(long key) {
        return key < 0 ? "n" + Long.toUnsignedString(-key, 36) : "p" + Long.toString(key, 36);
    }
}
