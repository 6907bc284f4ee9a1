/*
 * Each tap on the PIN row opens a dialog with a fresh numeric field. OK hands that field, this
 * fragment, PinMode.PIN and the summary updater to ParentalPinConfirmListener, and Cancel just
 * closes the dialog.
 */
package web.browser.network.settings.fragment;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import ads.callbacks.core.options.PinMode;
import ads.callbacks.core.settings.actions.ParentalPinConfirmListener;
import app.browser.core.settings.AppSettings;
import app.network.ActivityComponent;
import lib.common.ui.inject.accessors.SettingsAccessor;

/**
 * Sets the parental-control PIN through a dialog; the row's summary follows.
 */
public class ParentalControlSettingsFragment extends Fragment {
    public ParentalControlSettingsFragment() {
        super(R.layout.settings_parental);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // One updater is made per created view and shared by every dialog opened from it.
        SummaryUpdater updater = new SummaryUpdater(view.findViewById(R.id.settings_pin_summary));
        view.findViewById(R.id.settings_pin).setOnClickListener(v -> {
            EditText pin = new EditText(requireContext());
            pin.setId(android.R.id.edit);
            // The keyboard offers digits, and the typed digits are masked.
            pin.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            // A new listener per dialog binds OK to that dialog's own field.
            new AlertDialog.Builder(requireContext()).setTitle(R.string.settings_pin).setView(pin)
                    .setPositiveButton(android.R.string.ok, new ParentalPinConfirmListener(pin, this, PinMode.PIN, updater))
                    .setNegativeButton(android.R.string.cancel, null).show();
        });
    }

    public AppSettings getSettings() {
        // Each call asks the component's provider again; nothing is cached here.
        return ((ActivityComponent) SettingsAccessor.getComponent(requireContext())).settingsProvider.get();
    }
}
