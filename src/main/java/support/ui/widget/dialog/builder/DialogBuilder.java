/*
 * Adds nothing to MaterialAlertDialogBuilder: the constructor passes the context straight to it,
 * so every setting comes from the parent class.
 */
package support.ui.widget.dialog.builder;

import android.content.Context;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * The app's dialog builder. The context's theme must be a Theme.MaterialComponents one.
 */
public class DialogBuilder extends MaterialAlertDialogBuilder {
    public DialogBuilder(Context context) {
        super(context);
    }
}
