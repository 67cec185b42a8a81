package de.raldetec.app.util;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import de.raldetec.data.preferences.GlobalPreferencesDataSource;
import de.raldetec.util.CoreUtils;
import de.raldetec.util.RxShakeDetector;

import io.reactivex.disposables.Disposable;

public final class UiCoreUtils {

    private UiCoreUtils() {
        // avoid instantiation of this class
    }

    /**
     * In debug and test builds a shake of the device switches the extended debug mode on or off
     * while the activity lives.
     */
    public static void setupExtendedDebug(AppCompatActivity activity, GlobalPreferencesDataSource preferences) {
        if (!CoreUtils.isDebugOrTestVersion(activity)) {
            return;
        }
        Disposable shakes = new RxShakeDetector(activity).observeShake()
                .subscribe(shake -> preferences.setExtendedDebug(!preferences.isExtendedDebug()));
        activity.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                shakes.dispose();
            }
        });
    }
}
