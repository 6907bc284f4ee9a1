/*
 * Runs Downloader against a MockWebServer with a listener that records the body or the failure
 * message, and whether the callback ran on the main looper. fetch serves one reply, starts the
 * download, waits up to ten seconds for the worker thread and then idles the main looper, where
 * the result is delivered.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DownloaderTest {
    /**
     * As a JUnit rule, the server starts before each test and shuts down after it.
     */
    @Rule public final MockWebServer server = new MockWebServer();

    static class Recorder implements Downloader.DownloadListener {
        String body, failure;
        boolean onMainLooper;
        @Override public void onDownloaded(String jsonString) { body = jsonString; onMainLooper = Looper.myLooper() == Looper.getMainLooper(); }
        @Override public void onProgress(int progress) {}
        @Override public void onDownloadFailed(String message) { failure = message; onMainLooper = Looper.myLooper() == Looper.getMainLooper(); }
    }

    private Recorder fetch(MockResponse reply) throws InterruptedException {
        server.enqueue(reply);
        Recorder recorder = new Recorder();
        Downloader downloader = new Downloader(RuntimeEnvironment.getApplication(), server.url("/list").toString(), recorder);
        downloader.start();
        // worker is the download thread; joining it first means the posted callback is already
        // queued when the idle runs.
        downloader.worker.join(10000);
        // Without this idle the callback would stay queued and the recorder would stay empty.
        shadowOf(Looper.getMainLooper()).idle();
        return recorder;
    }

    @Test
    public void deliversTheBodyOnTheMainLooper() throws InterruptedException {
        Recorder recorder = fetch(new MockResponse().setBody("[\"10.0.0.1:8080\"]"));
        assertEquals("[\"10.0.0.1:8080\"]", recorder.body);
        assertNull(recorder.failure);
        assertTrue(recorder.onMainLooper);
    }

    @Test
    public void reportsANon200ReplyAsAFailureOnTheMainLooper() throws InterruptedException {
        Recorder recorder = fetch(new MockResponse().setResponseCode(503).setBody("down"));
        assertNull(recorder.body);
        // The failure message must end with the status code; the wording before the code is not
        // checked.
        assertTrue(recorder.failure.endsWith("503"));
        assertTrue(recorder.onMainLooper);
    }
}
