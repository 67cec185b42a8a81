package de.raldetec.app.ui.registration;

import android.content.Context;
import android.util.AttributeSet;

import de.raldetec.app.ui.widget.LinkCheckBox;

/**
 * The checkbox of a condition the user accepts during the registration, its text with links.
 */
public class RegistrationCheckBox extends LinkCheckBox {

    public RegistrationCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
