/*
 * Payment failure that uses the status string as its message and adds a Type; being a Throwable,
 * it is not caught by catch (Exception).
 */
package de.raldetec.data.validation;

public class PaymentStatusException extends Throwable {

	private final Type type;

	public PaymentStatusException(String status, Type type) {
		super(status);
		this.type = type;
	}

	public Type getType() {
		return type;
	}

	public enum Type {
		BANNED_ACCOUNT,
		BANNED_MOBILE,
		LIMIT_EXCEEDED
	}
}
