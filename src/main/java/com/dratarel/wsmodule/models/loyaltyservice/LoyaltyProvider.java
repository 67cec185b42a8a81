package com.dratarel.wsmodule.models.loyaltyservice;

/**
 * Each code is stored explicitly, so reordering the constants does not change it.
 */
public enum LoyaltyProvider {
	CARD_N_MORE(0),
	RALDETEC(1),
	GERMANY_CARD(2),
	KELLER_WARTH(3),
	MIGROS(4),
	NETTO(5),
	VALUEPHONE(6);
	
	private int code;
	
	private LoyaltyProvider(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return this.code;
	}

	/**
	 * Matches only the exact, case-sensitive constant name. Unknown text returns null, and a null
	 * argument throws NullPointerException.
	 */
	public static LoyaltyProvider fromString(String z) {
		if (z.equals("CARD_N_MORE"))
			return CARD_N_MORE;
		else if (z.equals("RALDETEC"))
			return RALDETEC;
		else if (z.equals("GERMANY_CARD"))
			return GERMANY_CARD;
		else if (z.equals("KELLER_WARTH"))
			return KELLER_WARTH;
		else if (z.equals("MIGROS"))
			return MIGROS;
		else if (z.equals("NETTO"))
			return NETTO;
		else if (z.equals("VALUEPHONE"))
			return VALUEPHONE;
		else return null;
	}
}
