/*
 * Combines the success and error listener interfaces into one callback type.
 */
package de.raldetec.sdk;

public interface Callback<R> extends OnSuccess<R>, OnError {
}
