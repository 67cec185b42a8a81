package de.raldetec.ui;

import javax.inject.Scope;

/**
 * Annotation to mark dependencies in the UI package as application scoped.
 */
@Scope
public @interface ApplicationScope {
}
