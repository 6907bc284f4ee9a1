/*
 * Checks that AllowListSender, used as a Single source, fetches the configured URL with OkHttp and
 * emits the body unchanged. It also checks that the request carries basic credentials built from
 * the config's user and password.
 */
package app.allowlist.request;

import static org.junit.Assert.assertEquals;

import io.reactivex.Single;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Rule;
import org.junit.Test;
import protect.strings.decoder.StringDecoder;

public class AllowListSenderTest {
    @Rule public final MockWebServer server = new MockWebServer();

    @Test
    public void theListIsFetchedWithTheConfiguredAccount() throws Exception {
        server.enqueue(new MockResponse().setBody("news.example\n"));
        AllowListConfig config = new AllowListConfig(server.url("/allow").toString(), "user", "secret");
        assertEquals("news.example\n", Single.create(new AllowListSender(config, new OkHttpClient())).blockingGet());
        // The header name comes from StringDecoder; the header's value must equal OkHttp's
        // Credentials.basic for the same user and password.
        assertEquals(Credentials.basic("user", "secret"), server.takeRequest().getHeader(StringDecoder.decode(-205266655545170L)));
    }
}
