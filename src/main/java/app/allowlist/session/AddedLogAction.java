package app.allowlist.session;

import io.reactivex.functions.Action;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only writes a log line through the model's logger. It changes no state, so running it again just
 * repeats the line.
 */
public final class AddedLogAction implements Action {
    public final SessionAllowListModel model;

    public AddedLogAction(SessionAllowListModel sessionAllowListModel) {
        this.model = sessionAllowListModel;
    }

    @Override
    public final void run() {
        SessionAllowListModel sessionAllowListModel = this.model;
        Intrinsics.checkNotNullParameter(sessionAllowListModel, "this$0");
        sessionAllowListModel.logger.log("SessionAllowListModel", "whitelist item added to database");
    }
}
