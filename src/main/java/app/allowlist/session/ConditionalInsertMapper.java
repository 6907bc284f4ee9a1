package app.allowlist.session;

import app.client.core.database.allowlist.AllowListEntry;

import lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY;

// inserts a new entry for the host when the flag is set, otherwise completes without doing anything
public final class ConditionalInsertMapper implements QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.thfNyJOpIo5nrw {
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
        JODxvLuPChwGofY.y0jIMXGwzdvdZA(sessionAllowListModel, "this$0");
        JODxvLuPChwGofY.y0jIMXGwzdvdZA(str, "$host");
        JODxvLuPChwGofY.y0jIMXGwzdvdZA(bool, "it");
        // The time is read on each apply, not at construction. A false flag returns the shared
        // constant and never touches the dao.
        return bool.booleanValue() ? sessionAllowListModel.dao.insert(new AllowListEntry(str, System.currentTimeMillis())) : QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.G0lyDbWz6B4.x5qrArKCpuazrqvb.pUGEtkWotDEKoDwFEIg;
    }
}
