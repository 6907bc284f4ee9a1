package app.binding;

import android.view.View;

import app.model.Tag;

/**
 * Forwards a view click to the presenter's click handler, passing the view's tag.
 */
public final class TagClickListener implements View.OnClickListener {
    public final AdPresenter callback;

    public TagClickListener(AdPresenter adPresenter) {
        this.callback = adPresenter;
    }

    @Override
    public final void onClick(View view) {
        AdPresenter adPresenter = this.callback;
        lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.y0jIMXGwzdvdZA(adPresenter, QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-76421931632466L));
        lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.laNd6n4BQArGs0g.mVNiSlvz1zC49Gv clickHandler = adPresenter.clickHandler;
        // With no handler set, the click is dropped silently.
        if (clickHandler != null) {
            Object tag = view.getTag();
            lwreqbRDcOIxEvRkHb.MiLKije5us23bNOEb1Zxy.YmixuOpjdth7kK.JODxvLuPChwGofY.Jowo5fqyvLmZ(tag, QlLd4PbezI57T5e.G0lyDbWz6B4.G0lyDbWz6B4.IbdEVijDetAbiqj1.pUGEtkWotDEKoDwFEIg(-76443406468946L));
            // The tag must be a Tag; any other type throws ClassCastException here.
            clickHandler.invoke((Tag) tag);
        }
    }
}
