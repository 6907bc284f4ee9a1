package app.allowlist.session;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.client.core.database.allowlist.AllowListEntry;

import lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY;
import lwreqbRDcOIxEvRkHb.nDjYQnbmKXbbrvSe0.dy3qBxp9Gn9keH;

// maps the stored allow list entries to their hosts
public final class ItemIdListMapper implements QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.thfNyJOpIo5nrw {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final ItemIdListMapper instance = new ItemIdListMapper();

    @Override
    public final Object apply(Object obj) {
        Iterable<AllowListEntry> iterable = (List) obj;
        JODxvLuPChwGofY.y0jIMXGwzdvdZA(iterable, "it");
        Collection arrayList = new ArrayList(iphOG8ssuoAXt.G0lyDbWz6B4.laNd6n4BQArGs0g.laNd6n4BQArGs0g.IbdEVijDetAbiqj1.ElSmpFqjdl2mG8OEKCt7.JCewTmTKCqt0x9QthfcJ(iterable, 10));
        // Hosts keep the list's order, and duplicates are not removed at this step. An empty list
        // gives an empty collection.
        for (AllowListEntry e : iterable) {
            arrayList.add(e.host);
        }
        return dy3qBxp9Gn9keH.H3Zi8dsTJiAxFPDB6VN((List) arrayList);
    }
}
