/*
 * Wraps the httpStatus element, keeping each inline status child as a TagStatus in document order
 * for getStatusList.
 */
package com.dratarel.wsmodule.models.simpletags;

import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;

@Element(name = "httpStatus")
public class TagHttpStatus {

	@ElementList(inline=true, entry="status")
	private List<TagStatus> status;

	public List<TagStatus> getStatusList() {
		return this.status;
	}
}
