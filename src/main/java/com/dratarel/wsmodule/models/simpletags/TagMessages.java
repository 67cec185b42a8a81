/*
 * Wraps a messages element and collects its inline message children. TagException, TagLevel and
 * TagStatus each reach their texts through it.
 */
package com.dratarel.wsmodule.models.simpletags;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

@Element(name = "messages")
public class TagMessages {

	@ElementList(inline=true, entry="message")
	private List<TagMessage> message;

	public List<TagMessage> getMessagesList() {
		return this.message;
	}
}
