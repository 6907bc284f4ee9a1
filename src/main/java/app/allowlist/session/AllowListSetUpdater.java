package app.allowlist.session;

import java.util.HashSet;

import io.reactivex.functions.Consumer;
import kotlin.jvm.internal.Intrinsics;

// stores the received host set on the model
public final class AllowListSetUpdater implements Consumer {
    public final SessionAllowListModel model;

    public AllowListSetUpdater(SessionAllowListModel sessionAllowListModel) {
        this.model = sessionAllowListModel;
    }

    @Override
    public final void accept(Object obj) {
        SessionAllowListModel sessionAllowListModel = this.model;
        HashSet hashSet = (HashSet) obj;
        Intrinsics.checkNotNullParameter(sessionAllowListModel, "this$0");
        Intrinsics.checkNotNullExpressionValue(hashSet, "hashSet");
        // Replaces the whole set rather than merging into it. The same object is stored, so later
        // changes to it show through the model.
        sessionAllowListModel.allowedHosts = hashSet;
    }
}
