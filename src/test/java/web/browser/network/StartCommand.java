/*
 * Boots the app under Robolectric with a LocalServer listening on the configured base URL's port.
 * It then follows each activity the current screen starts and prints the visible view tree of the
 * final screen, plus any dialog still showing. start drives the flow, and open builds and fully
 * sets up each activity from its intent. print walks views depth-first and calls idName to turn
 * numeric ids into resource entry names. The server is stopped in finally, so a screen that throws
 * still frees the port.
 */
package web.browser.network;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.net.URI;
import java.time.Duration;

import localserver.LocalServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.browser.core.ads.AppConfig;

/**
 * The start command (not a test; see README): starts the stand-in server at AppConfig.baseUrl,
 * launches the manifest's launcher activity, follows the screens it opens while the main looper
 * runs, and prints what the last screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartCommand {
    @Test
    public void start() throws Exception {
        // The port comes from the base URL itself, so the app's own requests, which use
        // AppConfig.baseUrl unchanged, reach this server; a base URL ending in :8080 binds port
        // 8080.
        LocalServer server = LocalServer.start(AppConfig.baseUrl, URI.create(AppConfig.baseUrl).getPort());
        try {
            Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            Activity screen = open(launch);
            // 300 rounds of a 10 ms sleep plus a looper idle give background threads about three
            // seconds of wall time to post their work. Each round checks only the current screen
            // for a started intent, so a chain of screens is followed one hop per round.
            for (int i = 0; i < 300; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
                Intent next = shadowOf(screen).getNextStartedActivity();
                // The earlier screen is left as it is; from here on only the newest one is checked
                // for further starts.
                if (next != null) screen = open(next);
            }
            // Advances the main looper's clock by six seconds, so messages posted with delays up
            // to that length run before anything is printed.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
            System.out.println("Screen: " + screen.getClass().getName());
            print(screen.findViewById(android.R.id.content));
            // The latest dialog may belong to an earlier screen or may already be dismissed; the
            // isShowing check keeps a closed one out of the printout.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                print(dialog.findViewById(android.R.id.content));
            }
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The intent must name a component; an implicit intent has a null getComponent and would
        // throw NullPointerException here.
        Class<Activity> type = (Class<Activity>) Class.forName(intent.getComponent().getClassName());
        // setup runs create, start, postCreate, resume and visible, so the returned activity
        // already has its content views attached.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(View view) {
        // isShown is false when this view or any ancestor is not visible or not attached, so a
        // hidden subtree is skipped whole, children included.
        if (!view.isShown()) return;
        // View.NO_ID is -1, so views without an id skip the resource lookup.
        String id = view.getId() > 0 ? idName(view) : null;
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // An id entry "title" with text "Hi" prints as title "Hi"; an id with no text leaves a
        // trailing space that trim removes. A view with neither prints nothing, but its children
        // are still visited.
        String line = (id == null ? "" : id + " ") + (text == null || text.length() == 0 ? "" : "\"" + text + "\"");
        if (!line.isEmpty()) System.out.println("  " + line.trim());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }

    private static String idName(View view) {
        try {
            // Ids with no resource entry, such as ones made with View.generateViewId, make
            // getResourceEntryName throw Resources.NotFoundException; they fall back to null and
            // print no id.
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
