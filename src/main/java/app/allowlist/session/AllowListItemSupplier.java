package app.allowlist.session;

import app.client.core.database.allowlist.SessionInfo;
import app.browser.core.logging.AllowListStore;

import io.reactivex.Scheduler;
import javax.inject.Provider;

// creates and returns instance of SessionAllowListModel when requested
public final class AllowListItemSupplier implements Provider {
    public final Provider<SessionInfo> modelSupplier;
    public final Provider<Scheduler> configSupplier;
    public final Provider<AllowListStore> mapperSupplier;

    public AllowListItemSupplier(Provider<SessionInfo> modelSupplier, Provider<Scheduler> configSupplier, Provider<AllowListStore> mapperSupplier) {
        this.modelSupplier = modelSupplier;
        this.configSupplier = configSupplier;
        this.mapperSupplier = mapperSupplier;
    }

    @Override
    public Object get() {
        SessionInfo sessionInfo = this.modelSupplier.get();
        Scheduler allowListConfig = this.configSupplier.get();
        AllowListStore allowListStore = this.mapperSupplier.get();
        return new SessionAllowListModel(sessionInfo, allowListConfig, allowListStore);
    }

}
