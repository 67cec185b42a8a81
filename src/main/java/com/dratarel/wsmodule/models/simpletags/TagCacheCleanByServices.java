/*
 * Gathers inline service elements into a list of text holders. Because the list is optional,
 * getListOfServices returns null when no service entries appear.
 */
package com.dratarel.wsmodule.models.simpletags;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class TagCacheCleanByServices {

	@ElementList(inline=true, entry="service", required=false)
	List<TagCacheCleanByService> cleanCacheByService;

	public List<TagCacheCleanByService> getListOfServices() {
		return this.cleanCacheByService;
	}

}
