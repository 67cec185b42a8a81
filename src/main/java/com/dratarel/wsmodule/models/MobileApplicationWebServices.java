/*
 * A Simple XML wrapper that keeps its list inline, so each entry is a sibling
 * mobileApplicationWebService element with no enclosing element.
 */
package com.dratarel.wsmodule.models;

import java.io.Serializable;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class MobileApplicationWebServices implements Serializable {

	@ElementList(inline = true, name = "mobileApplicationWebService")
	private List<MobileApplicationWebService> list;
	
	public List<MobileApplicationWebService> getList() {
		return this.list;
	}
	
	public void setList(List<MobileApplicationWebService> list) {
		this.list = list;
	}
}
