package de.raldetec.app.ui.payment.registration;

import de.raldetec.app.ui.common.mvp.presenter.MvPPresenter;
import de.raldetec.ui.MvPView;

/**
 * Provides access to the view.
 *
 */

public interface MvPLazyViewPresenter<T extends MvPView> extends MvPPresenter {
    /**
     * Called by the launching parent to attach itself to the presenters. This assures that before
     * attaching the childView, the presenter can already initialize some values and dependencies.
     */
    void attachView(T view);
}
