package de.raldetec.database;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {

  private final boolean isTesting;

  public DatabaseModule(boolean isTesting) {
    this.isTesting = isTesting;
  }

  /**
   * Singleton scope keeps one DatabaseManager, and so one open helper, per component.
   */
  @Provides @Singleton
  public DatabaseManager provideDatabaseManager(Context context) {
    return new DatabaseManager(context);
  }
}
