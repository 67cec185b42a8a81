/*
 * A class with no fields or methods of its own.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

public class DummyBankAccountConfirmationResponseData {
}
