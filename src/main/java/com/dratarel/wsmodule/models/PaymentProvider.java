/*
 * Names the payment providers by strings kept in the nested Names holder, where each string equals
 * the constant's own name.
 */
package com.dratarel.wsmodule.models;

public enum PaymentProvider {
    DUMMY(Names.DUMMY_NAME),
    DPZ(Names.DPZ_NAME),
    CONCARDIS(Names.CONCARDIS_NAME),
    TORRORO(Names.TORRORO_NAME),
    PAYPAL(Names.PAYPAL_NAME);

    private final String name;

    PaymentProvider(String name){
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Searches all constants in turn, and any unknown or null name falls back to DUMMY instead of
     * null. For example, fromName("paypal") returns DUMMY because the match is case-sensitive.
     */
    public static PaymentProvider fromName(String name) {
        for (PaymentProvider provider : values()) {
            if (provider.getName().equals(name)) {
                return provider;
            }
        }
        return DUMMY;
    }

    private static class Names {
        public static final String DUMMY_NAME = "DUMMY";
        public static final String DPZ_NAME = "DPZ";
        public static final String CONCARDIS_NAME = "CONCARDIS";
        public static final String TORRORO_NAME = "TORRORO";
        public static final String PAYPAL_NAME = "PAYPAL";
    }
}
