/*
 * Responds to a WebView download start by first sending a request for two names through
 * RequestManager. Only on success does it show a confirm dialog titled with the guessed file name,
 * with the size in its message. Both buttons go to one DownloadConfirmListener that holds the
 * request details, and an event with the file name is logged. The settings, handler, string helper
 * and logger come from the activity's component when the listener is built and are kept for the
 * listener's life.
 */
package app.download.filter;

import app.browser.core.data.source.StringUtils;
import app.browser.core.dialog.DialogHelper;
import app.network.ActivityComponent;
import app.browser.core.logging.AllowListStore;
import app.browser.core.settings.AppSettings;

import android.app.Activity;
import android.text.format.Formatter;
import android.webkit.DownloadListener;
import android.webkit.URLUtil;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import protect.strings.decoder.StringDecoder;
import support.requests.manager.RequestCallback;
import support.requests.manager.RequestManager;
import lib.common.ui.inject.accessors.SettingsAccessor;
import support.ui.widget.dialog.builder.DialogBuilder;

import web.browser.network.download.DownloadHandler;

public class DownloadStartListener implements DownloadListener {
    public AppSettings settings;
    public StringUtils host;
    public DownloadHandler downloadHandler;
    public AllowListStore eventLogger;
    public final Activity hostActivity;

    static {
        StringDecoder.decode(-148744885929810L);
    }

    public DownloadStartListener(Activity hostActivity) {
        // The activity must carry an ActivityComponent, or this cast throws and no listener is
        // made.
        ActivityComponent component = (ActivityComponent) SettingsAccessor.getComponent(hostActivity);
        this.settings = component.settingsProvider.get();
        this.downloadHandler = component.downloadHandlerProvider.get();
        this.host = component.hostProvider.get();
        this.eventLogger = component.eventLoggerProvider.get();
        this.hostActivity = hostActivity;
    }

    @Override
    public void onDownloadStart(@NonNull final String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
        // Each download start sends its own request; the callback reads the method's final
        // parameters, which is why they are declared final.
        RequestManager.getInstance()
                .request(hostActivity, new String[]{StringDecoder.decode(-148053396195154L), StringDecoder.decode(-148976814163794L)}, new RequestCallback() {
                    @Override
                    public void onFailure(String filePath) {

                    }

                    @Override
                    public void onSuccess() {
                        // The name comes from the URL, the Content-Disposition header and the MIME
                        // type together, so the same URL can give different names.
                        final String filename = URLUtil.guessFileName(url, contentDisposition, mimetype);
                        final String sizeString;
                        // A length of 0 or below means the size is unknown, so the fixed string
                        // resource is used; a positive one such as 2048 is formatted into readable
                        // size text.
                        if (contentLength > 0) {
                            sizeString = Formatter.formatFileSize(hostActivity, contentLength);
                        } else {
                            sizeString = hostActivity.getString(R.string.pd);
                        }

                        // One listener serves both buttons. It is given
                        // the outer DownloadStartListener, along with the request fields and size
                        // text.
                        DownloadConfirmListener dialogClickListener = new DownloadConfirmListener(DownloadStartListener.this, url, userAgent, contentDisposition, mimetype, sizeString);

                        DialogBuilder alertDialogBuilder = new DialogBuilder(hostActivity);
                        // The size text fills the placeholder in the message format string.
                        String dialogMessage = hostActivity.getString(R.string.dw, sizeString);

                        AlertDialog downloadDialog = alertDialogBuilder.setTitle(filename)
                                .setMessage(dialogMessage)
                                .setPositiveButton(hostActivity.getResources().getString(R.string.ah), dialogClickListener)
                                .setNegativeButton(hostActivity.getResources().getString(R.string.a_), dialogClickListener)
                                .show();

                        DialogHelper.setUpDialog(hostActivity, downloadDialog);

                        // The event is logged as soon as the dialog is shown, before the user
                        // picks either button.
                        eventLogger.log(
                                StringDecoder.decode(-148182245214034L),
                                StringDecoder.decode(-148061986129746L) + filename);
                    }
                });
    }
}
