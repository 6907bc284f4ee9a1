/*
 * Forwards a view click to the presenter's clickHandler, passing the Tag stored on the view.
 */
package app.binding;

import android.view.View;

import app.model.Tag;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import protect.strings.decoder.StringDecoder;

public final class TagClickListener implements View.OnClickListener {
    public final AdPresenter presenter;

    public TagClickListener(AdPresenter adPresenter) {
        this.presenter = adPresenter;
    }

    @Override
    public final void onClick(View view) {
        AdPresenter adPresenter = this.presenter;
        Intrinsics.checkNotNullParameter(adPresenter, StringDecoder.decode(-76421931632466L));
        Function1 clickHandler = adPresenter.clickHandler;
        // With no handler set, the click is ignored.
        if (clickHandler != null) {
            Object tag = view.getTag();
            // The view's tag must be non-null and a Tag; a null tag throws a NullPointerException,
            // another type a ClassCastException.
            Intrinsics.checkNotNull(tag, StringDecoder.decode(-76443406468946L));
            clickHandler.invoke((Tag) tag);
        }
    }
}
