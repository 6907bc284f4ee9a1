// Stand-in for Pump's OkHttp connection: the request goes through the given OkHttp client.
package com.huxq17.download.core.connection;

import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpDownloadConnection implements DownloadConnection {
    private final OkHttpClient client;
    private final String url;
    private Response response;

    OkHttpDownloadConnection(OkHttpClient client, String url) {
        this.client = client;
        this.url = url;
    }

    @Override
    public int connect(long offset) throws IOException {
        Request.Builder request = new Request.Builder().url(url);
        if (offset > 0) {
            request.header("Range", "bytes=" + offset + "-");
        }
        response = client.newCall(request.build()).execute();
        return response.code();
    }

    @Override
    public long getContentLength() {
        return response.body().contentLength();
    }

    @Override
    public InputStream getInputStream() {
        return response.body().byteStream();
    }

    @Override
    public void close() {
        if (response != null) {
            response.close();
        }
    }

    public static final class Factory implements DownloadConnection.Factory {
        private final OkHttpClient client;

        public Factory(OkHttpClient client) {
            this.client = client;
        }

        @Override
        public DownloadConnection create(String url) {
            return new OkHttpDownloadConnection(client, url);
        }
    }
}
