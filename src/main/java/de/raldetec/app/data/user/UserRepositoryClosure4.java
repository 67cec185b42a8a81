/*
 * Converts an SDK login-check callback into a Single of LoginState. Success becomes LOGGED_IN, an
 * AuthenticationException is mapped to a state, and any other error fails the Single.
 */
package de.raldetec.app.data.user;

import androidx.annotation.Nullable;

import de.raldetec.data.rest.AuthenticationException;
import de.raldetec.data.user.LoginState;
import de.raldetec.sdk.Callback;

import io.reactivex.SingleEmitter;

class UserRepositoryClosure4 implements Callback<Boolean> {

    final UserRepository repository;
    final SingleEmitter emitter;

    UserRepositoryClosure4(final UserRepository repo,
            final SingleEmitter e) {
        this.repository = repo;
        this.emitter = e;
    }

    @Override
    public void onError(final Throwable t) {
        // authentication failures are reported as a login state, not as an error
        if (t instanceof AuthenticationException) {
            final AuthenticationException e = (AuthenticationException) t;
            LoginState loginState;
            // The checks run in this order and the first match wins, so an exception that is both
            // not activated and locked yields NOT_ACTIVATED.
            if (e.isNotActivated()) {
                loginState = LoginState.NOT_ACTIVATED;
            } else if (e.isLocked()) {
                loginState = LoginState.LOCKED_OUT;
            } else if (e.isLoggedOut()) {
                loginState = LoginState.ANONYMOUS;
            } else if (e.isCredentialsInvalid()) {
                loginState = LoginState.CREDENTIALS_INVALID;
            } else {
                // Reached when none of the four flags is set.
                loginState = LoginState.OTHER;
            }

            this.emitter.onSuccess(loginState);
            return;
        }
        this.emitter.onError(t);
    }

    @Override
    public void onSuccess(@Nullable final Boolean aBoolean) {
        // The Boolean payload is ignored, so true, false and null all yield LOGGED_IN.
        this.emitter.onSuccess(LoginState.LOGGED_IN);
    }
}
