/*
 * Builds one Config from the slot count at construction, and every getConfig call returns that
 * same instance, so all readers share one value.
 */
package app.config;

/**
 * The settings of the search field's suggestion list.
 */
public final class ConfigProvider {
    private final Config config;

    public ConfigProvider(int slotCount) {
        this.config = new Config(slotCount);
    }

    public Config getConfig() {
        return config;
    }

    public static final class Config {
        /** The list shows slotCount + 3 suggestions at most. */
        public final int slotCount;

        Config(int slotCount) {
            this.slotCount = slotCount;
        }
    }
}
