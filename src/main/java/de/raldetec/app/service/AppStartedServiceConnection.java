/*
 * Ignores both connect and disconnect events; a bind made with it still reaches the service's
 * onBind, so the binder itself is not needed.
 */
package de.raldetec.app.service;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class AppStartedServiceConnection implements ServiceConnection {
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // empty on purpose
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // empty on purpose
    }
}
