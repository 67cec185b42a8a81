package de.raldetec.app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import de.raldetec.data.preferences.GlobalPreferencesDataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions from a fragment and reports the user's decision to a listener.
 */
public final class PermissionUtil {

    private static final int REQUEST_CODE_PERMISSION = 4711;

    private PermissionUtil() {
        // avoid instantiation of this class
    }

    public interface PermissionListener {
        void onPermissionGranted(String[] permissionsGranted);

        void onPermissionDenied(String[] permissionsDenied, boolean permanentlyDeclined);
    }

    public static boolean hasPermission(Context context, AppPermission permission) {
        return ContextCompat.checkSelfPermission(context, permission.getPermission()) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Reports a granted permission at once; otherwise asks the user, or reports it permanently declined
     * when it was asked before and the system shows no more rationale. The fragment hands its
     * {@code onRequestPermissionsResult} on to {@link #onPermissionDecided}.
     */
    public static void requestPermission(Fragment fragment, AppPermission permission, PermissionListener listener,
                                         GlobalPreferencesDataSource preferences) {
        String[] permissions = {permission.getPermission()};
        if (hasPermission(fragment.requireContext(), permission)) {
            listener.onPermissionGranted(permissions);
        } else if (preferences.hasRequestedPermission(permission)
                && !fragment.shouldShowRequestPermissionRationale(permission.getPermission())) {
            listener.onPermissionDenied(permissions, true);
        } else {
            preferences.setHasRequestedPermission(permission, true);
            fragment.requestPermissions(permissions, REQUEST_CODE_PERMISSION);
        }
    }

    public static void onPermissionDecided(String[] permissions, int[] grantResults, PermissionListener listener) {
        if (listener == null) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (int i = 0; i < permissions.length; i++) {
            boolean isGranted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
            (isGranted ? granted : denied).add(permissions[i]);
        }
        if (denied.isEmpty() && !granted.isEmpty()) {
            listener.onPermissionGranted(granted.toArray(new String[0]));
        } else {
            listener.onPermissionDenied(denied.toArray(new String[0]), false);
        }
    }
}
