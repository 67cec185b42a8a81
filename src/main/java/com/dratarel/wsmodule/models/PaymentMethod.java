/*
 * Lists the four payment methods with codes 0 to 3 in declaration order. fromString matches exact,
 * case-sensitive names, returns null for unknown text and throws NullPointerException when given
 * null.
 */
package com.dratarel.wsmodule.models;

public enum PaymentMethod {
    BARCODE(0),
    NOW_ID(1),
    NFC(2),
    QR_CODE(3);
    private int code;

    private PaymentMethod(int c){
        code = c;
    }
    public int getCode(){
        return code;
    }

    public static PaymentMethod fromString(String paymentMethod) {
        if (paymentMethod.equals("BARCODE")) {
            return BARCODE;
        } else if (paymentMethod.equals("NOW_ID")) {
            return NOW_ID;
        } else if (paymentMethod.equals("NFC")) {
            return NFC;
        } else if (paymentMethod.equals("QR_CODE")) {
            return QR_CODE;
        }
        return null;
    }

}
