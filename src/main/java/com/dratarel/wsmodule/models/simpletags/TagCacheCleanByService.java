/*
 * Holds the text content of one XML element, bound by Simple XML.
 */
package com.dratarel.wsmodule.models.simpletags;

import org.simpleframework.xml.Text;

public class TagCacheCleanByService {

	@Text()
	private String text;

	public String getText() {
		return text;
	}

}
