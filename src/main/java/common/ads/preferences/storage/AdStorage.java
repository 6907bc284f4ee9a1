/*
 * Puts a link on the system clipboard. The single static call fetches the clipboard service from
 * the given context and sets a plain-text clip whose label and text are both the URL.
 */
package common.ads.preferences.storage;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Holder of the link dialogs' "copy link" step.
 */
public final class AdStorage {
    private AdStorage() {
    }

    public static final class AdPreferences {
        private AdPreferences() {
        }

        /** Copies the link to the clipboard. */
        public static void load(Context context, String url) {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText(url, url));
        }
    }
}
