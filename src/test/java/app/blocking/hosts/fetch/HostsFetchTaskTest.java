package app.blocking.hosts.fetch;

import static org.junit.Assert.assertEquals;

import app.blocking.hosts.data.Host;
import app.browser.core.logging.AllowListStore;
import app.network.HttpClientProvider;
import io.reactivex.Single;
import java.util.Arrays;
import java.util.Collections;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HostsFetchTaskTest {
    @Rule public final MockWebServer server = new MockWebServer();

    private Object fetch(String name) {
        HostsDataSource source = new HostsDataSource(server.url("/lists/").toString(), new AllowListStore());
        return Single.fromCallable(new HttpClientProvider(RuntimeEnvironment.getApplication())).flatMap(new HostsFetchFactory(name, source)).blockingGet();
    }

    @Test
    public void theFetchedListIsParsedAndAServerErrorGivesNoHosts() throws Exception {
        server.enqueue(new MockResponse().setBody("# ad servers\n0.0.0.0 ads.example.com\ntracker.example.net\n"));
        assertEquals(Arrays.asList(new Host("ads.example.com"), new Host("tracker.example.net")), fetch("ad servers"));
        assertEquals("/lists/ad+servers", server.takeRequest().getPath());
        server.enqueue(new MockResponse().setResponseCode(500).setBody("<html><body>Internal Server Error</body></html>"));
        assertEquals(Collections.emptyList(), fetch("ad servers"));
    }
}
