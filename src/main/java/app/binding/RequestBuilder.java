package app.binding;

import app.binding.source.ItemSource;
import app.model.loader.ContentLoader;

public final class RequestBuilder implements QlLd4PbezI57T5e.laNd6n4BQArGs0g.lY23iMnaTgef {
    public final AdPresenter presenter;

    public RequestBuilder(AdPresenter adPresenter) {
        this.presenter = adPresenter;
    }

    /**
     * Builds the result from three streams derived from scope: fetched through the item source,
     * mapped through ItemMapper, and loaded through the content loader.
     */
    @Override
    public final ze46XsQ6iPkGq.I2PD9V2IDH05cMqINC.IbdEVijDetAbiqj1 pUGEtkWotDEKoDwFEIg(QlLd4PbezI57T5e.laNd6n4BQArGs0g.j3nLbCIVQYxrJ2MN9pFx2 scope) {
        AdPresenter adPresenter = this.presenter;
        lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.y0jIMXGwzdvdZA(adPresenter, QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-73939440535378L));
        lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.y0jIMXGwzdvdZA(scope, QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-73892195895122L));
        // Copied to a local so the lambda uses the source read now, not whatever the field holds
        // when the lambda later runs.
        ItemSource itemSource = adPresenter.itemSource;
        QlLd4PbezI57T5e.laNd6n4BQArGs0g.j3nLbCIVQYxrJ2MN9pFx2 fetched = scope.UCenmI8BWbpF12s((QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.thfNyJOpIo5nrw<String, QlLd4PbezI57T5e.laNd6n4BQArGs0g.aI7nHlgdwW1ftsx5>) value -> itemSource.fetch(value));
        QlLd4PbezI57T5e.laNd6n4BQArGs0g.F9SdgkV0v8Rmd6aV valueExtractor = adPresenter.valueExtractor;
        // valueExtractor and contentLoader must be set before this runs; a missing one ends in
        // throw null, which raises a NullPointerException.
        if (valueExtractor == null) {
            lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.Q5BybhGu6YM6j5xtEiFDn(QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-75653132486482L));
            throw null;
        }
        QlLd4PbezI57T5e.laNd6n4BQArGs0g.j3nLbCIVQYxrJ2MN9pFx2 extracted = fetched.bkWkPewoJ4bAySa(valueExtractor);
        // This one value is passed when building primary, mapped and merged.
        lwreqbRDcOIxEvRkHb.nDjYQnbmKXbbrvSe0.rhMgTPN6U0QYOLEENqOgz emptyList = lwreqbRDcOIxEvRkHb.nDjYQnbmKXbbrvSe0.rhMgTPN6U0QYOLEENqOgz.tsatpnQJEYWG0BgaklzF;
        QlLd4PbezI57T5e.laNd6n4BQArGs0g.j3nLbCIVQYxrJ2MN9pFx2 primary = extracted.VPmf8prf1v6ZIG(emptyList)
                .dmjQ9Kyw4ALPSEJ0Rw();
        QlLd4PbezI57T5e.laNd6n4BQArGs0g.j3nLbCIVQYxrJ2MN9pFx2 mapped = scope.UCenmI8BWbpF12s(new ItemMapper(adPresenter))
                .bkWkPewoJ4bAySa(adPresenter.itemTransformer()).VPmf8prf1v6ZIG(emptyList)
                .dmjQ9Kyw4ALPSEJ0Rw();
        ContentLoader contentLoader = adPresenter.contentLoader;
        if (contentLoader == null) {
            lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.Q5BybhGu6YM6j5xtEiFDn(QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-75842111047506L));
            throw null;
        }
        // The same itemTransformer() is applied here as for mapped; contentLoader is held in a
        // local, like itemSource.
        QlLd4PbezI57T5e.laNd6n4BQArGs0g.j3nLbCIVQYxrJ2MN9pFx2 loaded = scope.UCenmI8BWbpF12s((QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.thfNyJOpIo5nrw<String, QlLd4PbezI57T5e.laNd6n4BQArGs0g.aI7nHlgdwW1ftsx5>) value -> contentLoader.load(value))
                .bkWkPewoJ4bAySa(adPresenter.itemTransformer());
        // The loaded stream is preceded by an empty list.
        QlLd4PbezI57T5e.laNd6n4BQArGs0g.j3nLbCIVQYxrJ2MN9pFx2 merged = QlLd4PbezI57T5e.laNd6n4BQArGs0g.j3nLbCIVQYxrJ2MN9pFx2.y0jIMXGwzdvdZA(new QlLd4PbezI57T5e.laNd6n4BQArGs0g.YsgtlpnwRsirwm424D.iphOG8ssuoAXt.laNd6n4BQArGs0g.Hq1CcnfUe4XJ1(emptyList),
                loaded).dmjQ9Kyw4ALPSEJ0Rw();
        return mapped.ejzPpeW6qvpFNcZ2kQxWx(merged, new MappedEndSelector(mapped), new MergedEndSelector(merged),
                ResultCombiner.INSTANCE).tsatpnQJEYWG0BgaklzF(new PrimaryStreamMapper(primary));
    }
}
