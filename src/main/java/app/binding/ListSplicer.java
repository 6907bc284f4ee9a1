package app.binding;

import java.util.List;

import app.config.ConfigProvider;

import io.reactivex.functions.Function;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import protect.strings.decoder.StringDecoder;

public final class ListSplicer implements Function {
    public final AdPresenter owner;

    public ListSplicer(AdPresenter adPresenter) {
        this.owner = adPresenter;
    }

    @Override
    public final Object apply(Object it) {
        AdPresenter adPresenter = this.owner;
        // The triple's fields are taken as the first, second and third lists; the result joins
        // their parts in that order.
        Triple triple = (Triple) it;
        Intrinsics.checkNotNullParameter(adPresenter, StringDecoder.decode(-73870721058642L));
        Intrinsics.checkNotNullParameter(triple, StringDecoder.decode(-73823476418386L));
        List list = (List) triple.getFirst();
        List list2 = (List) triple.getSecond();
        List list3 = (List) triple.getThird();
        ConfigProvider configProvider = adPresenter.configProvider;
        if (configProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-74845678634834L));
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
        Intrinsics.checkNotNullExpressionValue(list, StringDecoder.decode(-74746894387026L));
        List firstPart = CollectionsKt.take(list, firstCount);
        Intrinsics.checkNotNullExpressionValue(list2, StringDecoder.decode(-74721124583250L));
        List firstTwoParts = CollectionsKt.plus(firstPart,
                CollectionsKt.take(list2, secondCount));
        Intrinsics.checkNotNullExpressionValue(list3, StringDecoder.decode(-74686764844882L));
        return CollectionsKt.plus(firstTwoParts,
                CollectionsKt.take(list3, thirdCount));
    }
}
