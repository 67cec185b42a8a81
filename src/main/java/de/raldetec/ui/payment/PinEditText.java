/*
 * A single-character PIN field that masks its content and moves focus between neighbouring
 * PinEditText fields. A wrapped input connection makes each typed key or committed text replace
 * the whole content with that input, then places the cursor after it and calls setFocus. setFocus
 * moves right when one character is present and moves left, clearing the neighbour, when the field
 * is empty. The neighbours are found with focusSearch, so which fields link up depends on the
 * layout.
 */
package de.raldetec.ui.payment;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;

import de.raldetec.util.CoreUtils;

/**
 * TextInput class with pin like behavior.
 *
 * A new focus is set when a digit is entered.
 */
public class PinEditText extends TextInputEditText {

    public PinEditText(final Context context) {
        super(context);
    }

    public PinEditText(final Context context, @Nullable final AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PinEditText(final Context context, @Nullable final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Masks the digit, and the CoreUtils focus listener shows and hides the keyboard as fields
        // gain and lose focus.
        setTransformationMethod(PasswordTransformationMethod.getInstance());

        CoreUtils.setFocusListener(this);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttr) {
        return new PinInputConnection(super.onCreateInputConnection(outAttr));
    }

    private class PinInputConnection extends InputConnectionWrapper {

        public PinInputConnection(final InputConnection target) {
            // The true flag marks the wrapped connection as mutable.
            super(target, true);
        }

        @Override
        public boolean sendKeyEvent(final KeyEvent event) {
            // Only key-down events are handled; key-up and other actions are consumed by returning
            // true so they never reach the target.
            if (event.getAction() != KeyEvent.ACTION_DOWN) {
                return true;
            }
            // On a field holding "5", delete clears it and focus stays. On an already empty field,
            // delete first moves focus left and clears that field, then clears this one.
            if (event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
                if (PinEditText.this.getText().length() == 0) {
                    setFocus();
                }
                PinEditText.this.setText("");
            } else {
                // The key code and meta state are mapped through the key character map, so
                // KEYCODE_7 gives '7'. setText replaces any earlier digit, and a length of 1 then
                // moves focus right.
                final char number = (char) event.getKeyCharacterMap()
                        .get(event.getKeyCode(), event.getMetaState());
                PinEditText.this.setText(String.valueOf(number));
                setSelection(1, 1);
                setFocus();
            }

            return true;
        }

        @Override
        public boolean deleteSurroundingText(final int beforeLength, final int afterLength) {
            // Once the target has deleted, an empty field sends focus to the left neighbour.
            final boolean delete = super.deleteSurroundingText(beforeLength, afterLength);
            setFocus();

            return delete;
        }

        @Override
        public boolean commitText(CharSequence text, int newCursorPosition) {
            final boolean success = super.commitText(text, newCursorPosition);

            // The committed text replaces the whole content, so typing "4" into a field holding
            // "2" leaves "4", not "24"; the cursor goes after the first character.
            PinEditText.this.setText(text);
            setSelection(1, 1);
            setFocus();

            return success;
        }
    }

    private void setFocus() {
        // Lengths other than 0 or 1 leave focus unchanged, and a neighbour that is not a
        // PinEditText is ignored.
        if (getText().length() == 1) {
            final View nextFocusView = PinEditText.this.focusSearch(View.FOCUS_RIGHT);

            if (nextFocusView instanceof PinEditText) {
                nextFocusView.requestFocus();
            }

        } else if (getText().length() == 0) {
            final View previousFocusView = PinEditText.this.focusSearch(View.FOCUS_LEFT);
            if (previousFocusView instanceof PinEditText) {
                previousFocusView.requestFocus();
                ((PinEditText)previousFocusView).setText("");
            }
        }
    }
}
