package app.allowlist.session;

import app.client.core.database.allowlist.AllowListEntry;

import io.reactivex.Completable;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

// inserts a new entry for the host when the flag is set, otherwise completes without doing anything
public final class ConditionalInsertMapper implements Function {
    /**
     * Both values are fixed per instance, so one mapper always inserts for the same host.
     */
    public final SessionAllowListModel model;
    public final String host;

    public ConditionalInsertMapper(SessionAllowListModel sessionAllowListModel, String str) {
        this.model = sessionAllowListModel;
        this.host = str;
    }

    @Override
    public final Object apply(Object obj) {
        SessionAllowListModel sessionAllowListModel = this.model;
        String str = this.host;
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullParameter(sessionAllowListModel, "this$0");
        Intrinsics.checkNotNullParameter(str, "$host");
        Intrinsics.checkNotNullParameter(bool, "it");
        // The time is read on each apply, not at construction. A false flag returns the shared
        // constant and never touches the dao.
        return bool.booleanValue() ? sessionAllowListModel.dao.insert(new AllowListEntry(str, System.currentTimeMillis())) : Completable.complete();
    }
}
