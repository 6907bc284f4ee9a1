/*
 * Wraps a Boolean callback as a no-argument function: invoke calls it with true and returns Unit
 * so it fits Kotlin's Function0.
 */
package app.webview.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The dialog's allow button: the decision is yes.
 */
public final class PrimaryActionListener implements Function0<Unit> {
    private final Function1<Boolean, Unit> decision;

    public PrimaryActionListener(Function1<Boolean, Unit> decision) {
        this.decision = decision;
    }

    @Override
    public Unit invoke() {
        decision.invoke(true);
        return Unit.INSTANCE;
    }
}
