/*
 * Binds one level entry of a servlet: its string id attribute and a required messages block of
 * per-language texts.
 */
package com.dratarel.wsmodule.models.simpletags;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

@Element(name = "level")
public class TagLevel {

	@Attribute(name = "id")
	private String id;
	
	@Element(name = "messages")
	private TagMessages messages;

	public String getId() {
		return this.id;
	}

	public TagMessages getMessages() {
		return this.messages;
	}
}
