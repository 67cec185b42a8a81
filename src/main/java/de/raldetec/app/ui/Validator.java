package de.raldetec.app.ui;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * Validates the input fields of a {@link ValidationView} and shows the result on each.
 */
public abstract class Validator {

    private final ValidationView validationView;

    protected Validator(ValidationView validationView) {
        this.validationView = validationView;
    }

    /**
     * @return the error message for the field's input, null if it is valid
     */
    @Nullable
    protected abstract String validate(@IdRes int viewId);

    /**
     * @return true if any of the fields holds an error
     */
    public boolean check(@IdRes int... viewIds) {
        boolean hasError = false;
        for (int viewId : viewIds) {
            validationView.clear(viewId);
            String error = validate(viewId);
            if (error == null) {
                validationView.showSuccess(viewId);
            } else {
                validationView.showError(viewId, error);
                hasError = true;
            }
        }
        return hasError;
    }
}
