/*
 * Drives SettingsActivity's sections under Robolectric. open taps a section entry and returns the
 * fragment in the settings container, click taps a control and returns the newest AlertDialog, and
 * choose picks a list item in that dialog. Each helper idles the main looper after the tap, so
 * fragment transactions and dialog callbacks have run before the assertions. The TemporaryFolder
 * rule holds the JSON file the import test feeds back as a picker result.
 */
package web.browser.network.settings.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ads.callbacks.AdType;
import ads.callbacks.core.DisplayMode;
import app.browser.core.settings.AppSettings;
import protect.strings.decoder.StringDecoder;
import web.browser.network.MainActivity;
import web.browser.network.settings.fragment.BookmarkSettingsFragment;
import web.browser.network.settings.fragment.DisplaySettingsFragment;
import web.browser.network.settings.fragment.ParentalControlSettingsFragment;
import web.browser.network.settings.fragment.PrivacySettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit makes a new instance per test, so this initializer gives every test a freshly set up
     * activity.
     */
    private final SettingsActivity activity = Robolectric.setupActivity(SettingsActivity.class);

    private Fragment open(int sectionId) {
        activity.findViewById(sectionId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Fragment transactions commit through the looper; without the idle above, this lookup
        // could return the previous section's fragment or null.
        return activity.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    private AlertDialog click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private void choose(AlertDialog dialog, int item) {
        ListView list = dialog.getListView();
        // getChildAt needs the dialog's list to have laid out its rows already; the item index is
        // passed as both position and id.
        list.performItemClick(list.getChildAt(item), item, item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aPickedJsonFileIsImportedIntoTheSettingsFile() throws Exception {
        assertTrue(open(R.id.settings_bookmarks) instanceof BookmarkSettingsFragment);
        activity.findViewById(R.id.settings_import).performClick();
        // getNextStartedActivityForResult consumes the request, and receiveResult below reuses
        // this same intent so the result reaches the matching request code.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The int pattern and the two boolean words are hidden: with the stand-in decoder numbers and
        // true/false are stored as text, and only a value equal to the stand-in "boolean" token
        // takes the boolean branch.
        String booleanToken = StringDecoder.decode(-89774984955730L);
        File file = folder.newFile("settings.json");
        // Four values go in: a number, a JSON boolean, a plain string, and a string equal to the
        // decoded token.
        Files.write(file.toPath(), ("{\"count\": 3, \"enabled\": true, \"name\": \"home\", \"flag\": \"" + booleanToken + "\"}")
                .getBytes(StandardCharsets.UTF_8));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        shadowOf(Looper.getMainLooper()).idle();

        // The preferences file name comes from the decoder, the same name the import writes to.
        SharedPreferences stored = activity.getSharedPreferences(StringDecoder.decode(-89959668549458L), Context.MODE_PRIVATE);
        assertEquals("3", stored.getString("count", null));
        assertEquals("true", stored.getString("enabled", null));
        assertEquals("home", stored.getString("name", null));
        // getBoolean with a default of true returns false only when a boolean false is stored
        // under "flag"; a stored String there would throw ClassCastException instead.
        assertFalse(stored.getBoolean("flag", true));
        assertEquals(activity.getString(R.string.settings_imported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void choosingADisplayModeRunsItsListenerAndClosesTheDialog() {
        DisplaySettingsFragment fragment = (DisplaySettingsFragment) open(R.id.settings_display);
        AlertDialog dialog = click(R.id.settings_display_mode);
        // The dialog lists one row per DisplayMode value.
        assertEquals(DisplayMode.values().length, dialog.getListView().getCount());
        // The row position equals the enum ordinal, so this relies on the dialog listing modes in
        // enum order.
        choose(dialog, DisplayMode.STANDARD.ordinal());
        assertFalse(dialog.isShowing());
        assertEquals(DisplayMode.STANDARD, fragment.getSettings().getDisplayMode());
    }

    @Test
    public void theTypedPinIsStoredAndTheSummaryUpdates() {
        assertTrue(open(R.id.settings_parental) instanceof ParentalControlSettingsFragment);
        AlertDialog dialog = click(R.id.settings_pin);
        ((EditText) dialog.findViewById(android.R.id.edit)).setText("4321");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        AppSettings settings = new AppSettings(activity);
        // Reads the PIN through its delegate, passing the property entry at index 1 that the
        // delegate expects.
        assertEquals("4321", settings.pinDelegate.getValue(settings, AppSettings.delegatedProperties[1]));
        // The mode name that picks the other summary is hidden, so PinMode.PIN gets this one.
        assertEquals(activity.getString(R.string.bs), ((TextView) activity.findViewById(R.id.settings_pin_summary)).getText().toString());
    }

    @Test
    public void theThemeChosenInThePrivacyDialogIsStoredAndUsedAndTheToastShows() {
        assertTrue(open(R.id.settings_privacy) instanceof PrivacySettingsFragment);
        TextView summary = activity.findViewById(R.id.settings_privacy_summary);
        // LIGHT is the summary before any theme has been chosen.
        assertEquals("LIGHT", summary.getText().toString());
        AlertDialog dialog = click(R.id.settings_privacy_dialog);
        assertTrue(dialog.isShowing());
        // The dialog row is picked by AdType ordinal, so the list must follow AdType's order.
        choose(dialog, AdType.DARK.ordinal());
        assertEquals("DARK", summary.getText().toString());
        AppSettings settings = new AppSettings(activity);
        assertEquals(AdType.DARK, settings.getThemeMode());
        // Reopened, the section shows the stored theme, and a new browser is dark.
        open(R.id.settings_display);
        open(R.id.settings_privacy);
        assertEquals("DARK", ((TextView) activity.findViewById(R.id.settings_privacy_summary)).getText().toString());
        // With ads off, a freshly set up MainActivity reports isLightTheme false, following the
        // stored DARK theme.
        settings.setAdsEnabled(false);
        assertFalse(Robolectric.setupActivity(MainActivity.class).isLightTheme);

        activity.findViewById(R.id.settings_privacy_toast).performClick();
        assertEquals(activity.getString(R.string.jn), ShadowToast.getTextOfLatestToast());
    }
}
