package com.dratarel.wsmodule.models;

/**
 * Mögliche Typen entsprechend <b>loyaltyCardRegistrationType</b> in der <b>model WSDL</b>.
 */
public enum LoyaltyCardRegistrationType
{
    ANONYMOUS(0),
    REGISTERED(1);
    
    private int code;
    
    LoyaltyCardRegistrationType(int code)
    {
        this.code = code;
    }
    
    
    /**
     * @return the code
     */
    public int getCode()
    {
        return this.code;
    }
    
    
    /**
     * Konversion from String to LoyaltyCard-Costumer registration type.
     * @param value String-Value.
     * @return Loyalty Card Costumer registration type value.
     */
    public static LoyaltyCardRegistrationType fromString(String value)
    {
        // The match is exact and case-sensitive on the constant name. Any other text returns null,
        // and a null argument throws NullPointerException.
        if (value.equals("ANONYMOUS"))
        {
            return ANONYMOUS;
        }
        if (value.equals("REGISTERED"))
        {
            return REGISTERED;
        }
        return null;
    }
}
