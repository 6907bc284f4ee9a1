package app.cache.icon;

import java.util.List;

import util.strings.StringDecoder;

public final class NonNullListFunction implements QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.thfNyJOpIo5nrw {
    public static final NonNullListFunction INSTANCE = new NonNullListFunction();

    @Override // QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.thfNyJOpIo5nrw
    public final Object apply(Object it) {
        // Returns the same list instance unchanged; a non-List argument throws ClassCastException.
        List list = (List) it;
        int i = CacheHolder.defaultSize;
        lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.y0jIMXGwzdvdZA(list, StringDecoder.decode(-275046989203282L));
        return list;
    }
}
