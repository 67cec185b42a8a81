/*
 * Binds one cache service entry: an id attribute, a cache lifetime in minutes, a clean-on-start
 * flag and a nested list of services, all exposed through read-only getters.
 */
package com.dratarel.wsmodule.models.simpletags;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

public class TagCacheService {

	@Attribute(name = "id")
	private String id;

	/**
	 * This element is required, so if it is missing deserialization fails instead of defaulting to
	 * zero.
	 */
	@Element(name = "cacheTimeMinutes")
	int cacheTimeMinutes;

	@Element(name = "cleanCacheOnAppStart")
	boolean cleanCacheOnAppStart;

	@Element(name = "cleanCacheByServices")
	TagCacheCleanByServices cleanCacheByServices;

	public String getId() {
		return id;
	}

	public int getCacheTimeMinutes() {
		return cacheTimeMinutes;
	}

	public boolean isCleanCacheOnAppStart() {
		return cleanCacheOnAppStart;
	}

	public TagCacheCleanByServices getCleanCacheByServices() {
		return cleanCacheByServices;
	}

}
