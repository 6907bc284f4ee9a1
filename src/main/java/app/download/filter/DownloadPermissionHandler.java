/*
 * Reacts to a Boolean result by writing one event through the handler's logger when it is false; a
 * true result does nothing.
 */
package app.download.filter;

import io.reactivex.functions.Consumer;
import protect.strings.decoder.StringDecoder;

import web.browser.network.download.DownloadHandler;

public final class DownloadPermissionHandler implements Consumer {
    public final DownloadHandler handler;

    @Override
    public final void accept(Object result) {
        // A non-Boolean result throws ClassCastException here, and a null one throws
        // NullPointerException on unboxing.
        Boolean granted = (Boolean) result;
        if (!granted.booleanValue()) {
            handler.eventLogger.log(StringDecoder.decode(-266530069055314L), StringDecoder.decode(-266461349578578L));
        }
    }

    public DownloadPermissionHandler(DownloadHandler handler) {
        this.handler = handler;
    }
}
