/*
 * Turns an OkHttpClient into a deferred fetch: apply checks the query, data source and client for
 * null, then wraps a new HostsFetchTask in Single.fromCallable, so no request is made until the
 * Single is subscribed.
 */
package app.blocking.hosts.fetch;

import protect.strings.decoder.StringDecoder;
import io.reactivex.Single;
import io.reactivex.functions.Function;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

/**
 * Maps an OkHttpClient to a wrapper around a new HostsFetchTask that uses this factory's query and
 * data source.
 */
public final class HostsFetchFactory implements Function {
    public final HostsDataSource dataSource;
    public final String query;

    public HostsFetchFactory(String query, HostsDataSource dataSource) {
        this.query = query;
        this.dataSource = dataSource;
    }

    @Override
    public final Object apply(Object client) {
        OkHttpClient okHttpClient = (OkHttpClient) client;
        // Each check throws before any Single is created if its value is null.
        Intrinsics.checkNotNullParameter(this.query, StringDecoder.decode(-65121872676690L));
        Intrinsics.checkNotNullParameter(this.dataSource, StringDecoder.decode(-65096102872914L));
        Intrinsics.checkNotNullParameter(okHttpClient, StringDecoder.decode(-65066038101842L));
        return Single.fromCallable(new HostsFetchTask(this.query, this.dataSource, okHttpClient));
    }
}
