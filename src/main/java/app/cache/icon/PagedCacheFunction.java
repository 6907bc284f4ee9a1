package app.cache.icon;

import QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.iphOG8ssuoAXt.F9SdgkV0v8Rmd6aV;
import QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.laNd6n4BQArGs0g.tMzyhPuEunH0KUPnEwU;
import QlLd4PbezI57T5e.laNd6n4BQArGs0g.aI7nHlgdwW1ftsx5;

import app.model.page.Page;
import util.strings.StringDecoder;

public final class PagedCacheFunction implements QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.thfNyJOpIo5nrw {
    public final CacheHolder cache;

    @Override // QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.thfNyJOpIo5nrw
    public final Object apply(Object itemId) {
        // Casting fails with ClassCastException unless the argument is this node type, and the
        // node's field must hold a Page.
        QlLd4PbezI57T5e.laNd6n4BQArGs0g.SJLqUhNtsxj6NA3EoPbcR.IbdEVijDetAbiqj1 node = (QlLd4PbezI57T5e.laNd6n4BQArGs0g.SJLqUhNtsxj6NA3EoPbcR.IbdEVijDetAbiqj1) itemId;
        lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.y0jIMXGwzdvdZA(this.cache, StringDecoder.decode(-275918867564370L));
        lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.y0jIMXGwzdvdZA(node, StringDecoder.decode(-275888802793298L));
        Page page = (Page) node.tsatpnQJEYWG0BgaklzF;
        // The 16 checked here must stay equal to the capacity passed to the flow on the next line.
        QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.laNd6n4BQArGs0g.ElSmpFqjdl2mG8OEKCt7.pUGEtkWotDEKoDwFEIg(16, "capacityHint");
        aI7nHlgdwW1ftsx5 flow = new F9SdgkV0v8Rmd6aV(node, 16);
        // Cached pages read the stored items, every other page starts from an empty list
        aI7nHlgdwW1ftsx5 items = lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.pUGEtkWotDEKoDwFEIg(page, Page.Kind.CACHED) ? this.cache.scheduler.loadAll().lljsQOa9utzbXZQr(InstanceFilterFunction.INSTANCE) : new QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.opOvXXsWMXAxPwgZ1RUy.NmA1Xonk8Rn(lwreqbRDcOIxEvRkHb.nDjYQnbmKXbbrvSe0.rhMgTPN6U0QYOLEENqOgz.tsatpnQJEYWG0BgaklzF);
        // Repeats the CACHED test from the items choice so the label matches the branch taken.
        lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.tsatpnQJEYWG0BgaklzF(items, lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.pUGEtkWotDEKoDwFEIg(page, Page.Kind.CACHED) ? StringDecoder.decode(-275828673251154L) : StringDecoder.decode(-275626809788242L));
        QlLd4PbezI57T5e.laNd6n4BQArGs0g.j3nLbCIVQYxrJ2MN9pFx2 zipped = flow.iFtbBWI1iJG6I3Ij(items);
        // StringUtils gets the same page and cache, so results are built for the page this node
        // carries.
        return new tMzyhPuEunH0KUPnEwU(zipped).lljsQOa9utzbXZQr(new StringUtils(page, this.cache));
    }

    public PagedCacheFunction(CacheHolder cacheHolder) {
        this.cache = cacheHolder;
    }
}
