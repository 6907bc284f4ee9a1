package app.webview.handlers;

import android.content.DialogInterface;
import android.webkit.HttpAuthHandler;
import android.widget.EditText;
import app.webview.core.storage.AllowListStore;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import protect.strings.decoder.StringDecoder;

/**
 * Login button handler for an HTTP auth dialog: sends the typed credentials and records a marker
 * in the page's store.
 */
public final class HttpAuthLoginListener implements DialogInterface.OnClickListener {

    public final HttpAuthHandler handler;
    public final EditText passwordField;
    public final PageState owner;
    public final EditText usernameField;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        EditText usernameInput = this.usernameField;
        EditText passwordInput = this.passwordField;
        HttpAuthHandler authHandler = this.handler;
        PageState pageOwner = this.owner;
        Intrinsics.checkNotNullParameter(authHandler, StringDecoder.decode(-493939997443922L));
        Intrinsics.checkNotNullParameter(pageOwner, StringDecoder.decode(-493918522607442L));
        String username = usernameInput.getText().toString();
        String password = passwordInput.getText().toString();
        // Both values are trimmed, so leading and trailing spaces typed in either field are never
        // sent.
        authHandler.proceed(StringsKt.trim(username).toString(), StringsKt.trim(password).toString());
        // proceed has already run, so if the store is uninitialized the exception below is thrown
        // after the credentials are sent.
        AllowListStore allowListStore = pageOwner.allowListStore;
        if (allowListStore != null) {
            allowListStore.put(StringDecoder.decode(-493871277967186L), StringDecoder.decode(-493772493719378L));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-445651680134994L));
            throw null;
        }
    }

    public HttpAuthLoginListener(EditText editText, EditText editText2, HttpAuthHandler httpAuthHandler, PageState pageState) {
        this.usernameField = editText;
        this.passwordField = editText2;
        this.handler = httpAuthHandler;
        this.owner = pageState;
    }
}
