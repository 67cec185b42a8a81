/*
 * Builds in code a row of four numeric password fields, each limited to one character. A watcher
 * on each field moves focus to the next field when a digit is typed. When the last field gets a
 * digit and all four are filled, the watcher passes the joined PIN to the listener. clearPin
 * empties the row, showError tints every field and shakes the row, and resetError restores the
 * normal colour.
 */
package de.raldetec.app.ui.checkout;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import de.raldetec.app.R;

/**
 * Four one-digit fields for a new PIN; focus moves on with each digit and the listener gets the
 * PIN when the fourth is entered.
 */
public class FourPinView extends LinearLayout implements PinView {

    /**
     * Sets both the field count and the length a PIN must reach before the listener hears of it.
     */
    private static final int PIN_LENGTH = 4;

    private final EditText[] digits = new EditText[PIN_LENGTH];
    @Nullable
    private OnPinInputCompletedListener onPinInputCompletedListener;

    public FourPinView(Context context) {
        this(context, null);
    }

    public FourPinView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < PIN_LENGTH; i++) {
            EditText digit = new EditText(context);
            // Numeric keyboard with masked input; the length filter keeps every field at one
            // character, so the length of getPin equals the number of filled fields.
            digit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            digit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            digit.setGravity(Gravity.CENTER);
            digit.setEms(1);
            // Copied into a final local so each watcher knows which field it belongs to.
            final int index = i;
            digit.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // only the entered digit matters
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // only the entered digit matters
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Also runs when clearPin empties a field; an empty field reports false and is
                    // ignored.
                    onDigitChanged(index, s.length() > 0);
                }
            });
            digits[i] = digit;
            addView(digit, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    public String getPin() {
        // Joins the fields in order, and empty ones add nothing, e.g. 1, empty, 3, 4 gives "134".
        StringBuilder pin = new StringBuilder();
        for (EditText digit : digits) {
            pin.append(digit.getText());
        }
        return pin.toString();
    }

    @Override
    public void clearPin() {
        for (EditText digit : digits) {
            digit.setText(null);
        }
        // Puts focus back on the first field so the next entry starts from the left.
        digits[0].requestFocus();
    }

    @Override
    public void showError() {
        for (EditText digit : digits) {
            digit.setTextColor(ContextCompat.getColor(getContext(), R.color.error));
        }
        // The shake plays on the whole row, and the error tint stays until resetError.
        startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.shake));
    }

    @Override
    public void resetError() {
        for (EditText digit : digits) {
            digit.setTextColor(ContextCompat.getColor(getContext(), R.color.primary_text));
        }
    }

    @Override
    public void setOnPinInputCompletedListener(@Nullable OnPinInputCompletedListener listener) {
        this.onPinInputCompletedListener = listener;
    }

    /**
     * Deleting a digit moves no focus. A digit in fields one to three moves focus right. A digit
     * in the fourth field fires the listener only if all four are filled, so a PIN with a gap,
     * such as "124", is not reported.
     */
    private void onDigitChanged(int index, boolean entered) {
        if (!entered) {
            return;
        }
        if (index < PIN_LENGTH - 1) {
            digits[index + 1].requestFocus();
        } else if (onPinInputCompletedListener != null && getPin().length() == PIN_LENGTH) {
            onPinInputCompletedListener.onPinInputCompleted(getPin());
        }
    }
}
