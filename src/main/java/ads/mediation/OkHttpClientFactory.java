/*
 * Builds a new OkHttp client on each call, differing only in its proxy; the Context is not kept.
 */
package ads.mediation;

import android.content.Context;

import java.net.Proxy;

import okhttp3.OkHttpClient;

/**
 * HTTP clients for the downloads: through the system's proxy settings, or straight to the server.
 */
public final class OkHttpClientFactory {
    public OkHttpClientFactory(Context context) {
    }

    public OkHttpClient createClient(boolean useProxy) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (!useProxy) {
            // NO_PROXY forces direct connections; otherwise the builder's default proxy selection
            // applies.
            builder.proxy(Proxy.NO_PROXY);
        }
        return builder.build();
    }
}
