/*
 * Static helpers. Keyboard show and hide tied to EditText focus, with a shared counter so that a
 * hide fires only when no newer show is pending. Package version lookup, and build-flavor checks
 * against a string resource. Debug-signing detection from the APK's X.509 certificate subject. The
 * Firebase push token wrapped as a Single. German number formatting, and opening the phone dialer
 * with a cleaned-up number.
 */
package de.raldetec.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.firebase.FirebaseNetworkException;
import com.google.firebase.iid.FirebaseInstanceId;

import de.raldetec.core.R;

import io.reactivex.Single;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Static helper methods.
 */
public final class CoreUtils {

    /**
     * Each keyboard show or hide call is posted with this delay, in milliseconds.
     */
    private static final int DELAY_MILLIS_KEYBORD = 50;

    /**
     * Net count of shows minus hides across all fields. A posted hide runs only if the count is at
     * most 0 when it fires. If focus moves from field A to field B, A's loss takes the count from
     * 1 to 0 and posts a hide, B's gain takes it back to 1, and 50 ms later the hide sees 1 and is
     * skipped.
     */
    private static final AtomicInteger KEYBOARD_COUNTER = new AtomicInteger(0);

    private static final String DEBUG_DN = "CN=Android Debug";

    private CoreUtils() {
    }

    public static void setFocusListener(@Nullable EditText editText) {
        setFocusListener(editText, null);
    }

    public static void setFocusListener(@Nullable EditText editText, @Nullable View.OnFocusChangeListener listener) {
        if(editText != null) {
            // Replaces any focus listener already set on the edit text.
            editText.setOnFocusChangeListener((view, hasFocus) -> {
                final Context context = editText.getContext();
                if(context != null) {
                    if(!hasFocus) {
                        hideKeyboard(editText, context);
                    } else {
                        // Puts the cursor at the end of the existing text on focus gain.
                        editText.setSelection(editText.getText().length());
                        showKeyboard(editText, context);
                    }
                }

                // The caller's listener runs after the keyboard handling and is called even when
                // the context is null.
                if (listener != null) {
                    listener.onFocusChange(view, hasFocus);
                }
            });
        }
    }

    public static void hideKeyboard(@Nullable final View view, @Nullable final Context context) {
        if (view != null && context != null) {
            view.postDelayed(() -> {
                if(KEYBOARD_COUNTER.get() <= 0) {
                    ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }, DELAY_MILLIS_KEYBORD);

            // The counter changes at once, while the posted check reads it only when it runs, so a
            // show in between cancels this hide.
            KEYBOARD_COUNTER.set(KEYBOARD_COUNTER.get() - 1);
        }
    }

    private static void showKeyboard(final View view, @Nullable final Context context) {
        if (view != null && context != null) {
            view.postDelayed(() -> ((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE))
                    .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT), DELAY_MILLIS_KEYBORD);

            KEYBOARD_COUNTER.set(KEYBOARD_COUNTER.get() + 1);
        }
    }
    
    /**
     * @param context the application context.
     * @return the app version name.
     */
    public static String getAppVersionName(Context context) {
        PackageInfo packageInfo = getAppPackageInfo(context);
        if (packageInfo != null) {
            return packageInfo.versionName;
        }

        // Returned when the package info cannot be found.
        return "none";
    }

    /**
     * @param context the application context.
     * @return the app version code
     */
    public static int getAppVersionCode(Context context) {
        PackageInfo packageInfo = getAppPackageInfo(context);
        if (packageInfo != null) {
            return packageInfo.versionCode;
        }

        // Returned when the package info cannot be found.
        return -1;
    }

    @Nullable
    private static PackageInfo getAppPackageInfo(Context context) {
        PackageInfo pInfo;
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pInfo;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static String getFlavor(final Context context) {
        // The flavor comes from a string resource, so the three checks below compare against
        // whatever that resource holds.
        return context.getString(R.string.flavor);
    }

    public static boolean isProduction(final Context context) {
        return TextUtils.equals("live", getFlavor(context));
    }

    public static boolean isBeta(final Context context) {
        return TextUtils.equals("beta", getFlavor(context));
    }

    public static boolean isTest(final Context context) {
        return TextUtils.equals("test", getFlavor(context));
    }

    public static boolean isAndroidTest(final Context context) {
        // Reads a boolean resource instead of the flavor string.
        return context.getResources().getBoolean(R.bool.is_testing);
    }


    public static boolean isDebugOrTestVersion(Context context) {
        boolean isDebug = false;

        try {
            // Each signing signature is parsed as an X.509 certificate, and a subject containing
            // "CN=Android Debug" marks a debug build. The loop stops at the first match. If the
            // package or certificate lookup throws, isDebug stays false and only isAndroidTest
            // decides.
            Signature[] signatures =
                context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            CertificateFactory cf = CertificateFactory.getInstance("X.509");

            for (Signature signature : signatures) {
                Certificate cert = cf.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
                String signatureName = ((X509Certificate) cert).getSubjectX500Principal().getName();

                isDebug = signatureName.contains(DEBUG_DN);
                if (isDebug) {
                    break;
                }
            }
        } catch (PackageManager.NameNotFoundException | CertificateException e) {
        }

        return isDebug || isAndroidTest(context);
    }

    @NonNull
    public static Single<String> getPushToken() {
        // Emits the instance-id token on success. Any failed task is reported as a
        // FirebaseNetworkException, whatever its cause.
        return Single.create(emitter -> FirebaseInstanceId.getInstance().getInstanceId()
            .addOnCompleteListener(task -> {
                if (task.isSuccessful()) {
                    emitter.onSuccess(task.getResult().getToken());
                } else {
                    emitter.onError(new FirebaseNetworkException("Could not load  push token!"));
                }
            }));
    }

    public static String formatGenussPoints(int genussPoints) {
        // Uses German grouping, so 12345 becomes "12.345".
        NumberFormat numberFormat = DecimalFormat.getInstance(Locale.GERMANY);

        return numberFormat.format(genussPoints);
    }

    private static String trimPhoneNumber(String phoneNumer) {
        // Removes spaces and the "(0)" trunk marker, so "+49 (0)30 123" becomes "+4930123".
        return phoneNumer
            .replace("\u0020", "")
            .replace("(0)", "");
    }

    public static void startCall(Context context, String phoneNumber) {
        // ACTION_DIAL opens the dialer with the number filled in and does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + trimPhoneNumber(phoneNumber)));
        context.startActivity(intent);
    }
}
