/*
 * Builds a GET request for the configured URL with Basic credentials made from the config's
 * username and password. It enqueues the request on the OkHttp client when the Single is
 * subscribed. The emitter and config go to AllowListResponseCallback, which handles the response.
 */
package app.allowlist.request;

import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import protect.strings.decoder.StringDecoder;

// on subscribe, sends the allow list GET request and hands the response to a callback
public final class AllowListSender implements SingleOnSubscribe {
    public final OkHttpClient client;
    public final AllowListConfig config;

    public AllowListSender(AllowListConfig config, OkHttpClient client) {
        this.config = config;
        this.client = client;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        // The null checks run at subscribe time, not in the constructor, so a null config or
        // client only fails when the Single is subscribed.
        Intrinsics.checkNotNullParameter(config, StringDecoder.decode(-205382619662162L));
        Intrinsics.checkNotNullParameter(client, StringDecoder.decode(-205335375021906L));
        Intrinsics.checkNotNullParameter(emitter, StringDecoder.decode(-205301015283538L));
        // enqueue returns at once and the call runs asynchronously, so subscribe never blocks and
        // the emitter is left for the callback.
        client.newCall(new Request.Builder().url(config.url).header(StringDecoder.decode(-205266655545170L), Credentials.basic(config.username, config.password)).get().build()).enqueue(new AllowListResponseCallback(emitter, config));
    }

}
