/*
 * Stateless, so the single static instance can be passed to every dialog button that needs no
 * action of its own.
 */
package app.browser.core.download;

import android.content.DialogInterface;

/**
 * A dialog's cancel button: the dialog closes by itself, nothing else happens.
 */
public final class CancelClickListener implements DialogInterface.OnClickListener {
    public static final CancelClickListener instance = new CancelClickListener();

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
