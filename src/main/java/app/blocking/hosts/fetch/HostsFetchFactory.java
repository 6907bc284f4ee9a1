package app.blocking.hosts.fetch;

import protect.strings.decoder.StringDecoder;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

/**
 * Maps an OkHttpClient to a wrapper around a new HostsFetchTask that uses this factory's url and
 * data source.
 */
public final class HostsFetchFactory implements Function {
    public final HostsDataSource dataSource;
    public final String url;

    public HostsFetchFactory(String url, HostsDataSource dataSource) {
        this.url = url;
        this.dataSource = dataSource;
    }

    @Override
    public final Object apply(Object obj) {
        // Any input other than an OkHttpClient fails here with ClassCastException.
        OkHttpClient okHttpClient = (OkHttpClient) obj;
        Intrinsics.checkNotNullParameter(this.url, StringDecoder.decode(-65121872676690L));
        Intrinsics.checkNotNullParameter(this.dataSource, StringDecoder.decode(-65096102872914L));
        Intrinsics.checkNotNullParameter(okHttpClient, StringDecoder.decode(-65066038101842L));
        // A new task is built on every call, so each client gets its own fetch.
        return Single.fromCallable(new HostsFetchTask(this.url, this.dataSource, okHttpClient));
    }
}
