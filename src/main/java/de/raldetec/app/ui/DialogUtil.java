/*
 * Static factory for the app's dialogs, each built through CommonRaldetecDialogFragment.Builder.
 * Most go through two helpers. info gives an OK button that only dismisses and lets the dialog be
 * cancelled. confirm offers Yes, which dismisses and then calls an OnConfirmListener, and No,
 * which only dismisses. The other factories set their own buttons, routing taps to listener
 * interfaces, DialogInterface callbacks or the given activity, for instance finishing it or
 * starting the login or the app's settings page. The helpers use their Context only to load
 * strings.
 */
package de.raldetec.app.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.DialogFragment;

import de.raldetec.app.R;
import de.raldetec.app.data.couponing.CouponDiff;
import de.raldetec.app.ui.account.OnDeutschlandCardRegistrationListener;
import de.raldetec.app.ui.common.dialog.CommonRaldetecDialogFragment;
import de.raldetec.sdk.Shop;

/**
 * The app's dialogs, each a {@link CommonRaldetecDialogFragment}.
 */
public final class DialogUtil {

    private DialogUtil() {
        // avoid instantiation of this class
    }

    /**
     * Callback for getShopCouponsChanged: each button dismisses the dialog first and then calls
     * the matching method with the shop given to the factory.
     */
    public interface ShopChangeListener {
        void onConfirmActiveShopChange(Shop shop);

        void onCancelActiveShopChange(Shop shop);
    }

    /**
     * Called by confirm's Yes button with the dialog it has just dismissed.
     */
    public interface OnConfirmListener {
        void onConfirm(DialogFragment dialog);
    }

    public static DialogFragment getNoShopSelected(Context context) {
        return info(context, null, context.getString(R.string.Saving_NoShopSelected));
    }

    /**
     * CouponDiff.ALL selects Dialog_ShopCouponsChanged_All_Message; any other value, null
     * included, selects the Some message.
     */
    public static DialogFragment getShopCouponsChanged(Context context, CouponDiff diff, ShopChangeListener listener, Shop shop) {
        return new CommonRaldetecDialogFragment.Builder()
                .setTitle(context.getString(R.string.Dialog_ShopCouponsChanged_Title))
                .setMessage(context.getString(diff == CouponDiff.ALL ? R.string.Dialog_ShopCouponsChanged_All_Message
                        : R.string.Dialog_ShopCouponsChanged_Some_Message))
                .addAccept(context.getString(R.string.Button_Yes), (dialog, viewId) -> {
                    dialog.dismiss();
                    listener.onConfirmActiveShopChange(shop);
                })
                .addDecline(context.getString(R.string.Button_No), (dialog, viewId) -> {
                    dialog.dismiss();
                    listener.onCancelActiveShopChange(shop);
                })
                .build();
    }

    public static DialogFragment getCouponLimitReached(Context context) {
        return info(context, null, context.getString(R.string.Dialog_CouponLimitReached_Message));
    }

    public static DialogFragment getConfirmLogout(Context context, OnConfirmListener listener) {
        return confirm(context, context.getString(R.string.Dialog_Logout_Title), context.getString(R.string.Dialog_Logout_Message), listener);
    }

    public static DialogFragment getValuePhoneDialog(Context context) {
        return info(context, context.getString(R.string.Valuephone), context.getString(R.string.Dialog_Valuephone_Message));
    }

    public static DialogFragment getSupport(Context context) {
        return info(context, context.getString(R.string.Error_General), context.getString(R.string.Dialog_Support_Message));
    }

    /**
     * The caller's listener is the accept handler itself, so dismissing and any follow-up are up
     * to it; the dialog has no decline button.
     */
    public static DialogFragment getPrivacyNewLoginRequired(Context context, CommonRaldetecDialogFragment.OnAcceptClickListener listener) {
        return new CommonRaldetecDialogFragment.Builder()
                .setTitle(context.getString(R.string.Title_Privacy))
                .setMessage(context.getString(R.string.Dialog_PrivacyNewLoginRequired_Message))
                .addAccept(context.getString(R.string.Button_Ok), listener)
                .build();
    }

    /**
     * context supplies the strings, and activity is finished after OK dismisses the dialog, so
     * both are needed even when they are the same object.
     */
    public static DialogFragment getPaymentRegistrationFailed(Context context, Activity activity) {
        return new CommonRaldetecDialogFragment.Builder()
                .setTitle(context.getString(R.string.Dialog_PaymentRegistrationFailed_Title))
                .setMessage(context.getString(R.string.Dialog_PaymentRegistrationFailed_Message))
                .addAccept(context.getString(R.string.Button_Ok), (dialog, viewId) -> {
                    dialog.dismiss();
                    activity.finish();
                })
                .build();
    }

