/*
 * One name and URL entry of the version check XML; ServiceUpdater matches the name and returns the
 * URL.
 */
package com.dratarel.wsmodule.models;

import java.io.Serializable;

import org.simpleframework.xml.Element;

public class MobileApplicationWebService implements Serializable {

	@Element
	private String name;

	@Element
	private String url;

	public String getName() {
		return name;
	}

	public String getUrl() {
		return url;
	}
}
