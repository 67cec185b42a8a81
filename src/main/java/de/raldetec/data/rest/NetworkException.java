/*
 * Wraps a failed request together with its HTTP status, where status 0 (NO_INTERNET) means there
 * was no connection rather than a server reply.
 */
package de.raldetec.data.rest;

import androidx.annotation.Nullable;

public class NetworkException extends Exception {
	public static final int NO_INTERNET = 0;
	public static final int NOT_FOUND = 404;

	private final int httpStatus;

	public static NetworkException create(int code) {
		// The message depends only on the code: 0 gives "no internet", and any other value, such
		// as 404 or 503, gives "server not available".
		return new NetworkException(code, code == NO_INTERNET ? "no internet" : "server not available");
	}

	public NetworkException(int httpStatus, @Nullable String message) {
		super(message);
		this.httpStatus = httpStatus;
	}

	public boolean isOffline() {
		return httpStatus == NO_INTERNET;
	}

	public boolean isInternalServerError() {
		return httpStatus == 500;
	}

	public boolean isHttpOk() {
		return httpStatus == 200;
	}

	public int getHttpStatus() {
		return httpStatus;
	}
}
