/*
 * A checked exception for a failed receipt cancellation that carries only a message.
 */
package de.raldetec.data.rest;

public class ReceiptCancelException extends Exception {
	public ReceiptCancelException(String message) {
		super(message);
	}
}
