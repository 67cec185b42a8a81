/*
 * Holds the servlets section's inline servlet children as TagServlet objects, exposed by
 * getServletsList.
 */
package com.dratarel.wsmodule.models.simpletags;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class TagServlets {

	@ElementList(inline=true, entry="servlet")
	private List<TagServlet> servlet;

	public List<TagServlet> getServletsList() {
		return this.servlet;
	}

}
