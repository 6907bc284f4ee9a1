package app.allowlist.session;

import lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY;

/**
 * Only writes a log line through the model's logger. It changes no state, so running it again just
 * repeats the line.
 */
public final class AddedLogAction implements QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.IbdEVijDetAbiqj1 {
    public final SessionAllowListModel model;

    public AddedLogAction(SessionAllowListModel sessionAllowListModel) {
        this.model = sessionAllowListModel;
    }

    @Override
    public final void run() {
        SessionAllowListModel sessionAllowListModel = this.model;
        JODxvLuPChwGofY.y0jIMXGwzdvdZA(sessionAllowListModel, "this$0");
        sessionAllowListModel.logger.log("SessionAllowListModel", "whitelist item added to database");
    }
}
