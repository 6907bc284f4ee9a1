/*
 * Click listener for a share menu item: it launches the given share intent, then dismisses the
 * popup window that holds the item. On API 24 and later the intent is wrapped in a system chooser,
 * with an extra holding a one-element array of this browser's own activity component. On older
 * versions the intent is started directly.
 */
package app.browser.menu2;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import com.safedk.android.utils.Logger;

import protect.strings.decoder.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import web.browser.network.browser.activity.BrowserActivity;

public final class ShareMenuItemListener implements View.OnClickListener {
    public final BrowserActivity activity;
    public final Intent intent;
    public final PopupWindow window;

    public ShareMenuItemListener(BrowserActivity activity, Intent intent, PopupWindow window) {
        this.activity = activity;
        this.intent = intent;
        this.window = window;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(-42830992410450L));
        Intrinsics.checkNotNullParameter(intent, StringDecoder.decode(-42805222606674L));
        Intrinsics.checkNotNullParameter(window, StringDecoder.decode(-42770862868306L));
        ComponentName[] components = {new ComponentName(activity, BrowserActivity.class)};
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            startActivity(activity, Intent.createChooser(intent, null).putExtra(StringDecoder.decode(-42697848424274L), components));
        } else {
            startActivity(activity, intent);
        }
        // Dismissal runs after either branch, so the popup closes once the launch call returns.
        window.dismiss();
    }

    /**
     * Logs a fixed trace line, then starts the intent from the given activity; a null intent is
     * still logged but is not started.
     */
    public static void startActivity(Activity activity, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/app/Activity;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        activity.startActivity(intent);
    }
}
