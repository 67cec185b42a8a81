/*
 * Wraps the list of SystemServlet entries for Simple XML rather than ksoap2.
 */
package com.dratarel.wsmodule.models;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class SystemServlets implements Serializable {

	/**
	 * With inline set to true, each entry is a repeated systemServlet element directly inside the
	 * parent, with no wrapping list element.
	 */
	@ElementList(inline = true, name = "systemServlet")
	private List<SystemServlet> list;

	public List<SystemServlet> getList() {
		return list;
	}

	public void setList(List<SystemServlet> list) {
		this.list = list;
	}

}
