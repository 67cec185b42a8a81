/*
 * Binds the defaults element, pairing a required httpStatus table with a required exceptions
 * table, each returned as parsed.
 */
package com.dratarel.wsmodule.models.simpletags;

import org.simpleframework.xml.Element;

@Element(name = "defaults")
public class TagDefaults {

	@Element (name = "httpStatus")
	private TagHttpStatus httpStatus;
	
	@Element (name = "exceptions")
	private TagExceptions exceptions;

	public TagHttpStatus getHttpStatus() {
		return this.httpStatus;
	}

	public TagExceptions getExceptions() {
		return this.exceptions;
	}
}
