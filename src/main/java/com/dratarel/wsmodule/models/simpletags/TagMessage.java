/*
 * Binds one message element: a required lang attribute and optional text content.
 */
package com.dratarel.wsmodule.models.simpletags;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Text;

@Element(name = "message")
public class TagMessage {

	@Attribute(name = "lang")
	private String language;

	/**
	 * Null for an empty element that carries only the lang attribute.
	 */
	@Text(required=false)
	private String text;

	public String getLanguage() {
		return this.language;
	}

	public String getText() {
		return text;
	}

}
