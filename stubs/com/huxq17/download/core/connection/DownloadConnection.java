// Stand-in for Pump's download connection: one HTTP request for a file, from a byte offset on.
package com.huxq17.download.core.connection;

import java.io.IOException;
import java.io.InputStream;

public interface DownloadConnection {
    /** Requests the file from the byte offset on (0: the whole file) and answers the HTTP status code. */
    int connect(long offset) throws IOException;

    /** The length of the body, or -1 when unknown. */
    long getContentLength();

    InputStream getInputStream();

    void close();

    interface Factory {
        DownloadConnection create(String url);
    }
}
