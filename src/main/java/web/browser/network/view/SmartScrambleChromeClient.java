/*
 * Turns page permission prompts into dialogs. A request whose resources the origin was granted
 * before passes straight away. Otherwise its resources are mapped to Android permissions, and a
 * dialog task carries a decision that goes through checkPermissions whenever Android permissions
 * are involved. Missing Android permissions are requested from the activity, and the answer
 * returns through onRequestPermissionsResult to the single pending block.
 */
package web.browser.network.view;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Message;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.xnx.browser.proxy.vpn.jampargeu.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.browser.menu.LinkOpener;
import app.pages.provider.CheckAndGrantAction;
import app.pages.provider.GrantOrDenyAction;
import app.pages.provider.OriginPermissionChecker;
import app.pages.provider.PermissionCache;
import app.webview.handlers.CookieRequest;
import app.webview.handlers.ForegroundActionClickListener;
import app.webview.handlers.GeolocationAllowListener;
import app.webview.handlers.GeolocationAllowListener2;
import app.webview.handlers.JoinAndShowDialogTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tab's browser client: hands progress, title and favicon to the tab, asks the user about a
 * page's location and camera/microphone requests, and offers a page's new window as a new tab.
 * It also checks that the app holds the Android permissions a granted request needs.
 */
public class SmartScrambleChromeClient extends WebChromeClient implements OriginPermissionChecker {
    /**
     * onRequestPermissionsResult takes no request code. Whoever receives the activity's result
     * must match this code before passing the grants on.
     */
    public static final int PERMISSION_REQUEST = 7;

    public final Activity activity;
    public final LinkOpener linkOpener;
    private final CookieRequest tab;
    /** What the user granted, by page origin. */
    private final PermissionCache permissionCache = new PermissionCache();
    /**
     * The one block waiting for the user's answer to an Android permission request.
     * checkPermissions sets it and onRequestPermissionsResult clears it.
     */
    private Function1<? super Boolean, Unit> pendingCheck;

    public SmartScrambleChromeClient(CookieRequest tab) {
        this.tab = tab;
        // The activity and the link opener are read from the tab once, here.
        activity = tab.activity;
        linkOpener = tab.activity.linkOpener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        tab.onProgress(newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        tab.onTitle(title);
    }

    @Override
    public void onReceivedIcon(WebView view, Bitmap icon) {
        tab.onIcon(icon);
    }

    /** The answer is kept by the WebView for the origin. */
    @Override
    public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
        tab.activity.showDialog(new AlertDialog.Builder(activity)
                .setTitle(R.string.location_title)
                .setMessage(activity.getString(R.string.location_message, origin))
                .setPositiveButton(R.string.a5, new GeolocationAllowListener2(callback, origin, true))
                .setNegativeButton(R.string.ag, new GeolocationAllowListener(callback, origin, true)));
    }

    /** Resources granted to the origin before pass at once; the others are asked for. */
    @Override
    public void onPermissionRequest(PermissionRequest request) {
        String origin = request.getOrigin().toString();
        String[] resources = request.getResources();
        HashSet<String> granted = permissionCache.getGrantedOrigins().get(origin);
        // Example: an origin granted video capture earlier that now asks for video and audio fails
        // containsAll and gets the dialog. With a cache entry present, an empty resource list
        // always passes.
        if (granted != null && granted.containsAll(Arrays.asList(resources))) {
            request.grant(resources);
            return;
        }
        Set<String> permissions = new HashSet<>();
        // Only video and audio capture map to Android permissions; any other resource adds none. A
        // request with no mapped resource gets the plain grant-or-deny decision, with no
        // permission check.
        for (String resource : resources) {
            if (PermissionRequest.RESOURCE_VIDEO_CAPTURE.equals(resource)) {
                permissions.add(Manifest.permission.CAMERA);
            } else if (PermissionRequest.RESOURCE_AUDIO_CAPTURE.equals(resource)) {
                permissions.add(Manifest.permission.RECORD_AUDIO);
            }
        }
        Function1<Boolean, Unit> decision = permissions.isEmpty() ? new GrantOrDenyAction(request, resources)
                : new CheckAndGrantAction(this, permissions, request, permissionCache, origin, resources);
        // runOnUiThread runs the task at once when already on the UI thread and posts it
        // otherwise, because the dialog must be built there.
        activity.runOnUiThread(new JoinAndShowDialogTask(resources, this, origin, decision));
    }

    /** Answers true when the app holds the Android permissions, asking the user for the missing ones. */
    @Override
    public void checkPermissions(Set<String> permissions, Function1<? super Boolean, Unit> block) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // An empty set, or one the app already holds in full, answers true at once without a
        // system prompt.
        if (missing.isEmpty()) {
            block.invoke(true);
            return;
        }
        pendingCheck = block;
        ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), PERMISSION_REQUEST);
    }

    /** The user's answer to the Android permissions asked for by checkPermissions. */
    public void onRequestPermissionsResult(int[] grantResults) {
        if (pendingCheck == null) {
            return;
        }
        boolean allGranted = true;
        for (int result : grantResults) {
            allGranted &= result == PackageManager.PERMISSION_GRANTED;
        }
        Function1<? super Boolean, Unit> block = pendingCheck;
        // Clearing before invoking lets the block start another check without its new pending
        // block being wiped.
        pendingCheck = null;
        block.invoke(allGranted);
    }

    /** A link that opens a new window is offered as a new tab; the page gets no window. */
    @Override
    public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        // getExtra gives the hit-test extra, such as a link's URL, for the last touched element.
        // When there is none it is null and nothing is offered.
        String url = view.getHitTestResult().getExtra();
        if (url != null) {
            Snackbar.make(view, R.string.new_window, Snackbar.LENGTH_LONG)
                    .setAction(R.string.open_window, new ForegroundActionClickListener(this, url)).show();
        }
        // Returning false tells the WebView that no window was created, so resultMsg is never
        // sent.
        return false;
    }
}
