/*
 * Holds the inline service children of the services section as TagService objects, in document
 * order.
 */
package com.dratarel.wsmodule.models.simpletags;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class TagServices {

	@ElementList(inline=true, entry="service")
	private List<TagService> service;

	public List<TagService> getServicesList() {
		return this.service;
	}

}
