package ads.callbacks;

import protect.strings.decoder.StringDecoder;

import web.browser.network.BrowserApp;

public final class ExceptionHandlerWrapper implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler delegate;

    public ExceptionHandlerWrapper(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.delegate = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        int i = BrowserApp.app_loaded;
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.delegate;
        // With a delegate the exception is forwarded to it and the process is not ended here.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, th);
            return;
        }
        // With no delegate the process ends with status 2; the throw is reached only if exit
        // returns.
        System.exit(2);
        throw new RuntimeException(StringDecoder.decode(-238780285355858L));
    }
}
