/*
 * Binds one exception entry: a mandatory id attribute, an optional typePattern attribute and
 * optional localized messages.
 */
package com.dratarel.wsmodule.models.simpletags;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

@Element(name = "exception")
public class TagException {

	@Attribute(name = "id", required = true)
	private String id;
	
	/**
	 * Null when no messages element is present.
	 */
	@Element(name = "messages", required = false)
	private TagMessages messages;

	/**
	 * Null when the attribute is absent, so callers must check it before use.
	 */
	@Attribute(name = "typePattern", required = false)
	private String typePattern;

	public String getId() {
		return this.id;
	}

	public TagMessages getMessages() {
		return this.messages;
	}

	public String getTypePattern() {
		return this.typePattern;
	}
}
