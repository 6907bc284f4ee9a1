package app.network;

import android.app.Application;

import javax.inject.Provider;

import app.browser.core.logging.AllowListStore;
import app.browser.core.settings.AppSettings;
import app.core.common.listener.AppListener;
import app.download.filter.DownloadHandlerFactory;
import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import web.browser.network.download.DownloadHandler;

/**
 * The component the screens read their dependencies from; each provider hands out one instance
 * for the whole application.
 */
public final class ActivityComponent implements AppComponent {
    public final Provider<AppSettings> settingsProvider;
    public final Provider<AllowListStore> eventLoggerProvider;
    public final Provider<app.browser.core.data.source.StringUtils> hostProvider;
    /** A new handler on every get(). */
    public final Provider<DownloadHandler> downloadHandlerProvider;

    public ActivityComponent(StringUtils module, Application application, AppListener listener) {
        AppSettings settings = new AppSettings(application);
        AllowListStore eventLogger = new AllowListStore();
        app.browser.core.data.source.StringUtils host = new app.browser.core.data.source.StringUtils();
        this.settingsProvider = () -> settings;
        this.eventLoggerProvider = () -> eventLogger;
        this.hostProvider = () -> host;
        Provider<Scheduler> io = Schedulers::io;
        this.downloadHandlerProvider = new DownloadHandlerFactory(hostProvider,
                new DownloadManagerProvider(module, () -> application), io, io, io, eventLoggerProvider);
    }
}
