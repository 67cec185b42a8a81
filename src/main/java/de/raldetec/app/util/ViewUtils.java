/*
 * Small helpers for the app's views: input fields inside a TextInputLayout, texts that hide when
 * empty or carry clickable links, dialogs, coupon transitions, reveal animations and tinted
 * drawables. The methods share no state. getEditText is the common step of the input field
 * helpers, so each of them throws when the layout holds no EditText.
 */
package de.raldetec.app.util;

import android.animation.Animator;
import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.textfield.TextInputLayout;

import de.raldetec.app.R;
import de.raldetec.app.data.Link;
import de.raldetec.app.ui.common.dialog.RaldetecDialogFragment;
import de.raldetec.sdk.Coupon;

import java.util.List;

public final class ViewUtils {

    private ViewUtils() {
        // avoid instantiation of this class
    }

    /**
     * Shows or hides the ok mark at the end of the input field of the layout.
     */
    public static void showOkCheckbox(TextInputLayout inputLayout, boolean show) {
        EditText editText = getEditText(inputLayout);
        // A null drawable clears the end icon. The start, top and bottom positions are always set
        // to null, so any drawable the field had there is removed as well.
        Drawable ok = show ? ContextCompat.getDrawable(inputLayout.getContext(), R.drawable.ic_validation_ok) : null;
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, ok, null);
    }

    public static void setTextOrHide(TextView textView, @Nullable CharSequence text) {
        textView.setText(text);
        // TextUtils.isEmpty treats null and "" as empty, but a blank text such as " " still shows
        // the view.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    @NonNull
    public static EditText getEditText(TextInputLayout inputLayout) {
        EditText editText = inputLayout.getEditText();
        if (editText == null) {
            throw new IllegalStateException("TextInputLayout without EditText");
        }
        return editText;
    }

    /**
     * @return the trimmed text of the input field of the layout
     */
    @NonNull
    public static String getInputText(TextInputLayout inputLayout) {
        return getEditText(inputLayout).getText().toString().trim();
    }

    public static void showDialog(Activity activity, DialogFragment dialog) {
        // A finishing activity gets no dialog. The activity must be a FragmentActivity, or the
        // cast throws.
        if (!activity.isFinishing()) {
            dialog.show(((FragmentActivity) activity).getSupportFragmentManager(), RaldetecDialogFragment.DIALOG);
        }
    }

    /**
     * Sets the text and makes each link's text in it clickable.
     */
    public static void setClickableTextSpans(TextView textView, String text, List<Link> links) {
        SpannableString spannable = new SpannableString(text);
        for (Link link : links) {
            // Only the first occurrence of each link text becomes clickable, and a link text that
            // is not found is skipped. For example, with the text "Read terms and terms" and the
            // link text "terms", the span covers 5 to 10.
            int start = text.indexOf(link.linkText);
            if (start < 0) {
                continue;
            }
            spannable.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    link.onLinkClickedListener.onLinkClicked(link.link);
                }
            }, start, start + link.linkText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannable);
        // Without LinkMovementMethod, the ClickableSpans receive no taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * @return the shared element transition from a coupon to its detail screen
     */
    public static ActivityOptionsCompat getCouponActivityOptionsCompat(Activity activity, View view, Coupon coupon) {
        // Shared element transitions pair views by this name, so the target view needs the same
        // name; for id 42 that name is coupon_42.
        return ActivityOptionsCompat.makeSceneTransitionAnimation(activity, view, "coupon_" + coupon.id);
    }

    /**
     * Shows the view with a circular reveal from its center.
     */
    public static void revealViewCompat(View view) {
        view.setVisibility(View.VISIBLE);
        // A detached view is only made visible, without animation, because the reveal animator
        // cannot start on a view without a window.
        if (!view.isAttachedToWindow()) {
            return;
        }
        // The radius is the longer side, for example 400 for a 300 by 400 view. From the center
        // this reaches past the corners, which lie 250 away.
        int radius = Math.max(view.getWidth(), view.getHeight());
        Animator animator = ViewAnimationUtils.createCircularReveal(view, view.getWidth() / 2, view.getHeight() / 2, 0, radius);
        animator.start();
    }

    /**
     * @return the filter that pales a hidden coupon
     */
    public static PorterDuffColorFilter getHiddenColorFilter(Context context) {
        return new PorterDuffColorFilter(ContextCompat.getColor(context, R.color.light_color_filter), PorterDuff.Mode.SRC_ATOP);
    }

    /**
     * @return the drawable tinted in the error color
     */
    public static Drawable addErrorTint(Context context, @DrawableRes int drawableId) {
        // mutate gives the drawable its own state, so the tint does not carry over to other users
        // of the same resource.
        Drawable drawable = DrawableCompat.wrap(ContextCompat.getDrawable(context, drawableId)).mutate();
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, R.color.error));
        return drawable;
    }
}
