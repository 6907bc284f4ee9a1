/*
 * Holds one offered download's URL, content disposition and MIME type. When the dialog's positive
 * button is pressed, it passes them, with the owner's host activity, to the owner's download
 * handler.
 */
package app.download.filter;

import android.content.DialogInterface;

/**
 * The download dialog's buttons: the positive one hands the download to the listener's
 * DownloadHandler; the negative one only closes the dialog.
 */
public final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    public final DownloadStartListener owner;
    public final String url;
    public final String contentDisposition;
    public final String mimetype;

    public DownloadConfirmListener(DownloadStartListener owner, String url, String userAgent, String contentDisposition, String mimetype, String sizeText) {
        this.owner = owner;
        this.url = url;
        this.contentDisposition = contentDisposition;
        this.mimetype = mimetype;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button value falls through, so the dialog just closes with no download
        // started.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            owner.downloadHandler.download(owner.hostActivity, url, contentDisposition, mimetype);
        }
    }
}
