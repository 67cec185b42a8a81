/*
 * Lists three lock reasons: account, mobile number, PIN validation.
 */
package de.raldetec.payment.data;

public enum LockReason {
    ACCOUNT, MOBILE_NUMBER, PIN_VALIDATION
}
