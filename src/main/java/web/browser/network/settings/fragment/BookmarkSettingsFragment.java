/*
 * A button launches the system content picker, filtered to JSON. The chosen URI is opened and its
 * stream is passed through BookmarkJsonImporter, and a toast reports success or failure.
 */
package web.browser.network.settings.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;

import com.xnx.browser.proxy.vpn.jampargeu.R;

import ads.callbacks.core.settings.actions.BookmarkJsonImporter;
import io.reactivex.Single;
import ui.widget.dialog.common.util.AdPreferences;

/**
 * Imports settings from a JSON file the user picks.
 */
public class BookmarkSettingsFragment extends Fragment {
    /**
     * The launcher is registered in a field initializer because registration must happen before
     * the fragment is created. A null URI means the user left the picker without choosing.
     */
    private final ActivityResultLauncher<String> picker = registerForActivityResult(new ActivityResultContracts.GetContent(), uri -> {
        if (uri != null) {
            importSettings(uri);
        }
    });

    public BookmarkSettingsFragment() {
        super(R.layout.settings_bookmarks);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        view.findViewById(R.id.settings_import).setOnClickListener(v -> picker.launch("application/json"));
    }

    @SuppressWarnings("unchecked")
    private void importSettings(Uri uri) {
        // No scheduler is set, so opening, import and toast all run on the thread that delivers
        // the picker result. A null stream from openInputStream becomes an error and brings the
        // failure toast.
        Single.fromCallable(() -> requireContext().getContentResolver().openInputStream(uri))
                .map(new BookmarkJsonImporter(this))
                .subscribe(done -> AdPreferences.showToast(requireContext(), R.string.settings_imported),
                        error -> AdPreferences.showToast(requireContext(), R.string.settings_import_failed));
    }

    /** The context whose preference file the import writes. */
    public Context getSettingsHolder() {
        return requireContext();
    }
}
