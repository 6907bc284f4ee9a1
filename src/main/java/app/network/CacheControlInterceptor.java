package app.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

import protect.strings.decoder.StringDecoder;

/**
 * Adds a header built from the given max age to every network response.
 */
public final class CacheControlInterceptor implements Interceptor {
  public final long maxAgeSeconds;

  @Override
  public final Response intercept(Chain chain) throws IOException {
    // header() replaces any existing header of that name. maxAgeSeconds appears twice in the value, and
    // the request is sent unchanged.
    return chain.proceed(chain.request()).newBuilder()
        .header(StringDecoder.decode(-247292910536530L), StringDecoder.decode(-247284320601938L) + maxAgeSeconds + StringDecoder.decode(-247245665896274L) + maxAgeSeconds).build();
  }

  public CacheControlInterceptor(long maxAgeSeconds) {
    this.maxAgeSeconds = maxAgeSeconds;
  }
}
