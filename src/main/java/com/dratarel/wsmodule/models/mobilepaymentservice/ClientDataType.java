/*
 * Lists the client data kinds, each with a numeric code numbered 0 to 3 in declaration order, and
 * maps a constant's exact name back to the constant.
 */
package com.dratarel.wsmodule.models.mobilepaymentservice;

public enum ClientDataType {
	DummyBankAccountClientData(0), DPZBankAccountClientData(1), ConcardisCreditCardClientData(2), TorroroClientData(3);

	private int code;

	ClientDataType(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Matching is exact and case-sensitive. "TorroroClientData" gives TorroroClientData, while
	 * null, "torroroClientData" or any other text gives null.
	 */
	public static ClientDataType fromString(String string) {
		if (string != null) {
			if (string.equals("DummyBankAccountClientData"))
				return ClientDataType.DummyBankAccountClientData;
			else if (string.equals("DPZBankAccountClientData"))
				return ClientDataType.DPZBankAccountClientData;
			else if (string.equals("ConcardisCreditCardClientData"))
				return ClientDataType.ConcardisCreditCardClientData;
			else if (string.equals("TorroroClientData"))
				return ClientDataType.TorroroClientData;
		}
		return null;
	}
}
