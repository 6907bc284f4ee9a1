/*
 * Builds the application's shared objects in the constructor and exposes them as providers.
 * Settings, the event logger and the host helper are created eagerly and captured by lambdas that
 * always return the same instance. The allow list and the ad blocker sit behind Kotlin lazies, and
 * the blocker's lazy reads the allow list's, so getting the blocker first also creates the allow
 * list. The download handler factory and the HTTP client Single are wired from the same providers
 * and schedulers.
 */
package app.network;

import android.app.Application;

import androidx.core.content.ContextCompat;

import javax.inject.Provider;

import ads.callbacks.core.data.hosts.CacheStore;
import app.allowlist.session.AllowListItemSupplier;
import app.allowlist.session.SessionAllowListModel;
import app.blocking.hosts.bloom.Component;
import app.blocking.hosts.bloom.ComponentFactory;
import app.blocking.hosts.bloom.request.Hosts;
import app.browser.core.logging.AllowListStore;
import app.browser.core.settings.AppSettings;
import app.client.core.database.allowlist.SessionInfo;
import app.core.common.listener.AppListener;
import app.download.filter.DownloadHandlerFactory;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import kotlin.Lazy;
import kotlin.LazyKt;
import okhttp3.OkHttpClient;
import web.browser.network.download.DownloadHandler;

/**
 * The component the screens read their dependencies from; each provider hands out one instance
 * for the whole application.
 */
public final class ActivityComponent implements AppComponent {
    public final Provider<AppSettings> settingsProvider;
    public final Provider<AllowListStore> eventLoggerProvider;
    public final Provider<app.browser.core.data.source.StringUtils> hostProvider;
    /** The allow list and the ad blocker, each made on its first get(). */
    public final Provider<SessionAllowListModel> allowListProvider;
    public final Provider<Component> adBlockerProvider;
    /** A new handler on every get(). */
    public final Provider<DownloadHandler> downloadHandlerProvider;
    /** HttpClientProvider's client, made on the first subscription and kept. */
    public final Single<OkHttpClient> httpClient;

    public ActivityComponent(StringUtils module, Application application, AppListener listener) {
        AppSettings settings = new AppSettings(application);
        AllowListStore eventLogger = new AllowListStore();
        app.browser.core.data.source.StringUtils host = new app.browser.core.data.source.StringUtils();
        this.settingsProvider = () -> settings;
        this.eventLoggerProvider = () -> eventLogger;
        this.hostProvider = () -> host;
        // The supplier's result is cast to SessionAllowListModel; the session info and the io
        // scheduler are passed as providers rather than as values.
        Lazy<SessionAllowListModel> allowList = LazyKt.lazy(() -> (SessionAllowListModel) new AllowListItemSupplier(() -> new SessionInfo(application), Schedulers::io, eventLoggerProvider).get());
        Lazy<Component> adBlocker = LazyKt.lazy(() -> {
            // Background work gets Schedulers::io, and the main-thread scheduler wraps the
            // application's main executor.
            Component blocker = (Component) new ComponentFactory(eventLoggerProvider, () -> new Hosts(application), CacheStore::new, settingsProvider,
                    () -> application, Schedulers::io, () -> Schedulers.from(ContextCompat.getMainExecutor(application))).get();
            // The allow list is attached before the blocker is returned, so no caller sees a
            // blocker without it. LazyKt.lazy's default synchronized mode runs each initializer at
            // most once, even across threads.
            blocker.allowList = allowList.getValue();
            return blocker;
        });
        this.allowListProvider = allowList::getValue;
        this.adBlockerProvider = adBlocker::getValue;
        // The one io provider fills all three scheduler slots of the factory.
        Provider<Scheduler> io = Schedulers::io;
        this.downloadHandlerProvider = new DownloadHandlerFactory(hostProvider,
                new DownloadManagerProvider(module, () -> application), io, io, io, eventLoggerProvider);
        // cache() runs the callable once, on the first subscription, and replays its client, or
        // its error, to every later subscriber.
        this.httpClient = Single.fromCallable(new HttpClientProvider(application)).cache();
    }
}
