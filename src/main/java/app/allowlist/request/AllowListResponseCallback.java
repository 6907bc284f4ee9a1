/*
 * OkHttp calls one of the two methods per call, so the waiting Single always ends with either the
 * body text or an error.
 */
package app.allowlist.request;

import java.io.IOException;

import io.reactivex.SingleEmitter;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Hands the allow list server's answer to the waiting Single: the body text, or the failure.
 */
public final class AllowListResponseCallback implements Callback {
    private final SingleEmitter<String> emitter;
    private final AllowListConfig config;

    public AllowListResponseCallback(SingleEmitter<String> emitter, AllowListConfig config) {
        this.emitter = emitter;
        this.config = config;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // tryOnError rather than onError, so an error arriving after the Single was disposed is
        // dropped instead of going to RxJava's global error handler.
        emitter.tryOnError(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // try-with-resources closes the response on every path, including a failure while the body
        // is read.
        try (Response answer = response) {
            if (answer.isSuccessful()) {
                // A 2xx code emits the whole body, read into memory as one string.
                emitter.onSuccess(answer.body().string());
            } else {
                // Any other code becomes an IOException; for example, a 404 gives "HTTP 404 from "
                // followed by the configured url.
                emitter.tryOnError(new IOException("HTTP " + answer.code() + " from " + config.url));
            }
        }
    }
}
