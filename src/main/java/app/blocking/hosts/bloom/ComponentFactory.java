package app.blocking.hosts.bloom;

import io.reactivex.Scheduler;

import android.app.Application;

import app.browser.core.logging.AllowListStore;
import ads.callbacks.core.data.hosts.CacheStore;
import app.browser.core.settings.AppSettings;
import app.blocking.hosts.bloom.request.Hosts;
import javax.inject.Provider;

/**
 * Builds a new Component on every get(), taking each dependency from its provider at that moment.
 */
public final class ComponentFactory implements Provider {

    public final Provider<AllowListStore> sourceProvider;
    public final Provider<Hosts> hostsProvider;
    public final Provider<CacheStore> filterProvider;
    public final Provider<AppSettings> hostFilterProvider;
    public final Provider<Application> applicationProvider;
    public final Provider<Scheduler> prefsProvider;
    public final Provider<Scheduler> configProvider;

    /**
     * Argument order must match Component's constructor. provider6 and provider7 share a type, so
     * swapping them still compiles but puts prefs and config in the wrong slots.
     */
    public ComponentFactory(Provider<AllowListStore> provider, Provider<Hosts> provider2, Provider<CacheStore> provider3, Provider<AppSettings> provider4, Provider<Application> provider5, Provider<Scheduler> provider6, Provider<Scheduler> provider7) {
        this.sourceProvider = provider;
        this.hostsProvider = provider2;
        this.filterProvider = provider3;
        this.hostFilterProvider = provider4;
        this.applicationProvider = provider5;
        this.prefsProvider = provider6;
        this.configProvider = provider7;
    }

    @Override
    public Object get() {
        // Each call returns a distinct Component; no instance is cached here.
        return new Component(
                this.sourceProvider.get(),
                this.hostsProvider.get(),
                this.filterProvider.get(),
                this.hostFilterProvider.get(),
                this.applicationProvider.get(),
                this.prefsProvider.get(),
                this.configProvider.get());
    }
}
