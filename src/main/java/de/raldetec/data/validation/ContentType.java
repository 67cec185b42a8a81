/*
 * Enumerates form field types with numeric ids 0 to 12, plus UNKNOWN at -1, which is returned when
 * an id matches no other constant.
 */
package de.raldetec.data.validation;

public enum ContentType {
	FORENAME(0),
	NAME(1),
	STREET(2),
	STREET_NO(3),
	ZIP(4),
	CITY(5),
	PHONE(6),
	BIRTHDAY(7),
	PIN(8),
	IBAN(9),
	GENDER(10),
	EMAIL(11),
	PASSWORD(12),
	UNKNOWN(-1);

	private final int id;

	ContentType(int id) {
		this.id = id;
	}

	public static ContentType fromId(int id) {
		// Scans every constant in turn: for example, id 4 gives ZIP and id 13 gives UNKNOWN.
		for (ContentType type : ContentType.values()) {
			if (id == type.id) {
				return type;
			}
		}
		return UNKNOWN;
	}
}
