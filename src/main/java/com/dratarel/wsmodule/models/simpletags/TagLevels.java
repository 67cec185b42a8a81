/*
 * Holds a servlet's inline level children as TagLevel objects, returned by getLevelList.
 */
package com.dratarel.wsmodule.models.simpletags;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class TagLevels {

	@ElementList(inline=true, entry="level")
	private List<TagLevel> level;

	public List<TagLevel> getLevelList() {
		return this.level;
	}

}
