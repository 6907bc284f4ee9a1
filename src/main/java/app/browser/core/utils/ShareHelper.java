/*
 * A plain-text ACTION_SEND intent carries the URL as its text and is started through a chooser
 * from the held activity.
 */
package app.browser.core.utils;

import android.app.Activity;
import android.content.Intent;

/**
 * Shares a page's URL (and title, when there is one) through the system's share chooser.
 */
public class ShareHelper {
    private final Activity activity;

    public ShareHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null URL shares nothing. The title becomes the subject only when it is non-empty, but it
     * is passed as the chooser title even when null or empty.
     */
    public void share(String url, String title) {
        if (url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url);
        if (title != null && !title.isEmpty()) {
            intent.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        activity.startActivity(Intent.createChooser(intent, title));
    }
}
