// Part of the Pump stand-in: keeps the downloads and runs each one on a background thread, writing the body of
// its HTTP request into its file; a paused or failed download resumes from the bytes it wrote there itself.
package com.huxq17.download.core;

import android.os.Handler;
import android.os.Looper;

import com.huxq17.download.core.DownloadInfo.Status;
import com.huxq17.download.core.connection.OkHttpDownloadConnection;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.OkHttpClient;

public final class DownloadTask implements Runnable {
    private static final Map<String, DownloadInfo> downloads = new LinkedHashMap<>();
    private static final ExecutorService executor = Executors.newFixedThreadPool(3, runnable -> {
        Thread thread = new Thread(runnable, "download");
        thread.setDaemon(true);
        return thread;
    });
    private static OkHttpDownloadConnection.Factory connectionFactory;

    private final DownloadInfo info;
    private final OkHttpDownloadConnection connection;

    private DownloadTask(DownloadInfo info, OkHttpDownloadConnection connection) {
        this.info = info;
        this.connection = connection;
    }

    public static synchronized void setConnectionFactory(OkHttpDownloadConnection.Factory factory) {
        connectionFactory = factory;
    }

    /** Starts a new download, or an idle known one again; a download that is queued, running or finished stays. */
    public static void submit(String id, String url, String filePath) {
        DownloadInfo info;
        synchronized (downloads) {
            info = downloads.get(id);
            if (info == null) {
                info = new DownloadInfo(id, url, filePath);
                downloads.put(id, info);
            }
        }
        start(info, Status.STOPPED, Status.PAUSED, Status.FAILED);
    }

    public static void pause(String id) {
        DownloadInfo info = get(id);
        if (info != null && move(info, Status.PAUSING, Status.WAIT, Status.RUNNING)) {
            post(info);
        }
    }

    public static void resume(String id) {
        DownloadInfo info = get(id);
        if (info != null) {
            start(info, Status.PAUSED, Status.FAILED, Status.STOPPED);
        }
    }

    public static void delete(String id) {
        DownloadInfo info;
        synchronized (downloads) {
            info = downloads.remove(id);
        }
        if (info != null) {
            info.status = Status.DELETED;
            new File(info.filePath).delete();
            post(info);
        }
    }

    public static List<DownloadInfo> list(boolean finishedOnly) {
        List<DownloadInfo> list = new ArrayList<>();
        synchronized (downloads) {
            for (DownloadInfo info : downloads.values()) {
                if (!finishedOnly || info.status == Status.FINISHED) {
                    list.add(info);
                }
            }
        }
        return list;
    }

    private static DownloadInfo get(String id) {
        synchronized (downloads) {
            return downloads.get(id);
        }
    }

    private static void start(DownloadInfo info, Status... from) {
        if (move(info, Status.WAIT, from)) {
            OkHttpDownloadConnection.Factory factory;
            synchronized (DownloadTask.class) {
                if (connectionFactory == null) {
                    connectionFactory = new OkHttpDownloadConnection.Factory(new OkHttpClient());
                }
                factory = connectionFactory;
            }
            post(info);
            executor.execute(new DownloadTask(info, factory.create(info.url)));
        }
    }

    /** Sets the status to {@code to} if it is one of {@code from}. */
    private static boolean move(DownloadInfo info, Status to, Status... from) {
        synchronized (info) {
            for (Status status : from) {
                if (info.status == status) {
                    info.status = to;
                    return true;
                }
            }
            return false;
        }
    }

    /** Tells the enabled listeners, on the main thread, about the download as it stands now. */
    private static void post(DownloadInfo info) {
        Status status = info.status;
        new Handler(Looper.getMainLooper()).post(() -> {
            for (DownloadListener listener : DownloadListener.enabled) {
                listener.deliver(info, status);
            }
        });
    }

    private static String formatSpeed(long bytesPerSecond) {
        if (bytesPerSecond < 1024) {
            return bytesPerSecond + " B/s";
        }
        if (bytesPerSecond < 1024 * 1024) {
            return String.format(Locale.ROOT, "%.1f KB/s", bytesPerSecond / 1024f);
        }
        return String.format(Locale.ROOT, "%.1f MB/s", bytesPerSecond / 1024f / 1024f);
    }

    @Override
    public void run() {
        if (!move(info, Status.RUNNING, Status.WAIT)) {
            // Paused or deleted while queued.
            if (move(info, Status.PAUSED, Status.PAUSING)) {
                post(info);
            }
            return;
        }
        post(info);
        File file = new File(info.filePath);
        try {
            // A new download overwrites a file that is already there.
            long offset = Math.min(info.completedSize, file.length());
            int code = connection.connect(offset);
            boolean resumed = code == 206;
            if (!resumed && code != 200) {
                info.errorCode = code;
                move(info, Status.FAILED, Status.RUNNING);
            } else {
                offset = resumed ? offset : 0;
                long length = connection.getContentLength();
                info.contentLength = length < 0 ? -1 : offset + length;
                info.completedSize = offset;
                File parent = file.getParentFile();
                if (parent != null) {
                    parent.mkdirs();
                }
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file, resumed)) {
                    byte[] buffer = new byte[8192];
                    long lastTime = System.currentTimeMillis();
                    long lastSize = offset;
                    int read;
                    while (info.status == Status.RUNNING && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        info.completedSize += read;
                        long now = System.currentTimeMillis();
                        if (now - lastTime >= 500) {
                            info.speed = formatSpeed((info.completedSize - lastSize) * 1000 / (now - lastTime));
                            lastTime = now;
                            lastSize = info.completedSize;
                            post(info);
                        }
                    }
                }
                synchronized (info) {
                    if (info.status == Status.RUNNING) {
                        info.contentLength = info.completedSize;
                        info.status = Status.FINISHED;
                    }
                }
            }
        } catch (Exception e) {
            info.errorCode = -1;
            move(info, Status.FAILED, Status.RUNNING);
        } finally {
            connection.close();
        }
        move(info, Status.PAUSED, Status.PAUSING);
        if (info.status == Status.DELETED) {
            file.delete();
        }
        post(info);
    }
}
