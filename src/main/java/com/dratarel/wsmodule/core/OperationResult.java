/*
 * Mutable holder for a single result value of type T.
 */
package com.dratarel.wsmodule.core;

class OperationResult<T> {

    T Result;
}
