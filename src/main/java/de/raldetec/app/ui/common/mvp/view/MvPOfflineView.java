/*
 * View contract that receives network errors raised while the view is in use.
 */
package de.raldetec.app.ui.common.mvp.view;

import de.raldetec.data.rest.NetworkException;

public interface MvPOfflineView {
    void onErrorOccured(NetworkException e);
}
