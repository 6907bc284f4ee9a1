package web.browser.network.wood.launcher;

import android.app.Activity;

/**
 * Minimal stand-in until the launcher's proxy-mode screen is merged (that version replaces this file).
 */
public class ModeActivity extends Activity {
}
