/*
 * Shows a generic dialog with an optional title, icon, message, accept button, additional-accept
 * button and decline button, built through the nested Builder. Builder.build stores the texts,
 * icon id and cancelable flag in the fragment arguments and hands the listeners to private
 * setters. onViewCreated then reads the arguments back, hides every part whose value is missing,
 * and wires each button to its listener if one is set. After recreation from saved state, the
 * listeners come from the host Context when it implements the matching interface, because only the
 * arguments are restored.
 */
package de.raldetec.app.ui.common.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import de.raldetec.app.R;
import de.raldetec.app.util.ViewUtils;

public class CommonRaldetecDialogFragment extends RaldetecDialogFragment {

    /**
     * Argument keys: Builder.build writes each setting under one of them, and onViewCreated reads
     * it back.
     */
    private static final String TITLE = "TITLE";
    private static final String MESSAGE = "MESSAGE";
    private static final String ICON_RES_ID = "ICON_RES_ID";
    private static final String ACCEPT_TEXT = "ACCEPT_TEXT";
    private static final String DECLINE_TEXT = "DECLINE_TEXT";
    private static final String ADDITIONAL_ACCEPT_TEXT = "ADDITIONAL_ACCEPT_TEXT";
    private static final String CANCELABLE = "CANCELABLE";

    /**
     * Null when neither the Builder nor, after restore, the host Context provides one; a null
     * listener leaves its button without a click handler.
     */
    private OnAcceptClickListener onAcceptListener;
    private OnAdditionalAcceptClickListener onAdditionalAcceptListener;
    private OnDeclineClickListener onDeclineListener;

