/*
 * Orders DownloadInfo objects by ascending creation time through one shared stateless instance; as
 * a raw Comparator, any other element type makes the cast throw.
 */
package app.download.filter;

import com.huxq17.download.core.DownloadInfo;

import java.util.Comparator;

public final class DownloadActivityComparator implements Comparator {
    public static final DownloadActivityComparator instance = new DownloadActivityComparator();

    @Override
    public final int compare(Object a, Object b) {
        DownloadInfo first = (DownloadInfo) a;
        DownloadInfo second = (DownloadInfo) b;
        // Long.compare gives -1, 0 or 1 and cannot overflow, as subtracting two far-apart long
        // times cast to int could.
        return Long.compare(first.getCreateTime(), second.getCreateTime());
    }
}
