/*
 * Declares the two sides of the status stage screen: a view that can close itself and a presenter
 * that also tracks screens.
 */
package de.raldetec.app.ui.status.stage;

import de.raldetec.analytics.ui.common.ScreenTrackingPresenter;

public class StatusStageContract {

    public interface View {

        void close();
    }

    public interface Presenter extends ScreenTrackingPresenter {

        void onCloseActivity();
    }
}
