/*
 * Validates one or more form data entries and reports whether all pass.
 */
package de.raldetec.app.ui.common.mvp.presenter;

import de.raldetec.data.validation.FormData;

public interface ValidatorPresenter {
    boolean validate(FormData... formArray);
}
