package app.allowlist.session;

import java.util.HashSet;

import lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY;

// stores the received host set on the model
public final class AllowListSetUpdater implements QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.x5qrArKCpuazrqvb {
    public final SessionAllowListModel model;

    public AllowListSetUpdater(SessionAllowListModel sessionAllowListModel) {
        this.model = sessionAllowListModel;
    }

    @Override
    public final void accept(Object obj) {
        SessionAllowListModel sessionAllowListModel = this.model;
        HashSet hashSet = (HashSet) obj;
        JODxvLuPChwGofY.y0jIMXGwzdvdZA(sessionAllowListModel, "this$0");
        JODxvLuPChwGofY.tsatpnQJEYWG0BgaklzF(hashSet, "hashSet");
        // Replaces the whole set rather than merging into it. The same object is stored, so later
        // changes to it show through the model.
        sessionAllowListModel.allowedHosts = hashSet;
    }
}
