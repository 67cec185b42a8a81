/*
 * Binds one status entry: an optional integer id attribute and a required messages block.
 */
package com.dratarel.wsmodule.models.simpletags;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

@Element(name = "status")
public class TagStatus {

	/**
	 * Stays 0 when the attribute is absent, since a primitive field cannot be null.
	 */
	@Attribute(name = "id", required = false)
	private int id;
	
	@Element(name = "messages")
	private TagMessages messages;

	public int getId() {
		return this.id;
	}

	public TagMessages getMessages() {
		return this.messages;
	}
}
