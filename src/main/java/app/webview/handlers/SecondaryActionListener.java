/*
 * Wraps a Boolean callback as a no-argument function that calls it with false; the class is not
 * final, so DismissListener reuses the same answer.
 */
package app.webview.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The dialog's deny button: the decision is no.
 */
public class SecondaryActionListener implements Function0<Unit> {
    private final Function1<Boolean, Unit> decision;

    public SecondaryActionListener(Function1<Boolean, Unit> decision) {
        this.decision = decision;
    }

    @Override
    public Unit invoke() {
        decision.invoke(false);
        return Unit.INSTANCE;
    }
}
