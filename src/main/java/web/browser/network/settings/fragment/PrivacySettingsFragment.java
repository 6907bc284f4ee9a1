/*
 * When the view is created, the fragment reads the stored AdType once and shows its enum name in
 * the summary. It then hands itself to the task behind each button. The adType field and
 * getUpdater expose that state publicly.
 */
package web.browser.network.settings.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import ads.callbacks.AdType;
import ads.callbacks.core.settings.actions.PrivacyDialogTask;
import ads.callbacks.core.settings.actions.PrivacyToastTask;
import app.network.ActivityComponent;
import lib.common.ui.inject.accessors.SettingsAccessor;

/**
 * The privacy section: a row whose dialog offers the themes, and a button that confirms with a
 * toast.
 */
public class PrivacySettingsFragment extends Fragment {
    public AdType adType;
    private SummaryUpdater updater;

    public PrivacySettingsFragment() {
        super(R.layout.settings_privacy);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Both fields are set only here, so they are null before the view exists and are replaced
        // whenever it is recreated.
        adType = ((ActivityComponent) SettingsAccessor.getComponent(requireContext())).settingsProvider.get().getAdType();
        updater = new SummaryUpdater(view.findViewById(R.id.settings_privacy_summary));
        updater.updateSummary(adType.name());
        view.findViewById(R.id.settings_privacy_dialog).setOnClickListener(v -> new PrivacyDialogTask(this).run());
        view.findViewById(R.id.settings_privacy_toast).setOnClickListener(v -> new PrivacyToastTask(this).run());
    }

    public SummaryUpdater getUpdater() {
        return updater;
    }
}
