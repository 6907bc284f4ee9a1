/*
 * Shows a single-choice dialog over every AdType constant, labelled with its enum name in
 * declaration order, so a list position equals the ordinal and the given type starts checked.
 * Picking one writes it through the component's settings provider as the theme mode, sets the
 * summary text and closes the dialog. showToast shows a short toast from a string resource.
 */
package ui.widget.dialog.common.util;

import android.content.Context;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import ads.callbacks.AdType;
import app.network.ActivityComponent;
import lib.common.ui.inject.accessors.SettingsAccessor;
import web.browser.network.settings.fragment.SummaryUpdater;

/**
 * The settings screens' dialog and toast.
 */
public final class AdPreferences {
    private AdPreferences() {
    }

    /**
     * Offers the themes with the given one checked; the chosen one is stored as the theme setting and
     * its name becomes the summary.
     */
    public static void show(FragmentActivity activity, AdType adType, SummaryUpdater updater) {
        AdType[] types = AdType.values();
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = types[i].name();
        }
        new AlertDialog.Builder(activity).setSingleChoiceItems(names, adType.ordinal(), (dialog, which) -> {
            ((ActivityComponent) SettingsAccessor.getComponent(activity)).settingsProvider.get().setThemeMode(types[which]);
            updater.updateSummary(names[which]);
            dialog.dismiss();
        }).show();
    }

    public static void showToast(Context context, int textId) {
        Toast.makeText(context, textId, Toast.LENGTH_SHORT).show();
    }
}
