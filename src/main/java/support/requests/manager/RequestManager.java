/*
 * Keeps one shared manager that checks each permission with ContextCompat and collects the missing
 * ones in the order they were asked for; with none missing, the callback succeeds at once.
 * Otherwise a new Answer is registered with the activity's result registry under a key of its own
 * and launched with the missing permissions only. When the user's choice arrives, the Answer
 * unregisters its launcher and reports the first missing permission that was not granted, or
 * success. For example, asking for camera and microphone with the camera already held launches a
 * request for the microphone alone.
 */
package support.requests.manager;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Runtime permissions: answers at once when every permission is already held, else asks through
 * the host activity's result registry and answers when the user has chosen.
 */
public final class RequestManager {
    private static final RequestManager instance = new RequestManager();
    /**
     * Grows by one with each launched request, so no two registrations share a key and one request
     * cannot replace another's callback.
     */
    private int nextKey;

    public static RequestManager getInstance() {
        return instance;
    }

    /** The host must be a ComponentActivity (an AppCompatActivity) when a permission is missing. */
    public void request(Activity activity, String[] permissions, RequestCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.onSuccess();
            return;
        }
        Answer answer = new Answer(missing, callback);
        // Registering on the registry directly, without a lifecycle owner, is allowed after the
        // activity has started, unlike registerForActivityResult; the registration must then be
        // removed by hand.
        answer.launcher = ((ComponentActivity) activity).getActivityResultRegistry()
                .register("permissions" + nextKey++, new ActivityResultContracts.RequestMultiplePermissions(), answer);
        answer.launcher.launch(missing.toArray(new String[0]));
    }

    private static final class Answer implements ActivityResultCallback<Map<String, Boolean>> {
        final List<String> permissions;
        final RequestCallback callback;
        ActivityResultLauncher<String[]> launcher;

        Answer(List<String> permissions, RequestCallback callback) {
            this.permissions = permissions;
            this.callback = callback;
        }

        @Override
        public void onActivityResult(Map<String, Boolean> granted) {
            // Each key is used once, so the registration is dropped before the result is read.
            launcher.unregister();
            for (String permission : permissions) {
                // A permission missing from the result map counts as refused, since get gives null
                // and only TRUE passes.
                if (!Boolean.TRUE.equals(granted.get(permission))) {
                    callback.onFailure(permission);
                    return;
                }
            }
            callback.onSuccess();
        }
    }
}
