/*
 * Binds one service entry: its id attribute and an optional exceptions table, which is null when
 * the element is missing.
 */
package com.dratarel.wsmodule.models.simpletags;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

public class TagService {

	@Attribute(name = "id")
	private String id;

	@Element(name = "exceptions", required = false)
	private TagExceptions exceptions;

	public String getId() {
		return this.id;
	}

	public TagExceptions getExceptions() {
		return this.exceptions;
	}

}
