package app.allowlist.session;

import app.client.core.database.allowlist.SessionInfo;
import app.client.core.store.AllowListStore;

import QlLd4PbezI57T5e.laNd6n4BQArGs0g.F9SdgkV0v8Rmd6aV;
import yfUmPgV7xjxavLXmsgK.G0lyDbWz6B4.IbdEVijDetAbiqj1;

// creates and returns instance of SessionAllowListModel when requested
public final class AllowListItemSupplier implements IbdEVijDetAbiqj1 {
    public final IbdEVijDetAbiqj1<SessionInfo> modelSupplier;
    public final IbdEVijDetAbiqj1<F9SdgkV0v8Rmd6aV> configSupplier;
    public final IbdEVijDetAbiqj1<AllowListStore> mapperSupplier;

    public AllowListItemSupplier(IbdEVijDetAbiqj1<SessionInfo> modelSupplier, IbdEVijDetAbiqj1<F9SdgkV0v8Rmd6aV> configSupplier, IbdEVijDetAbiqj1<AllowListStore> mapperSupplier) {
        this.modelSupplier = modelSupplier;
        this.configSupplier = configSupplier;
        this.mapperSupplier = mapperSupplier;
    }

    @Override
    public Object get() {
        SessionInfo sessionInfo = this.modelSupplier.get();
        F9SdgkV0v8Rmd6aV allowListConfig = this.configSupplier.get();
        AllowListStore allowListStore = this.mapperSupplier.get();
        return new SessionAllowListModel(sessionInfo, allowListConfig, allowListStore);
    }

}
