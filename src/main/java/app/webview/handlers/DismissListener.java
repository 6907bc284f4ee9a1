package app.webview.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The dialog closed without an answer: the decision is no.
 */
public final class DismissListener implements Function0<Unit> {
    private final Function1<Boolean, Unit> decision;

    public DismissListener(Function1<Boolean, Unit> decision) {
        this.decision = decision;
    }

    @Override
    public Unit invoke() {
        decision.invoke(false);
        return Unit.INSTANCE;
    }
}
