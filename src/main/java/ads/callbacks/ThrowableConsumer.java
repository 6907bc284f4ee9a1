/*
 * Shared RxJava Consumer that discards every value it receives, errors included.
 */
package ads.callbacks;

import io.reactivex.functions.Consumer;

public final class ThrowableConsumer implements Consumer {
    public static final ThrowableConsumer instance = new ThrowableConsumer();

    @Override
    public final void accept(Object throwable) {
    }
}
