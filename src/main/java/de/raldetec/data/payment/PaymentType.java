package de.raldetec.data.payment;

/**
 * The payment type we are showing.
 */
public enum PaymentType {

    /** Tokenized payment. */
    TOKEN,
    /** Barcode payment. */
    BARCODE,
    /** No payment type. */
    NONE
}
