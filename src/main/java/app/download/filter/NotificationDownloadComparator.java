/*
 * Orders DownloadInfo objects by ascending creation time through a shared stateless instance, in
 * the same way as DownloadActivityComparator; any other element type fails the cast.
 */
package app.download.filter;

import com.huxq17.download.core.DownloadInfo;

import java.util.Comparator;

public final class NotificationDownloadComparator implements Comparator {
    public static final NotificationDownloadComparator instance = new NotificationDownloadComparator();

    @Override
    public final int compare(Object a, Object b) {
        DownloadInfo first = (DownloadInfo) a;
        DownloadInfo second = (DownloadInfo) b;
        return Long.compare(first.getCreateTime(), second.getCreateTime());
    }
}
