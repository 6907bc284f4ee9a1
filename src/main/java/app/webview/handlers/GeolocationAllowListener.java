/*
 * Dialog click handler that answers a pending WebView geolocation permission request for one
 * origin. The constructor captures the callback, origin and retain flag, and the click uses them
 * to send the answer.
 */
package app.webview.handlers;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import kotlin.jvm.internal.Intrinsics;
import protect.strings.decoder.StringDecoder;

public final class GeolocationAllowListener implements DialogInterface.OnClickListener {

    public final GeolocationPermissions.Callback callback;
    public final String origin;
    public final boolean retain;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Whichever button was pressed, the request is answered with allow set to false, so the
        // origin is denied; dialog and which are ignored. Both checks throw if the captured
        // callback or origin is null, before any answer is sent.
        Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(-136130566981458L));
        Intrinsics.checkNotNullParameter(origin, StringDecoder.decode(-136036077700946L));
        // retain lets the WebView keep this answer for later
        // requests from the same origin.
        callback.invoke(origin, false, retain);
    }

    public GeolocationAllowListener(GeolocationPermissions.Callback callback, String origin, boolean retain) {
        this.callback = callback;
        this.origin = origin;
        this.retain = retain;
    }
}
