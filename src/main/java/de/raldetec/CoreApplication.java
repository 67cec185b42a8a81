/*
 * Abstract Application base whose DatabaseManager is field-injected and read through getDbManager;
 * it stays null until injection runs.
 */
package de.raldetec;

import android.app.Application;

import de.raldetec.database.DatabaseManager;

import javax.inject.Inject;

public abstract class CoreApplication extends Application {

    @Inject
    protected DatabaseManager dbManager;

    public DatabaseManager getDbManager() {
        return dbManager;
    }
}
