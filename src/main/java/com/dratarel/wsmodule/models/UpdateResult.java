/*
 * Describes the answer to an update check, read from XML by the Simple XML framework. It holds a
 * version string, an update level, a portal URL prefix, and nested servlet and web-service
 * descriptions.
 */
package com.dratarel.wsmodule.models;

import java.io.Serializable;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root
public class UpdateResult implements Serializable {
	
	@Element
	private String currentVersion;
	
	@Element
	private UpdateLevel updateLevel;
	
	@Element
	private String portalURLPrefix;
	
	@Element
	private SystemServlets systemServlets;
	
	@Element
	private MobileApplicationWebServices mobileApplicationWebServices;

	public String getCurrentVersion() {
		return currentVersion;
	}

	public void setCurrentVersion(String currentVersion) {
		this.currentVersion = currentVersion;
	}

	public UpdateLevel getUpdateLevel() {
		return updateLevel;
	}

	public void setUpdateLevel(UpdateLevel updateLevel) {
		this.updateLevel = updateLevel;
	}

	public String getPortalURLPrefix() {
		return portalURLPrefix;
	}

	public void setPortalURLPrefix(String portalURLPrefix) {
		this.portalURLPrefix = portalURLPrefix;
	}

	public SystemServlets getSystemServlets() {
		return systemServlets;
	}

	public void setSystemServlets(SystemServlets systemServlets) {
		this.systemServlets = systemServlets;
	}

	public MobileApplicationWebServices getMobileApplicationWebServices() {
		return mobileApplicationWebServices;
	}

	public void setMobileApplicationWebServices(MobileApplicationWebServices mobileApplicationWebServices) {
		this.mobileApplicationWebServices = mobileApplicationWebServices;
	}

}
