/*
 * Builds a tinted folder icon, saves it and a default icon through the shared CacheHolder, and
 * returns a string ending in the cache's page path. When called, the task loads the folder
 * drawable and paints it onto a new bitmap in the theme color. It then writes both bitmaps to the
 * cache's files, and only then builds its result.
 */
package app.cache.icon;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.core.content.ContextCompat;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.io.FileNotFoundException;
import java.util.concurrent.Callable;

import app.resources.ResourceHolder;
import kotlin.jvm.internal.Intrinsics;
import protect.strings.decoder.StringDecoder;

public final class FolderIconTask implements Callable {
    public final CacheHolder cache;

    @Override // java.util.concurrent.Callable
    public final Object call() throws FileNotFoundException {
        Intrinsics.checkNotNullParameter(this.cache, StringDecoder.decode(-276271054882642L));
        Application application = this.cache.application;
        int color = ContextCompat.getColor(application, R.color.dc);
        Bitmap source = ResourceHolder.loadBitmap(application, R.drawable.ic_folder);
        // Tint the folder icon with the theme color
        Bitmap tinted = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // SRC_IN keeps the source's alpha but replaces its color, so transparent pixels stay
        // transparent and the folder shape turns fully into the theme color.
        paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        new Canvas(tinted).drawBitmap(source, 0.0f, 0.0f, paint);
        // The source is recycled only after it has been drawn into the tinted copy, so it must not
        // be used after this line.
        source.recycle();
        Intrinsics.checkNotNullExpressionValue(tinted, StringDecoder.decode(-276240990111570L));
        this.cache.write(tinted, this.cache.folderIconFile.getValue());
        // The default icon is written after the folder icon, using the bitmap that iconSource
        // returns for a null argument.
        this.cache.write(this.cache.iconSource.get(null), this.cache.defaultIconFile.getValue());
        return StringDecoder.decode(-276039126648658L) + this.cache.pagePath(null);
    }

    public FolderIconTask(CacheHolder cacheHolder) {
        this.cache = cacheHolder;
    }
}
