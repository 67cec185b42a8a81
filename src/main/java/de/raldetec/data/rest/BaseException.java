/*
 * Carries a string resource id and turns it into display text only once a Context is supplied;
 * being a Throwable rather than an Exception, it is not caught by catch (Exception).
 */
package de.raldetec.data.rest;

import android.content.Context;

import androidx.annotation.StringRes;

public class BaseException extends Throwable {
	@StringRes
	private final int messageId;

	public BaseException(@StringRes int messageId) {
		this.messageId = messageId;
	}

	public String getDisplayMessage(Context context) {
		return context.getString(messageId);
	}

}
