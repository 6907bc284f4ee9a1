/*
 * Holds the cache-directory File objects for the folder and default icons, built on first access,
 * together with the entry store and a bitmap source supplied by the caller. write encodes a bitmap
 * into a file, and pagePath derives a per-folder HTML file name in the same directory.
 */
package app.cache.icon;

import android.app.Application;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintStream;

import ads.callbacks.core.data.dao.EntryDao;
import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The icons of the bookmark pages, kept as files: the folder icon in the folder colour
 * (FolderIconTask) and the default page icon. The pages themselves are not written: nothing in
 * the program shows a bookmarks page; the drawer shows the folder icon.
 */
public final class CacheHolder {
    public final Application application;
    /** The bookmark store. */
    public final EntryDao entryDao;
    /** A page's icon by its URL; null gives the default icon. */
    public final IconSource iconSource;
    public final Lazy<File> folderIconFile;
    public final Lazy<File> defaultIconFile;

    public CacheHolder(Application application, EntryDao entryDao, IconSource iconSource) {
        this.application = application;
        this.entryDao = entryDao;
        this.iconSource = iconSource;
        this.folderIconFile = LazyKt.lazy(() -> new File(application.getCacheDir(), "folder.png"));
        this.defaultIconFile = LazyKt.lazy(() -> new File(application.getCacheDir(), "default.png"));
    }

    /** Stores the bitmap as a PNG file. */
    public void write(Bitmap bitmap, File file) throws FileNotFoundException {
        // PNG is lossless, so the quality value 100 has no effect. The stream is closed even if
        // compress throws, and a path that cannot be opened throws FileNotFoundException.
        try (PrintStream out = new PrintStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The path of the folder's bookmark page; null is the root folder's. */
    public String pagePath(String folderKey) {
        // Example: folder key Work gives bookmarks-Work.html in the cache directory, and null
        // gives bookmarks.html.
        return new File(application.getCacheDir(), "bookmarks" + (folderKey == null ? "" : "-" + folderKey) + ".html").getPath();
    }

    public interface IconSource {
        Bitmap get(String url);
    }
}
