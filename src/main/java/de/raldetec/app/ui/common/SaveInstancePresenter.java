/*
 * Presenter contract for saving state into a Bundle and restoring it from one.
 */
package de.raldetec.app.ui.common;

import android.os.Bundle;

import androidx.annotation.Nullable;

public interface SaveInstancePresenter {
  void onSaveInstanceState(Bundle outState);
  void onCreate(@Nullable Bundle savedInstanceState);
}