    @NonNull
    @Override
    public View onCreateChildView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because RaldetecDialogFragment adds the returned view to its own
        // content container.
        return inflater.inflate(R.layout.dialog_common_raldetec, container, false);
    }

    @Override
    @SuppressWarnings("checkstyle:MethodLength")
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Null when the fragment was not created by Builder.build; each read below then falls back
        // to null, 0 or false.
        Bundle args = getArguments();

        // On a fresh start only the Builder's listeners are used; on restore, each listener is
        // taken from the Context when it implements that interface.
        if (savedInstanceState != null) {
            Context context = getContext();
            if (context instanceof OnAcceptClickListener) {
                this.onAcceptListener = (OnAcceptClickListener) context;
            }
            if (context instanceof OnAdditionalAcceptClickListener) {
                this.onAdditionalAcceptListener = (OnAdditionalAcceptClickListener) context;
            }
            if (context instanceof OnDeclineClickListener) {
                this.onDeclineListener = (OnDeclineClickListener) context;
            }
        }

        TextView title = view.findViewById(R.id.title);
        ViewUtils.setTextOrHide(title, args != null ? args.getString(TITLE) : null);

        ImageView icon = view.findViewById(R.id.icon);
        // Both an unset Builder icon and missing arguments give 0, which hides the icon instead of
        // loading a resource.
        @DrawableRes int iconId = args != null ? args.getInt(ICON_RES_ID) : 0;
        if (iconId != 0) {
            icon.setImageResource(iconId);
        } else {
            icon.setVisibility(View.GONE);
        }

        TextView message = view.findViewById(R.id.message);
        ViewUtils.setTextOrHide(message, args != null ? args.getString(MESSAGE) : null);

        Button accept = view.findViewById(R.id.accept);
        final String acceptText = args != null ? args.getString(ACCEPT_TEXT) : null;
        // isEmpty is true for both null and "", so a button shows only with non-empty text; the
        // same rule applies to the two buttons below.
        accept.setVisibility(TextUtils.isEmpty(acceptText) ? View.GONE : View.VISIBLE);
        accept.setText(acceptText);

        Button additionalAccept = view.findViewById(R.id.additionalAccept);
        final String additionalAcceptText = args != null ? args.getString(ADDITIONAL_ACCEPT_TEXT)
                : null;
        additionalAccept.setVisibility(TextUtils.isEmpty(additionalAcceptText) ? View.GONE
                : View.VISIBLE);
        additionalAccept.setText(additionalAcceptText);

        Button cancel = view.findViewById(R.id.decline);
        final String declineText = args != null ? args.getString(DECLINE_TEXT) : null;
        cancel.setVisibility(TextUtils.isEmpty(declineText) ? View.GONE : View.VISIBLE);
        cancel.setText(declineText);

        // Each handler passes this dialog and the button's own view id, which is R.id.accept here;
        // a visible button with no listener gets no handler from this method.
        if (onAcceptListener != null) {
            accept.setOnClickListener(v -> onAcceptListener.onAccept(CommonRaldetecDialogFragment.this, accept.getId()));
        }

        if (onAdditionalAcceptListener != null) {
            additionalAccept.setOnClickListener(v -> onAdditionalAcceptListener.onAdditionalAccept(CommonRaldetecDialogFragment.this, additionalAccept.getId()));
        }


        if (onDeclineListener != null) {
            cancel.setOnClickListener(v -> onDeclineListener.onDecline(CommonRaldetecDialogFragment.this, cancel.getId()));
        }

        // Defaults to false when there are no arguments or setCancelable was never called on the
        // Builder, so the dialog then cannot be cancelled by back press or outside touch.
        setCancelable(args != null && args.getBoolean(CANCELABLE));
    }


    /**
     * Used only by Builder.build; the listeners are kept in fields because they are not put into
     * the arguments Bundle.
     */
    private void setOnAcceptListener(OnAcceptClickListener listener) {
        this.onAcceptListener = listener;
    }

    private void setOnAdditionalAcceptListener(OnAdditionalAcceptClickListener listener) {
        this.onAdditionalAcceptListener = listener;
    }

    private void setOnDelinceListener(OnDeclineClickListener listener) {
        this.onDeclineListener = listener;
    }

    /**
     * Each callback gets the dialog and the id of the clicked button, so one handler can serve
     * several dialogs.
     */
    public interface OnAcceptClickListener {
        void onAccept(DialogFragment dialog, @IdRes final int viewId);
    }

    public interface OnAdditionalAcceptClickListener {
        void onAdditionalAccept(DialogFragment dialog, @IdRes final int viewId);
    }

    public interface OnDeclineClickListener {
        void onDecline(DialogFragment dialog, @IdRes final int viewId);
    }

    /**
     * Collects settings through chained setters; each add method sets a button's text and listener
     * together, and every build call creates a new fragment.
     */
    public static class Builder {

        private String title;
        private String message;
        /**
         * Stays 0 unless setIcon is called, and 0 hides the icon.
         */
        private int iconId;
        private String acceptText;
        private String additionalAcceptText;
        private String declineText;
        private boolean cancelable;

        private OnAcceptClickListener acceptListener;
        private OnAdditionalAcceptClickListener additionalAcceptListener;
        private OnDeclineClickListener declineListener;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setIcon(@DrawableRes int iconResId) {
            this.iconId = iconResId;
            return this;
        }

        public Builder addAccept(String text, OnAcceptClickListener listener) {
            this.acceptText = text;
            this.acceptListener = listener;
            return this;
        }

        public Builder addAdditionalAccept(String text, OnAdditionalAcceptClickListener listener) {
            this.additionalAcceptText = text;
            this.additionalAcceptListener = listener;
            return this;
        }

        public Builder addDecline(String text, OnDeclineClickListener listener) {
            this.declineText = text;
            this.declineListener = listener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public CommonRaldetecDialogFragment build() {
            // Null strings are stored as null and read back as null, which hides the matching
            // view.
            final Bundle arguments = new Bundle();

            arguments.putString(TITLE, this.title);
            arguments.putString(MESSAGE, this.message);
            arguments.putInt(ICON_RES_ID, this.iconId);
            arguments.putString(ACCEPT_TEXT, this.acceptText);
            arguments.putString(ADDITIONAL_ACCEPT_TEXT, this.additionalAcceptText);
            arguments.putString(DECLINE_TEXT, this.declineText);
            arguments.putBoolean(CANCELABLE, this.cancelable);

            final CommonRaldetecDialogFragment commonRaldetecDialogFragment = new CommonRaldetecDialogFragment();
            commonRaldetecDialogFragment.setArguments(arguments);
            commonRaldetecDialogFragment.setOnAcceptListener(acceptListener);
            commonRaldetecDialogFragment.setOnAdditionalAcceptListener(additionalAcceptListener);
            commonRaldetecDialogFragment.setOnDelinceListener(declineListener);

            return commonRaldetecDialogFragment;
        }
    }
}
