/*
 * Each tap puts a fresh fragment of the section's class into the container. The change is pushed
 * on the back stack, so Back returns to whatever was shown before.
 */
package web.browser.network.settings.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import web.browser.network.settings.fragment.BookmarkSettingsFragment;
import web.browser.network.settings.fragment.DisplaySettingsFragment;
import web.browser.network.settings.fragment.ParentalControlSettingsFragment;
import web.browser.network.settings.fragment.PrivacySettingsFragment;

/**
 * Lists the settings sections; each button opens its section below the list.
 */
public class SettingsActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        openOnClick(R.id.settings_bookmarks, BookmarkSettingsFragment.class);
        openOnClick(R.id.settings_display, DisplaySettingsFragment.class);
        openOnClick(R.id.settings_parental, ParentalControlSettingsFragment.class);
        openOnClick(R.id.settings_privacy, PrivacySettingsFragment.class);
    }

    private void openOnClick(int buttonId, Class<? extends Fragment> section) {
        // Replacing by class makes the fragment manager create the fragment through its
        // no-argument constructor. Each section class must therefore keep a public one, and that
        // constructor also supplies its layout.
        findViewById(buttonId).setOnClickListener(view -> getSupportFragmentManager().beginTransaction()
                .replace(R.id.settings_container, section, null).addToBackStack(null).commit());
    }
}
