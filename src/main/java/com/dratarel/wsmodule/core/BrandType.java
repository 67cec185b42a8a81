/*
 * Lists brand types, each paired with a fixed integer code, and maps an exact constant name back
 * to its constant.
 */
package com.dratarel.wsmodule.core;

enum BrandType
{
	VALUEPHONE (0),
	NETTO (1),
	KELLER_WARTH (2),
	RALDETEC (3),
	MIGROS (4),
	SAPAM (5),
	TSG (6),
	ROSSMANN (7),
	MPREIS (8),
	PAYSMART (9),
	PAYSMART_MERCHANT (10),
	MARKTKAUF (11),
	KUNDL (12),
	GK (13),
	SAMPLE_US (14),
	SAMPLE_DE (15),
	LIDL (16),
	GAME (17),
	DIONWIRED (18);
	
	private int code;

	BrandType( int code )
	{
		this.code = code;
	}

	public int getCode()
	{
		return this.code;
	}
	
	/**
	 * Matching is case-sensitive; an unknown or null name returns null instead of throwing.
	 */
	public static BrandType fromString(String value) {
		for (BrandType type : BrandType.values()) {
			if (type.name().equals(value))
				return type;
		}
		return null;
	}

}
