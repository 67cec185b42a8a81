package de.raldetec.ui;

import javax.inject.Scope;

/**
 * Scope for fragment bound dependencies.
 */
@Scope
public @interface FragmentScope {
}
