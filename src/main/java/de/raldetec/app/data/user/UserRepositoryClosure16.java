/*
 * Completes an RxJava Single with the user data delivered by an SDK callback, passing the value on
 * exactly as received. If the callback fails instead, the Single fails with the callback's error.
 */
package de.raldetec.app.data.user;

import androidx.annotation.Nullable;

import de.raldetec.sdk.Callback;
import de.raldetec.sdk.UserData;

import io.reactivex.SingleEmitter;

class UserRepositoryClosure16 implements Callback<UserData> {

   final UserRepository repository;
   final SingleEmitter emitter;

   UserRepositoryClosure16(final UserRepository repository, final SingleEmitter emitter) {
      this.repository = repository;
      this.emitter = emitter;
   }

   @Override
   public void onSuccess(@Nullable final UserData nullable) {
      this.emitter.onSuccess(nullable);
   }

   @Override
   public void onError(final Throwable t) {
      this.emitter.onError(t);
   }
}