    public static DialogFragment getPaymentLocked(Context context) {
        return info(context, context.getString(R.string.EnterPIN_Error_AccountLocked_Title),
                context.getString(R.string.EnterPIN_Error_AccountLocked_MobileBlocked_Message));
    }

    public static DialogFragment getNoShopsFound(Context context) {
        return info(context, null, context.getString(R.string.ShopFinder_NoResults));
    }

    /**
     * Neither button dismisses. Each forwards to its DialogInterface listener with the fragment's
     * Dialog from getDialog and the clicked view id as the which value, so the caller decides
     * whether to close.
     */
    public static DialogFragment getNoShopsForCouponFound(Context context, DialogInterface.OnClickListener onRetry,
                                                          DialogInterface.OnClickListener onCancel) {
        return new CommonRaldetecDialogFragment.Builder()
                .setMessage(context.getString(R.string.ActionCodes_Process_NoEgliableShopsFoundList_NoResults))
                .addAccept(context.getString(R.string.Button_TryAgain), (dialog, viewId) -> onRetry.onClick(dialog.getDialog(), viewId))
                .addDecline(context.getString(R.string.ActionCodes_Process_CancelAlert_CancelButton),
                        (dialog, viewId) -> onCancel.onClick(dialog.getDialog(), viewId))
                .build();
    }

    public static DialogFragment getNoGenussShopsFound(Context context) {
        return info(context, null, context.getString(R.string.Dialog_NoGenussShopsFound_Message));
    }

    /**
     * Asks to log in first: accept opens the login, both buttons close the activity.
     */
    public static DialogFragment getLoginRequired(Activity activity) {
        return new CommonRaldetecDialogFragment.Builder()
                .setTitle(activity.getString(R.string.Dialog_LoginRequired_Title))
                .setMessage(activity.getString(R.string.Dialog_LoginRequired_Message))
                .addAccept(activity.getString(R.string.Button_Ok), (dialog, viewId) -> {
                    // The login is started before this activity finishes; neither button here
                    // calls dismiss.
                    activity.startActivity(SubActivity.getNavigationIntent(activity, R.string.scheme_login_without_clear));
                    activity.finish();
                })
                .addDecline(activity.getString(R.string.ActionCodes_Process_CancelAlert_CancelButton), (dialog, viewId) -> activity.finish())
                .build();
    }

    /**
     * The card id is captured when the dialog is built; Yes passes it to onCardDeregistration and
     * ignores the dialog argument.
     */
    public static DialogFragment getConfirmUnlinkDeutschlandCard(Context context, OnDeutschlandCardRegistrationListener listener, int cardId) {
        return confirm(context, null, context.getString(R.string.Dialog_UnlinkDeutschlandCard_Message),
                dialog -> listener.onCardDeregistration(cardId));
    }

    public static DialogFragment getCancelRegistration(Activity activity) {
        // Yes finishes the activity after confirm has dismissed the dialog; No only dismisses and
        // leaves the registration running.
        return confirm(activity, null, activity.getString(R.string.Dialog_CancelRegistration_Message), dialog -> activity.finish());
    }

    /**
     * Tells that the camera permission was declined for good: open the app's settings or leave the screen.
     */
    public static DialogFragment getCameraPermanentlyDeclined(Activity activity) {
        return new CommonRaldetecDialogFragment.Builder()
                .setMessage(activity.getString(R.string.Camera_Barcode_Permission))
                .addAccept(activity.getString(R.string.Dialog_OpenSettings), (dialog, viewId) -> {
                    dialog.dismiss();
                    // ACTION_APPLICATION_DETAILS_SETTINGS with a package Uri for this app opens
                    // its page in the system settings. The activity stays open so the user comes
                    // back to it.
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null)));
                })
                .addDecline(activity.getString(R.string.Button_No), (dialog, viewId) -> activity.finish())
                .build();
    }

    /**
     * Callers pass null as title where they want none. setCancelable(true) is set only here; the
     * other factories leave cancelability at the Builder's default.
     */
    private static DialogFragment info(Context context, String title, String message) {
        return new CommonRaldetecDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .addAccept(context.getString(R.string.Button_Ok), (dialog, viewId) -> dialog.dismiss())
                .setCancelable(true)
                .build();
    }

    /**
     * Dismissing before calling the listener lets the listener finish the activity or start
     * another screen while the dialog is already closing.
     */
    private static DialogFragment confirm(Context context, String title, String message, OnConfirmListener listener) {
        return new CommonRaldetecDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .addAccept(context.getString(R.string.Button_Yes), (dialog, viewId) -> {
                    dialog.dismiss();
                    listener.onConfirm(dialog);
                })
                .addDecline(context.getString(R.string.Button_No), (dialog, viewId) -> dialog.dismiss())
                .build();
    }
}
