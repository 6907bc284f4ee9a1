/*
 * Inherits invoke from SecondaryActionListener, which passes false to the decision callback; only
 * the class differs.
 */
package app.webview.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The dialog closed without an answer: the decision is no, as with the deny button.
 */
public final class DismissListener extends SecondaryActionListener {
    public DismissListener(Function1<Boolean, Unit> decision) {
        super(decision);
    }
}
