/*
 * Root of the exceptions configuration. Deserializing a valuephoneExceptions document yields the
 * defaults, per-servlet and per-service sections, each a required child reached through its
 * getter.
 */
package com.dratarel.wsmodule.models.simpletags;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(name = "valuephoneExceptions")
public class TagValuphoneExceptions {

	@Element(name = "defaults")
	private TagDefaults defaults;

	@Element(name = "servlets")
	private TagServlets servlets;

	@Element(name = "services")
	private TagServices services;

	public TagDefaults getDefaults() {
		return this.defaults;
	}

	public TagServlets getServlets() {
		return this.servlets;
	}

	public TagServices getServices() {
		return this.services;
	}
}
