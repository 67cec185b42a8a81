/*
 * Reports network status to at most one listener, held in a static field. The receiver acts only
 * on connectivity-change broadcasts. registerListener stores the listener and sends it the current
 * status right away, and unregisterListener clears it only if the same listener is passed.
 * getConnectivityStatus checks airplane mode first, then the type of the active network.
 */
package de.raldetec.app.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.text.TextUtils;

public class NetworkChangeReceiver extends BroadcastReceiver {
    public static final String ACTION_CONNECTIVITY_CHANGED = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * Static and single: a second registerListener replaces the first listener, and all receiver
     * instances share it.
     */
    private static NetworkConnectivityListener connectivityReceiverListener;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The status is read before the action is checked, so it is computed even for broadcasts
        // that are then ignored.
        NetworkStatus status = getConnectivityStatus(context);

        if (TextUtils.equals(ACTION_CONNECTIVITY_CHANGED, intent.getAction())) {
            if (connectivityReceiverListener != null) {
                connectivityReceiverListener.onConnectivityChanged(status);
            }
        }
    }

    public static void registerListener(Context context, NetworkConnectivityListener listener) {
        connectivityReceiverListener = listener;
        checkNetworkState(context);
    }

    public static void unregisterListener(NetworkConnectivityListener listener) {
        // The reference comparison keeps a late unregister from removing a listener that has since
        // replaced it.
        if (connectivityReceiverListener == listener) {
            connectivityReceiverListener = null;
        }
    }

    public static void checkNetworkState(Context context) {
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onConnectivityChanged(getConnectivityStatus(context));
        }
    }

    public static NetworkStatus getConnectivityStatus(Context context) {
        // A non-zero value means airplane mode is on, which takes priority over any active
        // network.
        int network_state = Settings.System.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0);
        if (network_state != 0) {
            return NetworkStatus.AIRPLANE_MODE;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // No active network, or one that is neither Wi-Fi nor mobile (such as Ethernet), gives
        // NOT_CONNECTED.
        if (null != activeNetwork) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                return NetworkStatus.CONNECTED_WIFI;

            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                return NetworkStatus.CONNECTED_MOBILE;
            }
        }
        return NetworkStatus.NOT_CONNECTED;
    }

    public interface NetworkConnectivityListener {
        void onConnectivityChanged(NetworkStatus status);
    }

    public enum NetworkStatus {
        CONNECTED_WIFI,
        CONNECTED_MOBILE,
        NOT_CONNECTED,
        AIRPLANE_MODE
    }
}
