package app.blocking.hosts.bloom;

import yfUmPgV7xjxavLXmsgK.G0lyDbWz6B4.IbdEVijDetAbiqj1;

public final class BloomFilterProvider implements IbdEVijDetAbiqj1 {

    @Override
    public Object get() {
        return new BloomFilter();
    }

    /**
     * INSTANCE is created on first access to Holder, once per class loader.
     */
    public static final class Holder {
        public static final BloomFilterProvider INSTANCE = new BloomFilterProvider();
    }
}
