package app.allowlist.session;

import app.client.core.database.allowlist.AllowListEntry;

import io.reactivex.Completable;
import io.reactivex.functions.Function;

// inserts a new entry for the host when the flag is set, otherwise completes without doing anything
public final class ConditionalInsertMapper implements Function {
    /**
     * Both values are fixed per instance, so one mapper always inserts for the same host.
     */
    public final SessionAllowListModel model;
    public final String host;

    public ConditionalInsertMapper(SessionAllowListModel model, String host) {
        this.model = model;
        this.host = host;
    }

    @Override
    public final Object apply(Object noEntryYet) {
        Boolean isNew = (Boolean) noEntryYet;
        // The time is read on each apply, not at construction. A false flag returns the shared
        // constant and never touches the dao.
        return isNew.booleanValue() ? model.dao.insert(new AllowListEntry(host, System.currentTimeMillis())) : Completable.complete();
    }
}
