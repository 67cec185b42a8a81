package de.raldetec;

/**
 * Two navigation callbacks: one opens the main page, the other the login.
 */
public interface InitApplicationContext {

    void startMainPage();

    void startLogin();
}
