package com.dratarel.wsmodule.models.registrationservice;

/**
 * The type Email content type.
 */
public enum EmailType {
    /**
     * Plain email type.
     */
    PLAIN(0),
    /**
     * Html email type.
     */
    HTML(1);

    private int code;

    /**
     * The code is the enum's numeric value: PLAIN is 0 and HTML is 1.
     */
    EmailType(int code) {
        this.code = code;
    }

    /**
     * Gets code.
     *
     * @return the code
     */
    public int getCode() {
        return  this.code;
    }

    /**
     * From string email type.
     *
     * @param text the text
     * @return the email type
     */
    public static EmailType fromString(String text) {
        // Matching is exact and case-sensitive, and any other text returns null. A null argument
        // throws NullPointerException.
        if(text.equals("PLAIN"))
            return PLAIN;
        else if(text.equals("HTML"))
            return HTML;
        return null;
    }
}
