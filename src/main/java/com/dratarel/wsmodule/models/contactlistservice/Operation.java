/*
 * Lists the six contact operations with fixed numeric codes 0 to 5 and maps a name back to its
 * constant.
 */
package com.dratarel.wsmodule.models.contactlistservice;

public enum Operation {
	INSERT(0),
	UPDATE(1),
	DELETE(2),
	MAPPING(3),
	HASH(4),
	GET(5);

	private int code;

	private Operation(int _code) {
		this.code = _code;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Matching is exact and case-sensitive on the constant name, not the code; any other text
	 * returns null.
	 */
	public static Operation fromString(String code) {
		Operation operation = null;
		if (code.equals("INSERT")){
			operation = INSERT;
		}
		if (code.equals("UPDATE")){
			operation = UPDATE;
		}
		if (code.equals("DELETE")){
			operation = DELETE;
		}
		if (code.equals("MAPPING")){
			operation = MAPPING;
		}
		if (code.equals("HASH")){
			operation = HASH;
		}
		if (code.equals("GET")){
			operation = GET;
		}
		
		return operation;
	}
}
