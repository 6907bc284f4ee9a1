package app.blocking.hosts.bloom;

import QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.x5qrArKCpuazrqvb;

import app.blocking.hosts.bloom.filter.BloomFilterHandle;
import app.blocking.hosts.bloom.source.AllowlistRequest;
import ads.callbacks.core.data.hosts.PreferenceStore;

import java.io.FileNotFoundException;

import lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY;

/**
 * Records which allowlist request produced the handled filter. The handle itself is only cast, not
 * read.
 */
public final class HostsCacheWriter implements x5qrArKCpuazrqvb {
    public final AllowlistRequest hostsDataSource;
    public final BloomFilterOwner owner;

    public HostsCacheWriter(BloomFilterOwner owner, AllowlistRequest hostsDataSource) {
        this.owner = owner;
        this.hostsDataSource = hostsDataSource;
    }

    @Override
    public final void accept(Object obj) throws FileNotFoundException {
        // Any input other than a BloomFilterHandle fails here with ClassCastException.
        BloomFilterHandle handle = (BloomFilterHandle) obj;
        JODxvLuPChwGofY.y0jIMXGwzdvdZA(this.owner, "this$0");
        JODxvLuPChwGofY.y0jIMXGwzdvdZA(this.hostsDataSource, "$hostsDataSource");
        PreferenceStore preferences = this.owner.preferences;
        String source = this.hostsDataSource.identifier();
        // Remembers which source the cached filter was built from
        preferences.hostsSource.setValue(preferences, PreferenceStore.delegatedProperties[0], source);
    }
}
