// Stand-in for Pump's OkHttp connection: one HTTP request for a file, from a byte offset on, through the given
// OkHttp client.
package com.huxq17.download.core.connection;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpDownloadConnection {
    private final OkHttpClient client;
    private final String url;
    private Response response;

    OkHttpDownloadConnection(OkHttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    /** Requests the file from the byte offset on (0: the whole file) and answers the HTTP status code. */
    public int connect(long offset) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (offset > 0) {
            request.header("Range", "bytes=" + offset + "-");
        }
        response = client.newCall(request.build()).execute();
        return response.code();
    }

    /** The length of the body, or -1 when unknown. */
    public long getContentLength() {
        return response.body().contentLength();
    }

    public InputStream getInputStream() {
        return response.body().byteStream();
    }

    public void close() {
        if (response != null) {
            response.close();
        }
    }

    public static final class Factory {
        private final OkHttpClient client;

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        public OkHttpDownloadConnection create(String url) {
            return new OkHttpDownloadConnection(client, url);
        }
    }
}
