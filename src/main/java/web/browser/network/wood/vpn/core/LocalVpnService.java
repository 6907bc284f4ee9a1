/*
 * Keeps the VPN state in statics: a volatile running flag, the current instance and a
 * copy-on-write listener list. onStartCommand records the instance and marks the service running.
 * disconnectVPN clears the instance, marks the service stopped and stops it. Each change reaches
 * every listener on the calling thread.
 */
package web.browser.network.wood.vpn.core;

import android.content.Intent;
import android.net.VpnService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's VPN service: its running state, the running instance and the listeners told of
 * changes. The device tunnel itself is the host's part.
 */
public class LocalVpnService extends VpnService {
    public static volatile boolean isVpnRunning;
    /** The running service; null while none runs. */
    public static LocalVpnService Instance;

    /**
     * Copy-on-write lets a listener add or remove listeners while it is being notified; the loop
     * keeps iterating over the list as it stood when the loop began.
     */
    private static final List<OnStatusChangedListener> listeners = new CopyOnWriteArrayList<>();

    public interface OnStatusChangedListener {
        void onStatusChanged(boolean isRunning);
    }

    public static void addOnStatusChangedListener(OnStatusChangedListener listener) {
        // Adding a listener that is already present does nothing, so each listener hears a change
        // once.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public static void removeOnStatusChangedListener(OnStatusChangedListener listener) {
        listeners.remove(listener);
    }

    private static void setRunning(boolean running) {
        isVpnRunning = running;
        for (OnStatusChangedListener listener : listeners) {
            listener.onStatusChanged(running);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Instance = this;
        setRunning(true);
        // The service is not recreated by the system after its process is killed; only a new start
        // command brings it back.
        return START_NOT_STICKY;
    }

    public void disconnectVPN() {
        // Cleared before the listeners hear false, so a listener that reads Instance sees null.
        Instance = null;
        setRunning(false);
        stopSelf();
    }
}
