/*
 * Declares a custom javax.inject scope annotation for injection bindings.
 */
package de.raldetec.payment.registration;

import javax.inject.Scope;

@Scope
public @interface RegistrationScope {
}
