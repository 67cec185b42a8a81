/*
 * Root services element of the cache configuration, holding each inline service child as a
 * TagCacheService in document order.
 */
package com.dratarel.wsmodule.models.simpletags;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "services")
public class TagCacheServices {

	@ElementList(inline=true, entry="service")
	List<TagCacheService> service;

	public List<TagCacheService> getServices() {
		return service;
	}

}
