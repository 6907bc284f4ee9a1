/*
 * Dialog click handler that completes an HTTP authentication challenge with the credentials typed
 * into two fields. It then records a fixed entry in the owning page's allow-list store. That store
 * is a late-initialized PageState property, so it must be set before the dialog is clicked.
 */
package app.webview.handlers;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;
import app.webview.core.storage.AllowListStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import protect.strings.decoder.StringDecoder;

public final class HttpAuthLoginListener implements DialogInterface.OnClickListener {

    public final HttpAuthHandler handler;
    public final EditText passwordField;
    public final PageState owner;
    public final EditText usernameField;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intrinsics.checkNotNullParameter(handler, StringDecoder.decode(-493939997443922L));
        Intrinsics.checkNotNullParameter(owner, StringDecoder.decode(-493918522607442L));
        String username = usernameField.getText().toString();
        String password = passwordField.getText().toString();
        // Leading and trailing whitespace is trimmed from both values before sending, so " user "
        // proceeds as "user".
        handler.proceed(StringsKt.trim(username).toString(), StringsKt.trim(password).toString());
        // The handler already has the credentials at this point, so a missing store throws only
        // after authentication has proceeded.
        AllowListStore allowListStore = owner.allowListStore;
        if (allowListStore != null) {
            allowListStore.put(StringDecoder.decode(-493871277967186L), StringDecoder.decode(-493772493719378L));
        } else {
            // A null store means the late-initialized property was never set, so this throws
            // UninitializedPropertyAccessException; the throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-445651680134994L));
            throw null;
        }
    }

    public HttpAuthLoginListener(EditText usernameField, EditText passwordField, HttpAuthHandler handler, PageState owner) {
        this.usernameField = usernameField;
        this.passwordField = passwordField;
        this.handler = handler;
        this.owner = owner;
    }
}
