// Stand-in for Pump's download listener: once enabled, it hears every download's progress and failure on the
// main thread.
package com.huxq17.download.core;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class DownloadListener {
    static final List<DownloadListener> enabled = new CopyOnWriteArrayList<>();
    private DownloadInfo downloadInfo;
    private DownloadInfo.Status status;

    public void enable() {
        if (!enabled.contains(this)) {
            enabled.add(this);
        }
    }

    public void disable() {
        enabled.remove(this);
    }

    /** The download of the callback being delivered. */
    public DownloadInfo getDownloadInfo() {
        return downloadInfo;
    }

    /** Its status when the callback was sent. */
    public DownloadInfo.Status getStatus() {
        return status;
    }

    /** Called on each change of a download that did not fail: start, progress, pause, finish, delete. */
    public void onProgress(int progress) {
    }

    public void onFailed() {
    }

    void deliver(DownloadInfo info, DownloadInfo.Status status) {
        this.downloadInfo = info;
        this.status = status;
        if (status == DownloadInfo.Status.FAILED) {
            onFailed();
        } else {
            onProgress(info.getProgress());
        }
    }
}
