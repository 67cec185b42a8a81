package com.dratarel.wsmodule.models;

/** Eingabefehler-Typ. Entspricht dem Element <b>InvalidInputError</b> in der <b>Model WSDL</b>.
 */
public enum InvalidInputError
{
	/**
	 * Codes currently equal ordinal(), running from 0 to 6 in declaration order.
	 */
	UNKNOWN(0),
	EMPTY(1), 	
	INVALID(2), 
	NONUNIQUE(3),
	SHORT(4),
	LONG(5),
	EASY(6);
    
    private int code;

	InvalidInputError(int code)
	{
		this.code = code;
	}
	
	
    /**
	 * @return the code
	 */
	public int getCode() {
		return this.code;
	}


    /**
     * Conversion of String to InvalidInputError type.
     * @param value String Value.
     * @return InvalidInputError type Value.
     */
    public static InvalidInputError fromString(String value)
    {
    	// The match is exact and case-sensitive. Unknown text returns null, and a null argument
    	// throws NullPointerException.
    	if (value.equals("UNKNOWN")){ return InvalidInputError.UNKNOWN;}
    	if (value.equals("EMPTY")){ return InvalidInputError.EMPTY;}
    	if (value.equals("INVALID")){ return InvalidInputError.INVALID;}
    	if (value.equals("NONUNIQUE")){ return InvalidInputError.NONUNIQUE;}
    	if (value.equals("SHORT")){ return InvalidInputError.SHORT;}
    	if (value.equals("LONG")){ return InvalidInputError.LONG;}
    	if (value.equals("EASY")){ return InvalidInputError.EASY;}	
        return null;
    }
}
