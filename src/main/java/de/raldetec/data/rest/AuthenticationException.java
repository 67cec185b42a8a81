/*
 * Models login and registration failures as a network error whose kind is an ErrorType value.
 * Every instance reports HTTP status 400 with an empty message, so callers tell the cases apart
 * through getErrorType or the is-predicates, not through the status.
 */
package de.raldetec.data.rest;

public class AuthenticationException extends NetworkException {
	private final ErrorType errorType;

	public static AuthenticationException create(AuthenticationException.ErrorType errorType) {
		return new AuthenticationException(errorType);
	}

	public enum ErrorType {
		CREDENTIALS_INVALID,
		ACCOUNT_LOCKED,
		NOT_ACTIVATED,
		UNKNOWN,
		LOGGED_OUT,
		EMAIL_IN_USE,
		WRONG_PIN,
		PAYMENT_LOCKED,
		UNKNOWN_REGISTRATION_ERROR
	}

	public AuthenticationException(ErrorType errorType) {
		// The fixed status 400 means isOffline, isHttpOk and isInternalServerError are false for
		// every instance of this type.
		super(400, "");
		this.errorType = errorType;
	}

	public ErrorType getErrorType() {
		return errorType;
	}

	public boolean isCredentialsInvalid() {
		return errorType == ErrorType.CREDENTIALS_INVALID;
	}

	public boolean isLocked() {
		return errorType == ErrorType.ACCOUNT_LOCKED;
	}

	public boolean isNotActivated() {
		return errorType == ErrorType.NOT_ACTIVATED;
	}

	public boolean isUnknown() {
		return errorType == ErrorType.UNKNOWN;
	}

	public boolean isLoggedOut() {
		return errorType == ErrorType.LOGGED_OUT;
	}

	public boolean isEmailInUse() {
		return errorType == ErrorType.EMAIL_IN_USE;
	}


}
