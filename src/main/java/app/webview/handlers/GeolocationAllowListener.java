package app.webview.handlers;

import android.content.DialogInterface;
import android.webkit.GeolocationPermissions;
import kotlin.jvm.internal.Intrinsics;
import protect.strings.decoder.StringDecoder;

/**
 * Dialog button handler that answers a WebView geolocation prompt for one origin.
 */
public final class GeolocationAllowListener implements DialogInterface.OnClickListener {

    public final GeolocationPermissions.Callback callback;
    public final String origin;
    public final boolean retain;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        GeolocationPermissions.Callback permissionCallback = this.callback;
        String requestOrigin = this.origin;
        // Passed as the retain argument, which lets the WebView keep this answer for later
        // requests from the same origin.
        boolean retainChoice = this.retain;
        // Null checks run before invoke, so a missing callback or origin throws instead of
        // answering.
        Intrinsics.checkNotNullParameter(permissionCallback, StringDecoder.decode(-136130566981458L));
        Intrinsics.checkNotNullParameter(requestOrigin, StringDecoder.decode(-136036077700946L));
        permissionCallback.invoke(requestOrigin, false, retainChoice);
    }

    public GeolocationAllowListener(GeolocationPermissions.Callback callback2, String str, boolean z) {
        this.callback = callback2;
        this.origin = str;
        this.retain = z;
    }
}
