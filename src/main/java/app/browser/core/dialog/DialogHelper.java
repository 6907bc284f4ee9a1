/*
 * Caps a dialog's width: with density 2 on a 1080-pixel screen, the width is min(1080, 960) = 960
 * pixels, and the height wraps its content.
 */
package app.browser.core.dialog;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;

/**
 * Sizes a shown dialog: the screen's width, at most 480dp on wide screens.
 */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static void setUpDialog(Activity activity, AlertDialog dialog) {
        Window window = dialog.getWindow();
        // A null window leaves the dialog as it is.
        if (window != null) {
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            window.setLayout(Math.min(metrics.widthPixels, (int) (480 * metrics.density)), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
