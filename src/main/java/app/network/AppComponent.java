/*
 * Builder takes the application and the listener, each call returning the builder for chaining,
 * and build produces the component.
 */
package app.network;

import android.app.Application;

import app.core.common.listener.AppListener;

/**
 * The application's dependency component.
 */
public interface AppComponent {
    interface Builder {
        Builder application(Application application);

        Builder setListener(AppListener listener);

        AppComponent build();
    }
}
