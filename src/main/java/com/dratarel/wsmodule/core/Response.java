/*
 * Callback that receives the ServiceResult wrapping a finished service call's T value.
 */
package com.dratarel.wsmodule.core;

public interface Response<T> {
    void onFinished(ServiceResult<T> serviceResult);
}
