/*
 * Builds one list from the three lists in a Triple by taking the leading items of bookmarks, then
 * history, then suggestions. Each count is worked out from the other lists' sizes, so slots one
 * list cannot fill pass to the next. The slot budget comes from the presenter's config.
 */
package app.binding;

import java.util.List;

import app.config.ConfigProvider;

import io.reactivex.functions.Function;
import kotlin.Triple;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import protect.strings.decoder.StringDecoder;

public final class ListSplicer implements Function {
    public final AdPresenter presenter;

    public ListSplicer(AdPresenter adPresenter) {
        this.presenter = adPresenter;
    }

    @Override
    public final Object apply(Object lists) {
        AdPresenter adPresenter = this.presenter;
        Triple triple = (Triple) lists;
        Intrinsics.checkNotNullParameter(adPresenter, StringDecoder.decode(-73870721058642L));
        Intrinsics.checkNotNullParameter(triple, StringDecoder.decode(-73823476418386L));
        List bookmarks = (List) triple.getFirst();
        List history = (List) triple.getSecond();
        List suggestions = (List) triple.getThird();
        ConfigProvider configProvider = adPresenter.configProvider;
        if (configProvider == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(-74845678634834L));
            throw null;
        }
        // Split the available slots between the three lists.
        int total = configProvider.getConfig().slotCount + 3;
        int secondSize = history.size();
        // Keeps up to two slots back for history: with total 8 (slotCount 5) and 10 history items,
        // afterSecond is 6.
        int afterSecond = total - (2 > secondSize ? secondSize : 2);
        int thirdSize = suggestions.size();
        // Also keeps up to one slot back for suggestions, so with 4 suggestions bookmarks may take
        // at most 5.
        int firstCount = afterSecond - (1 <= thirdSize ? 1 : thirdSize);
        int firstSize = bookmarks.size();
        // Only bookmarks actually present are charged: with 3 bookmarks, afterFirst is 8 - 3 = 5.
        int afterFirst = total - (firstCount <= firstSize ? firstCount : firstSize);
        int thirdSizeAgain = suggestions.size();
        // History gets what bookmarks left, less one slot for suggestions: 5 - 1 = 4.
        int secondCount = afterFirst - (1 > thirdSizeAgain ? thirdSizeAgain : 1);
        int firstSizeAgain = bookmarks.size();
        int afterFirstAgain = total - (firstCount <= firstSizeAgain ? firstCount : firstSizeAgain);
        int secondSizeAgain = history.size();
        // Suggestions get what bookmarks and history left: 5 - min(4, 10) = 1, giving 3 + 4 + 1 =
        // 8 items.
        int thirdCount = afterFirstAgain - (secondCount <= secondSizeAgain ? secondCount : secondSizeAgain);
        Intrinsics.checkNotNullExpressionValue(bookmarks, StringDecoder.decode(-74746894387026L));
        // take keeps the leading items in order and returns the whole list when the count exceeds
        // its size.
        List firstPart = CollectionsKt.take(bookmarks, firstCount);
        Intrinsics.checkNotNullExpressionValue(history, StringDecoder.decode(-74721124583250L));
        List firstTwoParts = CollectionsKt.plus(firstPart,
                CollectionsKt.take(history, secondCount));
        Intrinsics.checkNotNullExpressionValue(suggestions, StringDecoder.decode(-74686764844882L));
        return CollectionsKt.plus(firstTwoParts,
                CollectionsKt.take(suggestions, thirdCount));
    }
}
