// Stand-in for Pump's download record: what one download is and how far it has come.
package com.huxq17.download.core;

import java.io.File;

public final class DownloadInfo {
    final String id;
    final String url;
    final String filePath;
    final long createTime = System.currentTimeMillis();
    volatile Status status = Status.STOPPED;
    volatile long completedSize;
    /** -1 while unknown. */
    volatile long contentLength = -1;
    volatile String speed = "";
    /** The HTTP status code of a refused request, or -1 when the connection or the file failed. */
    volatile int errorCode;
    private Object extraData;

    DownloadInfo(String id, String url, String filePath) {
        this.id = id;
        this.url = url;
        this.filePath = filePath;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getName() {
        return new File(filePath).getName();
    }

    public long getCreateTime() {
        return createTime;
    }

    public Status getStatus() {
        return status;
    }

    public long getCompletedSize() {
        return completedSize;
    }

    public long getContentLength() {
        return contentLength;
    }

    /** Percent done, 0 while the length is unknown. */
    public int getProgress() {
        if (status == Status.FINISHED) {
            return 100;
        }
        long length = contentLength;
        return length > 0 ? (int) (completedSize * 100 / length) : 0;
    }

    /** The download rate while running, such as "1.5 MB/s". */
    public String getSpeed() {
        return speed;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public Object getExtraData() {
        return extraData;
    }

    public void setExtraData(Object extraData) {
        this.extraData = extraData;
    }

    /** Callers switch on the ordinals: keep this order. */
    public enum Status {
        STOPPED, WAIT, RUNNING, PAUSING, PAUSED, FAILED, FINISHED, DELETED
    }
}
