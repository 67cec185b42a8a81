/*
 * Adapts an SDK Callback to the network module's Response and reads a failure count out of an XML
 * body. wrap returns a lambda that sends any non-200 status to onError as a NetworkException
 * carrying status and user message, and otherwise converts the result with func before calling
 * onSuccess. getFaultCount parses the number between the paymentAuthenticationFailuresCount tags.
 */
package de.raldetec.util;

import com.dratarel.wsmodule.core.Response;

import de.raldetec.data.rest.NetworkException;
import de.raldetec.sdk.Callback;

public final class ResponseUtil {

    private ResponseUtil() {
        // avoid instantiation of this class
    }

    public static final String XML_OPEN_PAYMENT_AUTHENTICATION_FAILURES_COUNT =
            "<paymentAuthenticationFailuresCount>";
    public static final String XML_CLOSE_PAYMENT_AUTHENTICATION_FAILURES_COUNT =
            "</paymentAuthenticationFailuresCount>";


    public static <S, T> Response<S> wrap(final Callback<T> callback, final Lists.Function<S, T> func) {
        return result -> {
            if (result.getHttpStatus() != 200) {
                final int status = result.getHttpStatus();
                final String message = result.getUserMessage();
                callback.onError(new NetworkException(status, message));
                return;
            }
            // A result whose runtime class is exactly Object counts as an empty body: onSuccess
            // gets null and func is skipped. getResult must not be null here, since getClass is
            // called on it.
            callback.onSuccess(result.getResult().getClass().equals(Object.class) ? null : func.apply(result.getResult()));
        };
    }

    public static int getFaultCount(final String xml) {
        String openTag = XML_OPEN_PAYMENT_AUTHENTICATION_FAILURES_COUNT;
        String closeTag = XML_CLOSE_PAYMENT_AUTHENTICATION_FAILURES_COUNT;
        // Parses the text between the first open tag and the first close tag, e.g.
        // "<paymentAuthenticationFailuresCount>3</paymentAuthenticationFailuresCount>" gives 3.
        // The text is not trimmed, so " 3 " throws NumberFormatException.
        return Integer.parseInt(xml.substring(xml.indexOf(openTag) + openTag.length(), xml.indexOf(closeTag)));
    }
}
