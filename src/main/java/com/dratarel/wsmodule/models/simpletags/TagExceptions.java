/*
 * Wraps an exceptions element, listing each inline exception child as a TagException. Both the
 * defaults and the per-service sections use this type.
 */
package com.dratarel.wsmodule.models.simpletags;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

@Element(name = "exceptions")
public class TagExceptions {

	@ElementList(inline=true, entry="exception")
	private List<TagException> exception;

	public List<TagException> getExceptionsList() {
		return this.exception;
	}

}
