/*
 * Supplies a request's envelope and callback, and converts the raw result taken from the response
 * envelope.
 */
package com.dratarel.wsmodule.core;

import com.easywsdl.exksoap2.serialization.ExSoapSerializationEnvelope;

public interface RequestProcessor<A extends ExSoapSerializationEnvelope, T> {
    Object processResult(A response, Object result);

    A getSoapEnvelope();

    Response<T> getCallback();
}
