package app.binding;

public final class ValueExtractor implements QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.thfNyJOpIo5nrw {
    /**
     * Holds no state, so one shared instance serves all callers.
     */
    public static final ValueExtractor INSTANCE = new ValueExtractor();

    @Override
    public final Object apply(Object it) {
        lwreqbRDcOIxEvRkHb.RO5VIrd0Io2IuOJX8FGA pair = (lwreqbRDcOIxEvRkHb.RO5VIrd0Io2IuOJX8FGA) it;
        // Reading the static field forces AdPresenter's class initialisation.
        int initTrigger = AdPresenter.initTrigger;
        lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.y0jIMXGwzdvdZA(pair, QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-73187821258578L));
        // Every input yields this same static value; the pair is checked, but its contents are
        // never read.
        return lwreqbRDcOIxEvRkHb.mVNiSlvz1zC49Gv.pUGEtkWotDEKoDwFEIg;
    }
}
