/*
 * Shows the proxy modes as a radio group and checks the button at the index from the intent, or
 * else at the stored mode's ordinal. A new check stores the ProxyMode at that button's position
 * and closes the screen.
 */
package web.browser.network.wood.launcher;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatActivity;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import app.browser.core.model.ProxyMode;
import app.browser.core.settings.AppSettings;
import app.network.ActivityComponent;
import lib.common.ui.inject.accessors.SettingsAccessor;
import protect.strings.decoder.StringDecoder;

/**
 * Chooses the proxy mode. The buttons stand in ProxyMode's order; the browser menu passes the
 * current mode's index (0 NONE, 1 AUTO, 2 ALL), otherwise the stored mode is shown. A choice is
 * stored and closes the screen.
 */
public class ModeActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mode_activity);
        AppSettings settings = ((ActivityComponent) SettingsAccessor.getComponent(this)).settingsProvider.get();
        // The extra takes precedence over the stored mode, which is used only when the intent
        // lacks the extra.
        int mode = getIntent().getIntExtra(StringDecoder.decode(-43105870317394L), settings.proxyMode().ordinal());
        RadioGroup group = findViewById(R.id.mode_group);
        ((RadioButton) group.getChildAt(mode)).setChecked(true);
        // The listener is attached after the initial check, so that check neither stores a mode
        // nor closes the screen.
        group.setOnCheckedChangeListener((radioGroup, checkedId) -> {
            // The button's position in the group picks the mode, not its id: the third child gives
            // ProxyMode.values()[2].
            settings.setProxyMode(ProxyMode.values()[radioGroup.indexOfChild(radioGroup.findViewById(checkedId))]);
            finish();
        });
    }
}
