package de.raldetec.app.ui.checkout;

import androidx.annotation.Nullable;

/**
 * A view the user enters a four digit PIN into.
 */
public interface PinView {

    interface OnPinInputCompletedListener {
        void onPinInputCompleted(String pin);
    }

    String getPin();

    void clearPin();

    void showError();

    void resetError();

    void setOnPinInputCompletedListener(@Nullable OnPinInputCompletedListener listener);
}
