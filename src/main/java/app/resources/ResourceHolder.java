package app.resources;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.TypedValue;

/**
 * Image resources as bitmaps.
 */
public final class ResourceHolder {
    /** Read by the icon code only to load this class. */
    public static final TypedValue typedValue = new TypedValue();

    private ResourceHolder() {
    }

    public static Bitmap loadBitmap(Context context, int drawableRes) {
        return BitmapFactory.decodeResource(context.getResources(), drawableRes);
    }
}
