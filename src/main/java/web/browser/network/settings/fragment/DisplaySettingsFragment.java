/*
 * A tap on the display-mode row opens a single-choice dialog that lists every DisplayMode by its
 * enum name, with the current mode checked. Choosing one runs DisplayChangeListener for that mode
 * and closes the dialog.
 */
package web.browser.network.settings.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import ads.callbacks.core.DisplayMode;
import ads.callbacks.core.settings.actions.DisplayChangeListener;
import app.browser.core.settings.AppSettings;
import app.network.ActivityComponent;
import lib.common.ui.inject.accessors.SettingsAccessor;

/**
 * Offers the display modes; the chosen one goes to DisplayChangeListener.
 */
public class DisplaySettingsFragment extends Fragment {
    public DisplaySettingsFragment() {
        super(R.layout.settings_display);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.settings_display_mode).setOnClickListener(v -> {
            DisplayMode[] modes = DisplayMode.values();
            String[] names = new String[modes.length];
            // values() returns the modes in ordinal order. So index i here, the checked ordinal
            // and the dialog's which all name the same mode.
            for (int i = 0; i < modes.length; i++) {
                names[i] = modes[i].name();
            }
            new AlertDialog.Builder(requireContext()).setTitle(R.string.settings_display_mode)
                    .setSingleChoiceItems(names, getSettings().getDisplayMode().ordinal(), (dialog, which) -> {
                        new DisplayChangeListener(modes[which], this).onClick(dialog, which);
                        dialog.dismiss();
                    }).show();
        });
    }

    public AppSettings getSettings() {
        // The settings are fetched from the component on every call rather than cached.
        return ((ActivityComponent) SettingsAccessor.getComponent(requireContext())).settingsProvider.get();
    }
}
