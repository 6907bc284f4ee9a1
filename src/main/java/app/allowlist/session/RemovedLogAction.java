/*
 * Action that writes a fixed line through the model's logger, under the SessionAllowListModel tag,
 * reporting a removed allow list item.
 */
package app.allowlist.session;

import io.reactivex.functions.Action;

public final class RemovedLogAction implements Action {
    public final SessionAllowListModel model;

    public RemovedLogAction(SessionAllowListModel model) {
        this.model = model;
    }

    @Override
    public final void run() {
        model.logger.log("SessionAllowListModel", "whitelist item removed from database");
    }
}
