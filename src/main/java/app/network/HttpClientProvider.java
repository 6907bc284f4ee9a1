/*
 * Creates a new OkHttpClient on each call, with a 5 MB response cache in the app cache directory.
 */
package app.network;

import android.app.Application;

import java.io.File;
import java.net.Proxy;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import app.core.common.util.Sizes;
import protect.strings.decoder.StringDecoder;

/**
 * Builds an OkHttpClient with a disk cache, a cache header interceptor and no proxy.
 */
public final class HttpClientProvider implements Callable {
  public final Application application;

  @Override
  public final Object call() {
    // 365 days gives 31,536,000 seconds, the max age passed to the interceptor.
    long maxAge = TimeUnit.DAYS.toSeconds(365L);
    CacheControlInterceptor interceptor = new CacheControlInterceptor(maxAge);
    File file = new File(application.getCacheDir(), StringDecoder.decode(-247082457139026L));
    // As a network interceptor it rewrites responses before the cache stores them, and
    // Proxy.NO_PROXY bypasses any system proxy.
    return new OkHttpClient.Builder()
        .cache(new Cache(file, Sizes.megabytes(5L)))
        .addNetworkInterceptor(interceptor).proxy(Proxy.NO_PROXY).build();
  }

  public HttpClientProvider(Application application) {
    this.application = application;
  }
}
