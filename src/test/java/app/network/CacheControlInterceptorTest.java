/*
 * Checks that CacheControlInterceptor, added as a network interceptor with 600, overwrites a
 * no-store header sent by the mock server. The expected value joins two StringDecoder strings,
 * each followed by 600, and the header name also comes from StringDecoder.
 */
package app.network;

import static org.junit.Assert.assertEquals;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Rule;
import org.junit.Test;
import protect.strings.decoder.StringDecoder;

public class CacheControlInterceptorTest {
    @Rule public final MockWebServer server = new MockWebServer();

    @Test
    public void networkRepliesCarryTheMaxAgeHeaderInsteadOfTheServersOwn() throws Exception {
        String name = StringDecoder.decode(-247292910536530L);
        server.enqueue(new MockResponse().setHeader(name, "no-store").setBody("page"));
        OkHttpClient client = new OkHttpClient.Builder().addNetworkInterceptor(new CacheControlInterceptor(600)).build();
        try (Response response = client.newCall(new Request.Builder().url(server.url("/")).build()).execute()) {
            // Exactly one value means the server's header was replaced rather than added to.
            assertEquals(1, response.headers(name).size());
            assertEquals(StringDecoder.decode(-247284320601938L) + 600 + StringDecoder.decode(-247245665896274L) + 600, response.header(name));
        }
    }
}
