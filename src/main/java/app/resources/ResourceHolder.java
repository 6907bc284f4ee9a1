/*
 * Decodes a drawable resource into a Bitmap with BitmapFactory, which returns null when the
 * resource cannot be decoded as an image.
 */
package app.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Image resources as bitmaps.
 */
public final class ResourceHolder {
    private ResourceHolder() {
    }

    public static Bitmap loadBitmap(Context context, int drawableRes) {
        return BitmapFactory.decodeResource(context.getResources(), drawableRes);
    }
}
