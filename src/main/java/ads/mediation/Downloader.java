/*
 * Fetches a URL body as a UTF-8 string on a background thread and reports back through
 * DownloadListener. start() creates and starts a new thread running DownloadTask, which opens an
 * HttpURLConnection with 5-second timeouts and one request header, rejects any status other than
 * 200, and reads the stream in 1024-byte chunks. Progress is reported from the worker thread,
 * while the success and failure callbacks are posted to the main looper. The context passed to the
 * constructor is not kept.
 */
package ads.mediation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import protect.strings.decoder.StringDecoder;

public class Downloader {

    public final String tag = Downloader.class.getSimpleName();
    public DownloadListener listener;
    public Thread worker;
    public String url;

    public Downloader(Context context, String url, DownloadListener listener) {
        this.url = url;
        this.listener = listener;
    }

    public interface DownloadListener {

        void onDownloaded(String jsonString);

        void onProgress(int progress);

        void onDownloadFailed(String message);
    }

    /**
     * Each call builds a fresh thread and overwrites worker, so the interrupt check in the read
     * loop only watches the most recently started thread.
     */
    public void start() {
        DownloadTask task = new DownloadTask();
        worker = new Thread(task);
        worker.start();
    }

    public class DownloadTask implements Runnable {

        @Override
        public void run() {
            HttpURLConnection connection = null;
            InputStream input = null;
            ByteArrayOutputStream buffer = null;
            // status message decoded after cleanup; depends on how the download ended
            long statusKey = -179810384381778L;

            try {
                URL url = new URL(Downloader.this.url);
                connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.setRequestProperty(StringDecoder.decode(-179230563796818L),
                        StringDecoder.decode(-180261355947858L));

                // getContentLength returns -1 when the length is unknown, which turns off progress
                // reporting in the loop below.
                long fileLength = connection.getContentLength();
                int responseCode = connection.getResponseCode();

                // A non-200 status throws IOException, so it goes down the same failure path as
                // network errors.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    throw new IOException(StringDecoder.decode(-180171161634642L) + responseCode);
                }

                StringDecoder.decode(-180239881111378L);
                StringDecoder.decode(-180209816340306L);

                input = connection.getInputStream();
                buffer = new ByteArrayOutputStream();

                byte[] data = new byte[1024];
                int total = 0;
                int count;

                // Reading stops at end of stream or when worker is interrupted; after an
                // interrupt, whatever was buffered so far is still posted as a success.
                while ((count = input.read(data)) != -1) {
                    if (worker.isInterrupted()) break;
                    buffer.write(data, 0, count);
                    total += count;
                    if (fileLength != -1) {
                        // The multiplication happens in long because fileLength is long; for
                        // example 512 of 2048 bytes gives 51200 / 2048 = 25.
                        int progress = (int) (total * 100 / fileLength);
                        listener.onProgress(progress);
                    }
                }

                // The buffer is read later on the main thread, after finally has closed it;
                // ByteArrayOutputStream.close has no effect, so its contents stay readable.
                final ByteArrayOutputStream result = buffer;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            listener.onDownloaded(result.toString(StandardCharsets.UTF_8.name()));
                        } catch (UnsupportedEncodingException e) {
                            listener.onDownloaded(null);
                        }
                    }
                });
                statusKey = -179990773008210L;

            } catch (IOException e) {
                // A malformed URL raises MalformedURLException, an IOException, so it also ends up
                // here as onDownloadFailed.
                new Handler(Looper.getMainLooper()).post(() -> listener.onDownloadFailed(e.getMessage()));
                e.printStackTrace();
                statusKey = -179926348498770L;
            } finally {
                // Cleanup runs whether or not the download succeeded; a close failure is printed
                // and does not skip the disconnect below.
                try {
                    if (input != null) input.close();
                    if (buffer != null) buffer.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (connection != null) connection.disconnect();
                StringDecoder.decode(statusKey);
            }
        }
    }
}
