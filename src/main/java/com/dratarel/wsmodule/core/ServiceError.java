/*
 * Holds the details of a failed service step: an HTTP status, a SOAP fault, a message for the user
 * and the full fault string from the server. executeSyncRequest treats any ServiceError from
 * endpoint lookup or authentication as a result to hand straight to sendResultBack.
 */
package com.dratarel.wsmodule.core;

class ServiceError {
	private int httpStatus;
	private String soapFault;
	private String userMessage;
	private String completeServerFaultString;

	int getHttpStatus() {
		return httpStatus;
	}

	void setHttpStatus(int httpStatus) {
		this.httpStatus = httpStatus;
	}

	String getSoapFault() {
		return soapFault;
	}

	void setSoapFault(String soapFault) {
		this.soapFault = soapFault;
	}

	String getUserMessage() {
		return userMessage;
	}

	void setUserMessage(String userMessage) {
		this.userMessage = userMessage;
	}

	public String getCompleteServerFaultString() {
		return completeServerFaultString;
	}

	public void setCompleteServerFaultString(String completeServerFaultString) {
		this.completeServerFaultString = completeServerFaultString;
	}
}
