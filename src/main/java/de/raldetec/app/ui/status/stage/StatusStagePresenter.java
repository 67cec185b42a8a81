/*
 * Forwards the close request back to the view and sends screen views to the injected analytics
 * manager. The constructor injects itself through the application's data component, so
 * analyticsManager is set before trackScreen can run.
 */
package de.raldetec.app.ui.status.stage;

import de.raldetec.analytics.AnalyticsManager;
import de.raldetec.analytics.data.Dimension;
import de.raldetec.analytics.data.Page;
import de.raldetec.app.BaseApplication;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

public class StatusStagePresenter implements StatusStageContract.Presenter {

  private final StatusStageContract.View view;

  @Inject
  AnalyticsManager analyticsManager;

  public StatusStagePresenter(StatusStageContract.View view) {
    this.view = view;
    BaseApplication.getDataComponent().inject(this);
  }

  @Override
  public void onCloseActivity() {
    view.close();
  }

  @Override
  public void trackScreen(@NotNull Page page, @NotNull Dimension... dimensions) {
    // Only the page is forwarded; any dimensions passed in are dropped.
    analyticsManager.trackScreen(page);
  }
}
