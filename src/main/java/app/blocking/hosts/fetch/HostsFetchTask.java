/*
 * Runs one request synchronously: call() encodes the query with the data source's charset, builds
 * the URL and request through the data source, executes it on the client, then parses the body
 * through the data source and truncates the result. Encoding and network errors go to the data
 * source's logger, and parse errors go to android Log.
 */
package app.blocking.hosts.fetch;

import protect.strings.decoder.StringDecoder;

import android.util.Log;

import app.browser.core.suggestions.BookmarkEntry;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.io.CloseableKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Fetches and parses the suggestion server's phrases for a query. Every failure path returns the
 * same fallback value instead of throwing.
 */
public final class HostsFetchTask implements Callable {
    public final OkHttpClient client;
    public final HostsDataSource dataSource;
    public final String query;

    public HostsFetchTask(String query, HostsDataSource dataSource, OkHttpClient client) {
        this.query = query;
        this.dataSource = dataSource;
        this.client = client;
    }

    @Override
    public final Object call() {
        // These null checks run first, so a null query, data source or client makes call() throw
        // instead of returning the empty list.
        String queryMessage = StringDecoder.decode(-64516282287954L);
        Intrinsics.checkNotNullParameter(this.query, queryMessage);
        String dataSourceMessage = StringDecoder.decode(-64490512484178L);
        Intrinsics.checkNotNullParameter(this.dataSource, dataSourceMessage);
        String clientMessage = StringDecoder.decode(-64443267843922L);
        Intrinsics.checkNotNullParameter(this.client, clientMessage);
        String encodedQuery = null;
        try {
            // The query is encoded with the data source's charset before buildUrl. An unsupported
            // charset is logged and returns the fallback, and no request is sent.
            encodedQuery = URLEncoder.encode(this.query, this.dataSource.charset);
        } catch (UnsupportedEncodingException e) {
            this.dataSource.logger.e(StringDecoder.decode(-64408908105554L), StringDecoder.decode(-65401045550930L), e);
            return CollectionsKt.emptyList();
        }
        // maxCount is the prefix array's length plus 3; for example, a prefix of length 2 caps the
        // result at 5 entries.
        int maxCount = this.dataSource.format.getPrefix().length + 3;
        Intrinsics.checkNotNullExpressionValue(encodedQuery, StringDecoder.decode(-65293671368530L));
        Request request = this.dataSource.requestBuilder.build(this.dataSource.buildUrl(encodedQuery, this.dataSource.baseUrl), this.dataSource.charset);
        Response response;
        try {
            // This blocks the calling thread; an IOException is logged and treated like a missing
            // response.
            response = this.client.newCall(request).execute();
        } catch (IOException e) {
            this.dataSource.logger.e(StringDecoder.decode(-64756800456530L), StringDecoder.decode(-64632246404946L), e);
            response = null;
        }
        // A null response or a null body falls through to the empty list at the end.
        if (response != null) {
            ResponseBody body = response.body();
            if (body != null) {
                List list = null;
                try {
                    // The body is closed whether or not parsing succeeds
                    List<BookmarkEntry> phrases;
                    try {
                        phrases = this.dataSource.parse(body);
                    } catch (Throwable parseError) {
                        // closeFinally closes the body and attaches any close failure to
                        // parseError as suppressed before it is rethrown.
                        CloseableKt.closeFinally(body, parseError);
                        throw parseError;
                    }
                    CloseableKt.closeFinally(body, null);
                    list = phrases;
                } catch (Throwable e) {
                    // Any parse or close error is logged here and leaves list null, so the empty
                    // list is returned.
                    Log.e(StringDecoder.decode(-65250721695570L), StringDecoder.decode(-65224951891794L), e);
                }
                if (list != null) {
                    // take returns at most maxCount phrases, or all of them if the list is
                    // shorter.
                    return CollectionsKt.take(list, maxCount);
                }
            }
        }
        return CollectionsKt.emptyList();
    }
}
