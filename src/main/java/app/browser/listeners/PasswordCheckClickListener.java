/*
 * Handles a dialog click by comparing the typed text with the password stored in the app settings.
 * On a mismatch it shows a toast, sends the task to the background and ends the process. On a
 * match it does nothing further.
 */
package app.browser.listeners;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import web.browser.network.browser.activity.BrowserActivity;

import app.browser.core.settings.AppSettings;
import kotlin.jvm.internal.Intrinsics;
import protect.strings.decoder.StringDecoder;

public final class PasswordCheckClickListener implements DialogInterface.OnClickListener {
    public final EditText passwordField;

    public final BrowserActivity activity;

    public PasswordCheckClickListener(EditText passwordField, BrowserActivity activity) {
        this.passwordField = passwordField;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(activity, StringDecoder.decode(-221600416171858L));
        String password = passwordField.getText().toString();
        AppSettings settings = activity.userPreferences();
        // The stored value is the delegated settings property at index 8. Intrinsics.areEqual
        // treats nulls safely, so an unset stored password never equals the typed string.
        if (!Intrinsics.areEqual(password,
                (String) settings.passwordDelegate.getValue(settings, AppSettings.delegatedProperties[8]))) {
            Toast.makeText(activity, activity.getResources().getString(R.string.wrong_password), Toast.LENGTH_SHORT).show();
            activity.moveTaskToBack(true);
            System.exit(-1);
            // System.exit does not return normally, so this throw is not reached in practice.
            throw new RuntimeException(StringDecoder.decode(-221553171531602L));
        }
    }
}
