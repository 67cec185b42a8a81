/*
 * An AuthenticationException that also records how many PIN attempts have failed, and it keeps
 * status 400 from its parent.
 */
package de.raldetec.data.rest;

public class PinValidationException extends AuthenticationException {
	private final int failureCount;

	public PinValidationException(AuthenticationException.ErrorType errorType, int failureCount) {
		super(errorType);
		this.failureCount = failureCount;
	}

	public int getFailureCount() {
		return failureCount;
	}
}
