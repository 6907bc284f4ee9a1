package app.blocking.hosts.bloom;

import QlLd4PbezI57T5e.laNd6n4BQArGs0g.F9SdgkV0v8Rmd6aV;

import android.app.Application;

import app.blocking.hosts.list.AllowListStore;
import ads.callbacks.core.data.hosts.CacheStore;
import ads.callbacks.core.data.hosts.PreferenceStore;
import app.blocking.hosts.bloom.request.Hosts;
import yfUmPgV7xjxavLXmsgK.G0lyDbWz6B4.IbdEVijDetAbiqj1;

/**
 * Builds a new Component on every get(), taking each dependency from its provider at that moment.
 */
public final class ComponentFactory implements IbdEVijDetAbiqj1 {

    public final IbdEVijDetAbiqj1<AllowListStore> sourceProvider;
    public final IbdEVijDetAbiqj1<Hosts> hostsProvider;
    public final IbdEVijDetAbiqj1<CacheStore> filterProvider;
    public final IbdEVijDetAbiqj1<PreferenceStore> hostFilterProvider;
    public final IbdEVijDetAbiqj1<Application> applicationProvider;
    public final IbdEVijDetAbiqj1<F9SdgkV0v8Rmd6aV> prefsProvider;
    public final IbdEVijDetAbiqj1<F9SdgkV0v8Rmd6aV> configProvider;

    /**
     * Argument order must match Component's constructor. provider6 and provider7 share a type, so
     * swapping them still compiles but puts prefs and config in the wrong slots.
     */
    public ComponentFactory(IbdEVijDetAbiqj1<AllowListStore> provider, IbdEVijDetAbiqj1<Hosts> provider2, IbdEVijDetAbiqj1<CacheStore> provider3, IbdEVijDetAbiqj1<PreferenceStore> provider4, IbdEVijDetAbiqj1<Application> provider5, IbdEVijDetAbiqj1<F9SdgkV0v8Rmd6aV> provider6, IbdEVijDetAbiqj1<F9SdgkV0v8Rmd6aV> provider7) {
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
