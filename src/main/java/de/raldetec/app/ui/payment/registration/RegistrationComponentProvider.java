/*
 * Implemented by the host context so PIN fragments can obtain their registration component.
 */
package de.raldetec.app.ui.payment.registration;

import de.raldetec.app.ui.payment.registration.dependencies.RegistrationComponent;

public interface RegistrationComponentProvider {
    RegistrationComponent getRegistrationComponent();
}
