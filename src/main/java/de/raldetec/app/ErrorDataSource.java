/*
 * Contract for a central error channel. Producers push Containers through errorOccurred,
 * authenticationDone and clearErrors, and consumers subscribe to separate observables for general
 * errors and for three kinds of authentication. Container pairs a fixed type and an optional
 * throwable with a message that can be changed later.
 */
package de.raldetec.app;

import androidx.annotation.Nullable;

import de.raldetec.app.ui.BaseActivity;

import io.reactivex.Observable;

/**
 * Defines an object which sends all errors to a single source.
 */
public interface ErrorDataSource {

    Observable<Container> observeErrorOccurred();
    Observable<Container> observeDefaultAuthentication();
    Observable<Container> observeSpecialAuthentication();
    Observable<Container> observeAdditionalAuthentication();

    void errorOccurred(Container throwable);
    void errorOccurred(Throwable throwable);
    void authenticationDone();
    void clearErrors();
    void handleAuthenticationError(Container error, BaseActivity activity);

    /**
     * This class is used to describe the actual error which we have to display
     */
    final class Container {

        private final Type type;

        @Nullable
        private final Throwable error;

        /**
         * Not final: setMessage changes it after construction and returns the same instance for
         * chaining.
         */
        private String message;

        /**
         * Private, so only the factories below build instances. ERROR carries a throwable (or null
         * if one is passed), AUTHENTICATION has one or none, and CLEAR_ERRORS has neither.
         */
        private Container(Type type, @Nullable Throwable error, @Nullable String message) {
            this.type = type;
            this.error = error;
            this.message = message;
        }

        // Message for user interaction
        public Container setMessage(String message) {
            this.message = message;
            return this;
        }

        public boolean isAuthenticationSuccessful() {
            // Only a container from creatAuthSuccess satisfies this; createAuthError with a
            // throwable returns false.
            if (type == Type.AUTHENTICATION && error == null) {
                return true;
            }
            return false;
        }

        public static Container createClearErrors() {
            return new Container(Type.CLEAR_ERRORS, null, null);
        }

        public static Container createError(Throwable throwable) {
            // Passing null gives an ERROR container whose isError() is false.
            return new Container(Type.ERROR, throwable, null);
        }

        public static Container createError(Throwable throwable, String customMessage) {
            return new Container(Type.ERROR, throwable, customMessage);
        }

        public static Container createAuthError(Throwable throwable) {
            return new Container(Type.AUTHENTICATION, throwable, null);
        }

        public static Container creatAuthSuccess() {
            return new Container(Type.AUTHENTICATION, null, null);
        }

        @Nullable
        public Throwable getError() {
            return error;
        }

        public String getMessage() {
            return message;
        }

        public boolean isError() {
            // Decided by whether a throwable is present, not by type, so a failed AUTHENTICATION
            // container also counts as an error.
            return error != null;
        }

        public enum Type {
            ERROR, AUTHENTICATION, CLEAR_ERRORS
        }
    }
}
