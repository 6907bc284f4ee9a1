/*
 * Builds a DownloadHandler from six injected providers. The providers are stored at construction,
 * and none of them is asked for a value until get() runs, so each call builds a new handler from
 * whatever the providers return at that moment.
 */
package app.download.filter;

import io.reactivex.Scheduler;

import android.app.DownloadManager;

import app.browser.core.data.source.StringUtils;
import app.browser.core.logging.AllowListStore;
import javax.inject.Provider;

import web.browser.network.download.DownloadHandler;

public final class DownloadHandlerFactory implements Provider {

    public final Provider<StringUtils> hostProvider;
    public final Provider<DownloadManager> downloadManagerProvider;
    /**
     * This and the next two fields share the Scheduler type, so they are told apart only by their
     * position in the constructor and in get().
     */
    public final Provider<Scheduler> storageProvider;
    public final Provider<Scheduler> cacheProvider;
    public final Provider<Scheduler> tempProvider;
    public final Provider<AllowListStore> eventLoggerProvider;

    /**
     * Only stores the providers, so building the factory creates no dependencies and cannot fail
     * on them.
     */
    public DownloadHandlerFactory(
            Provider<StringUtils> hostProvider,
            Provider<DownloadManager> downloadManagerProvider,
            Provider<Scheduler> storageProvider,
            Provider<Scheduler> cacheProvider,
            Provider<Scheduler> tempProvider,
            Provider<AllowListStore> eventLoggerProvider) {
        this.hostProvider = hostProvider;
        this.downloadManagerProvider = downloadManagerProvider;
        this.storageProvider = storageProvider;
        this.cacheProvider = cacheProvider;
        this.tempProvider = tempProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    /**
     * Returns Object because Provider is used raw, so a caller must cast the result to
     * DownloadHandler.
     */
    @Override
    public Object get() {
        // Argument order must match the DownloadHandler constructor. Three providers share the
        // Scheduler type, so swapping them would still compile.
        return new DownloadHandler(
                hostProvider.get(),
                downloadManagerProvider.get(),
                storageProvider.get(),
                cacheProvider.get(),
                tempProvider.get(),
                eventLoggerProvider.get());
    }
}
