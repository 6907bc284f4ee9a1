/*
 * Builds a Component from seven injected providers. Each time a Component is requested, it calls
 * get on every provider and passes the values into the constructor in a fixed order. Nothing is
 * cached here, so every get call yields a new Component.
 */
package app.blocking.hosts.bloom;

import io.reactivex.Scheduler;

import android.app.Application;

import app.browser.core.logging.AllowListStore;
import ads.callbacks.core.data.hosts.CacheStore;
import app.browser.core.settings.AppSettings;
import app.blocking.hosts.bloom.request.Hosts;
import javax.inject.Provider;

public final class ComponentFactory implements Provider {

    public final Provider<AllowListStore> loggerProvider;
    public final Provider<Hosts> hostsProvider;
    public final Provider<CacheStore> cacheStoreProvider;
    public final Provider<AppSettings> preferencesProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<Scheduler> diskSchedulerProvider;
    public final Provider<Scheduler> mainSchedulerProvider;

    /**
     * Argument order must match Component's constructor. The two scheduler providers share a type, so
     * swapping them still compiles but puts diskScheduler and mainScheduler in the wrong slots.
     */
    public ComponentFactory(Provider<AllowListStore> loggerProvider, Provider<Hosts> hostsProvider, Provider<CacheStore> cacheStoreProvider, Provider<AppSettings> preferencesProvider, Provider<Application> applicationProvider, Provider<Scheduler> diskSchedulerProvider, Provider<Scheduler> mainSchedulerProvider) {
        this.loggerProvider = loggerProvider;
        this.hostsProvider = hostsProvider;
        this.cacheStoreProvider = cacheStoreProvider;
        this.preferencesProvider = preferencesProvider;
        this.applicationProvider = applicationProvider;
        this.diskSchedulerProvider = diskSchedulerProvider;
        this.mainSchedulerProvider = mainSchedulerProvider;
    }

    /**
     * Returns Object because the raw Provider interface is implemented, so callers must cast the
     * result to Component.
     */
    @Override
    public Object get() {
        // Each provider's get runs exactly once per call, in field order, and whatever it returns
        // goes straight into this Component.
        return new Component(
                this.loggerProvider.get(),
                this.hostsProvider.get(),
                this.cacheStoreProvider.get(),
                this.preferencesProvider.get(),
                this.applicationProvider.get(),
                this.diskSchedulerProvider.get(),
                this.mainSchedulerProvider.get());
    }
}
