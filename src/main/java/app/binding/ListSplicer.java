package app.binding;

import java.util.List;

import app.config.ConfigProvider;

public final class ListSplicer implements QlLd4PbezI57T5e.laNd6n4BQArGs0g.uN1LMoBqTzL9zad.thfNyJOpIo5nrw {
    public final AdPresenter owner;

    public ListSplicer(AdPresenter adPresenter) {
        this.owner = adPresenter;
    }

    @Override
    public final Object apply(Object it) {
        AdPresenter adPresenter = this.owner;
        // The triple's fields are taken as the first, second and third lists; the result joins
        // their parts in that order.
        lwreqbRDcOIxEvRkHb.lY23iMnaTgef triple = (lwreqbRDcOIxEvRkHb.lY23iMnaTgef) it;
        lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.y0jIMXGwzdvdZA(adPresenter, QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-73870721058642L));
        lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.y0jIMXGwzdvdZA(triple, QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-73823476418386L));
        List list = (List) triple.tsatpnQJEYWG0BgaklzF;
        List list2 = (List) triple.y0jIMXGwzdvdZA;
        List list3 = (List) triple.UCenmI8BWbpF12s;
        ConfigProvider configProvider = adPresenter.configProvider;
        if (configProvider == null) {
            lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.Q5BybhGu6YM6j5xtEiFDn(QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-74845678634834L));
            throw null;
        }
        // Split the available slots between the three lists.
        int total = configProvider.getConfig().slotCount + 3;
        // The first list gets total minus up to 2 places held for the second list and up to 1 for
        // the third. For example, slotCount 7 gives total 10, and sizes 20, 5 and 4 give counts 7,
        // 2 and 1.
        int secondSize = list2.size();
        int afterSecond = total - (2 > secondSize ? secondSize : 2);
        int thirdSize = list3.size();
        int firstCount = afterSecond - (1 <= thirdSize ? 1 : thirdSize);
        int firstSize = list.size();
        int afterFirst = total - (firstCount <= firstSize ? firstCount : firstSize);
        int thirdSizeAgain = list3.size();
        // The second count is what the first list leaves, minus up to 1 for the third. Short lists
        // leave more room to the others: sizes 3, 1 and 0 give counts 9, 7 and 6.
        int secondCount = afterFirst - (1 > thirdSizeAgain ? thirdSizeAgain : 1);
        int firstSizeAgain = list.size();
        int afterFirstAgain = total - (firstCount <= firstSizeAgain ? firstCount : firstSizeAgain);
        int secondSizeAgain = list2.size();
        // The third count is whatever the first two lists actually use leaves over.
        int thirdCount = afterFirstAgain - (secondCount <= secondSizeAgain ? secondCount : secondSizeAgain);
        lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.tsatpnQJEYWG0BgaklzF(list, QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-74746894387026L));
        List firstPart = lwreqbRDcOIxEvRkHb.nDjYQnbmKXbbrvSe0.dy3qBxp9Gn9keH.ExgLIzTi1MjEUHO(list, firstCount);
        lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.tsatpnQJEYWG0BgaklzF(list2, QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-74721124583250L));
        List firstTwoParts = lwreqbRDcOIxEvRkHb.nDjYQnbmKXbbrvSe0.dy3qBxp9Gn9keH.oyPCraEhW9o1Kli(firstPart,
                lwreqbRDcOIxEvRkHb.nDjYQnbmKXbbrvSe0.dy3qBxp9Gn9keH.ExgLIzTi1MjEUHO(list2, secondCount));
        lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.tsatpnQJEYWG0BgaklzF(list3, QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-74686764844882L));
        return lwreqbRDcOIxEvRkHb.nDjYQnbmKXbbrvSe0.dy3qBxp9Gn9keH.oyPCraEhW9o1Kli(firstTwoParts,
                lwreqbRDcOIxEvRkHb.nDjYQnbmKXbbrvSe0.dy3qBxp9Gn9keH.ExgLIzTi1MjEUHO(list3, thirdCount));
    }
}
