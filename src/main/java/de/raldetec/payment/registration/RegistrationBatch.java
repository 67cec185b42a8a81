/*
 * Declares a batch that is initialized, receives optional form data and emits registration data
 * through an RxJava Observable.
 */
package de.raldetec.payment.registration;

import androidx.annotation.Nullable;

import de.raldetec.data.validation.FormData;

import io.reactivex.Observable;

public interface RegistrationBatch<T> {
    void init();

    void updateFormData(@Nullable FormData formData);

    Observable<T> getRegistrationData();
}
