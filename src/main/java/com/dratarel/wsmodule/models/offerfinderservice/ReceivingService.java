/*
 * Lists the four channels an offer can be received through, each holding a string value equal to
 * its constant name.
 */
package com.dratarel.wsmodule.models.offerfinderservice;

public enum ReceivingService {

	/*
	 * Defines all providers
	 */

	SMS("SMS"), FACEBOOK("FACEBOOK"), TWITTER("TWITTER"), EMAIL("EMAIL");

	private String value;

	ReceivingService(String value) {
		this.value = value;
	}

	public String getValue() {
		return this.value;
	}
}
