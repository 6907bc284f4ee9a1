// Stand-in for the Pump download library's entry point: a small download manager that downloads over OkHttp
// (the work is done in core.DownloadTask).
package com.huxq17.download;

import com.huxq17.download.core.DownloadInfo;
import com.huxq17.download.core.DownloadTask;
import com.huxq17.download.core.connection.OkHttpDownloadConnection;

import java.util.List;

public final class Pump {
    public static Request newRequest(String url, String filePath) {
        return new Request(url, filePath);
    }

    public static ConfigBuilder newConfigBuilder() {
        return new ConfigBuilder();
    }

    public static void pause(String id) {
        DownloadTask.pause(id);
    }

    public static void resume(String id) {
        DownloadTask.resume(id);
    }

    /** Forgets the download and deletes its file. */
    public static void deleteById(String id) {
        DownloadTask.delete(id);
    }

    /** A new list of every download, in the order they were first submitted. */
    public static List<DownloadInfo> getAllDownloadList() {
        return DownloadTask.list(false);
    }

    /** A new list of the finished downloads. */
    public static List<DownloadInfo> getDownloadedList() {
        return DownloadTask.list(true);
    }

    public static final class Request {
        private final String url;
        private final String filePath;
        private String id;

        Request(String url, String filePath) {
            this.url = url;
            this.filePath = filePath;
        }

        /** Without an id, the url is the id. */
        public Request setId(String id) {
            this.id = id;
            return this;
        }

        public void submit() {
            DownloadTask.submit(id != null ? id : url, url, filePath);
        }
    }

    public static final class ConfigBuilder {
        private OkHttpDownloadConnection.Factory connectionFactory;

        public ConfigBuilder setDownloadConnectionFactory(OkHttpDownloadConnection.Factory connectionFactory) {
            this.connectionFactory = connectionFactory;
            return this;
        }

        /** Applies the configuration to the downloads started from now on. */
        public void build() {
            if (connectionFactory != null) {
                DownloadTask.setConnectionFactory(connectionFactory);
            }
        }
    }
}
