package de.raldetec.app.ui;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * A form that shows the result of validating its input fields.
 */
public interface ValidationView {

    void clear(@IdRes int viewId);

    void showError(@IdRes int viewId, @Nullable String errorMessage);

    void showSuccess(@IdRes int viewId);
}
