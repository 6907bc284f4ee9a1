/*
 * Reads the bundled hosts list lazily through an RxJava Single that yields one Host per kept line,
 * and gives the source a fixed name.
 */
package app.blocking.hosts.bloom.request;

import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import ads.callbacks.core.data.hosts.Host;
import io.reactivex.Single;

/**
 * The hosts file that ships in the app's assets: one blocked host a line; blank lines and lines
 * starting with # are skipped.
 */
public final class HostsDataSource {
    private static final String FILE = "hosts.txt";

    private final AssetManager assets;

    public HostsDataSource(AssetManager assets) {
        this.assets = assets;
    }

    /** Names this source; the filter built from it is stored under this id. */
    public String identifier() {
        return "assets/" + FILE;
    }

    /** Loads the hosts. */
    public Single<AllowListRequest> load() {
        // Nothing is read until subscription, and each subscription reads the asset again; an
        // IOException from opening or reading reaches the subscriber as an error.
        return Single.fromCallable(() -> {
            List<Host> hosts = new ArrayList<>();
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(assets.open(FILE), StandardCharsets.UTF_8))) {
                for (String line; (line = reader.readLine()) != null; ) {
                    // Trimming first means an indented # line is skipped too, and hosts are stored
                    // without surrounding spaces.
                    line = line.trim();
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        hosts.add(new Host(line));
                    }
                }
            }
            // Always Loaded, never Pending; an empty file gives an empty list.
            return new AllowListRequest.Loaded(hosts);
        });
    }
}
