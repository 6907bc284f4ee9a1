/*
 * Passes uncaught exceptions on to the wrapped handler; when there is none, the process exits with
 * status 2.
 */
package ads.callbacks;

import protect.strings.decoder.StringDecoder;

public final class ExceptionHandlerWrapper implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler delegate;

    public ExceptionHandlerWrapper(Thread.UncaughtExceptionHandler delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        if (delegate != null) {
            delegate.uncaughtException(thread, throwable);
            return;
        }
        System.exit(2);
        // System.exit does not return normally, so this throw is not reached in practice.
        throw new RuntimeException(StringDecoder.decode(-238780285355858L));
    }
}
