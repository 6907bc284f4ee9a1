package app.binding;

import java.util.List;

public final class ListMapper implements QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.thfNyJOpIo5nrw {
    public final QlLd4PbezI57T5e.laNd6n4BQArGs0g.j3nLbCIVQYxrJ2MN9pFx2 delegate;

    public ListMapper(QlLd4PbezI57T5e.laNd6n4BQArGs0g.j3nLbCIVQYxrJ2MN9pFx2 source) {
        this.delegate = source;
    }

    /**
     * Output depends only on the stream given at construction, mapped with ListElementMapper; the
     * incoming list's contents never change it.
     */
    @Override
    public final Object apply(Object it) {
        QlLd4PbezI57T5e.laNd6n4BQArGs0g.j3nLbCIVQYxrJ2MN9pFx2 source = this.delegate;
        // The incoming list is only checked; the result comes from the stored stream.
        lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.y0jIMXGwzdvdZA((List) it, QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-74210023475026L));
        return source.lljsQOa9utzbXZQr(ListElementMapper.INSTANCE);
    }
}
