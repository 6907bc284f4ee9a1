/*
 * Provider that builds a SessionAllowListModel from the current values of three providers: the
 * DAO, the scheduler and the logger.
 */
package app.allowlist.session;

import app.client.core.database.allowlist.SessionInfo;
import app.browser.core.logging.AllowListStore;

import io.reactivex.Scheduler;
import javax.inject.Provider;

// creates and returns instance of SessionAllowListModel when requested
public final class AllowListItemSupplier implements Provider {
    public final Provider<SessionInfo> daoProvider;
    public final Provider<Scheduler> schedulerProvider;
    public final Provider<AllowListStore> loggerProvider;

    public AllowListItemSupplier(Provider<SessionInfo> daoProvider, Provider<Scheduler> schedulerProvider, Provider<AllowListStore> loggerProvider) {
        this.daoProvider = daoProvider;
        this.schedulerProvider = schedulerProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public Object get() {
        // Nothing is cached, so each get resolves all three providers again and returns a separate
        // model; any sharing must come from the providers or the caller.
        SessionInfo dao = this.daoProvider.get();
        Scheduler scheduler = this.schedulerProvider.get();
        AllowListStore logger = this.loggerProvider.get();
        return new SessionAllowListModel(dao, scheduler, logger);
    }

}
