/*
 * Payment instruments coded 0 to 3 in declaration order, with a parser from their names.
 */
package com.dratarel.wsmodule.models;

public enum PaymentTender {
    BANK_ACCOUNT(0),
    CREDIT_CARD(1),
    DEBIT_CARD(2),
    INVOICE(3);
    private int code;
    
    private PaymentTender(int code){
        this.code = code;
    }

    public int getCode(){
        return code;
    }

    /**
     * The literal is the receiver of equals, so a null argument returns null instead of throwing,
     * as any unrecognised string does.
     */
    public static PaymentTender fromString(String paymentTender){
        if ("BANK_ACCOUNT".equals(paymentTender)) {
            return BANK_ACCOUNT;
        } else if ("CREDIT_CARD".equals(paymentTender)) {
            return CREDIT_CARD;
        } else if ("DEBIT_CARD".equals(paymentTender)) {
            return  DEBIT_CARD;
        } else if ("INVOICE".equals(paymentTender)) {
            return INVOICE;
        }
        return null;
    }
}
