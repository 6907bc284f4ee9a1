/*
 * Both builders turn ActionItem values into AlertDialog choices, using each item's visible flag,
 * title resource and onClick.
 */
package app.browser.ui.menu;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.browser.menu.ActionItem;
import kotlin.jvm.functions.Function0;

/**
 * Shows the browser's small confirmation dialogs: a title, a message formatted with its arguments, and up to two
 * buttons that run their ActionItem's onClick.
 */
public final class MenuDialogs {
    private MenuDialogs() {
    }

    /**
     * Cancelling with back or a touch outside runs onCancel; a button press dismisses without
     * cancelling, so only that button's onClick runs. A hidden item adds no button, so with both
     * hidden the dialog can only be cancelled.
     */
    public static AlertDialog show(Activity activity, int titleRes, int messageRes, Object[] messageArgs,
            ActionItem positive, ActionItem negative, Function0<?> onCancel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setMessage(activity.getString(messageRes, messageArgs))
                .setOnCancelListener(dialog -> onCancel.invoke());
        if (positive.getVisible()) {
            builder.setPositiveButton(positive.getTitleRes(), (dialog, which) -> positive.getOnClick().invoke());
        }
        if (negative.getVisible()) {
            builder.setNegativeButton(negative.getTitleRes(), (dialog, which) -> negative.getOnClick().invoke());
        }
        return builder.show();
    }

    /** A list of actions under a title; a tap runs the action and closes the dialog. */
    public static AlertDialog show(Activity activity, CharSequence title, List<ActionItem> items) {
        // Hidden items are dropped before the labels are built, so the tapped index counts only
        // the shown items. Example: items A (hidden), B and C give labels B and C, and a tap at
        // index 0 runs B.
        List<ActionItem> shown = new ArrayList<>();
        for (ActionItem item : items) {
            if (item.getVisible()) {
                shown.add(item);
            }
        }
        CharSequence[] labels = new CharSequence[shown.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = activity.getString(shown.get(i).getTitleRes());
        }
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(labels, (dialog, which) -> shown.get(which).getOnClick().invoke())
                .show();
    }
}
