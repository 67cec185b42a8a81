/*
 * Binds one servlet entry: a string id attribute and a required levels element whose level
 * children carry the messages.
 */
package com.dratarel.wsmodule.models.simpletags;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

@Element(name = "servlet")
public class TagServlet {

	@Attribute(name = "id")
	private String id;

	@Element(name = "levels")
	private TagLevels levels;

	public String getId() {
		return this.id;
	}

	public TagLevels getLevels() {
		return this.levels;
	}

}
