/*
 * Dialog click listener that grants geolocation to one origin, with retain telling WebView whether
 * to keep the grant.
 */
package app.webview.handlers;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;

public final class GeolocationAllowListener2 implements DialogInterface.OnClickListener {
    public final GeolocationPermissions.Callback callback;
    public final boolean retain;
    public final String origin;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The button index is ignored, so every click grants access.
        callback.invoke(origin, true, retain);
    }

    public GeolocationAllowListener2(GeolocationPermissions.Callback callback, String origin, boolean retain) {
        this.callback = callback;
        this.origin = origin;
        this.retain = retain;
    }
}
