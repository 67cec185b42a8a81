package com.dratarel.wsmodule.core;

import com.dratarel.wsmodule.models.UpdateLevel;

public class ServiceResult<T> {

	private T result;
	private int httpStatus;
	private String soapFault;
	private String completeServerFaultString;
	private String userMessage;
	private UpdateLevel updateLevel;

	public T getResult() {
		return result;
	}

	public int getHttpStatus() {
		return httpStatus;
	}

	public String getSoapFault() {
		return soapFault;
	}

	public String getCompleteServerFaultString() {
		return completeServerFaultString;
	}

	public String getUserMessage() {
		return userMessage;
	}

	/**
	 * @return the update level required by the current web session.
	 */
	public UpdateLevel getUpdateLevel() {
		return updateLevel;
	}

	public void setResult(T result) {
		this.result = result;
	}

	public void setHttpStatus(int httpStatus) {
		this.httpStatus = httpStatus;
	}

	public void setSoapFault(String soapFault) {
		this.soapFault = soapFault;
	}

	public void setCompleteServerFaultString(String completeServerFaultString) {
		this.completeServerFaultString = completeServerFaultString;
	}

	public void setUserMessage(String userMessage) {
		this.userMessage = userMessage;
	}

	/**
	 * Update level can be set via this method.
	 *
	 * @param updateLevel update level required by current web session.
	 */
	public void setUpdateLevel(UpdateLevel updateLevel) {
		this.updateLevel = updateLevel;
	}

}
