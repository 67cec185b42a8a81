/*
 * Names the seven steps and outcomes of a sync exchange with codes 0 to 6 and turns a received
 * name back into a constant.
 */
package com.dratarel.wsmodule.models.contactlistservice;

public enum SyncCommand {
	SYNC_START(0),
	SYNC_HASH(1),
	SYNC_UPDATE(2),
	SYNC_CONTINUE(3),
	SYNC_FINISHED(4),
	SYNC_REFUSED(5),
	SYNC_ERROR(6);

	private int code;

	private SyncCommand(int _code) {
		this.code = _code;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Each check compares the whole name case-sensitively. The names are distinct, so at most one
	 * matches, and unknown text gives null.
	 */
	public static SyncCommand fromString(String code) {
		SyncCommand syncCommand = null;
		if (code.equals("SYNC_START")){
			syncCommand = SYNC_START;
		}
		if (code.equals("SYNC_HASH")){
			syncCommand = SYNC_HASH;
		}
		if (code.equals("SYNC_UPDATE")){
			syncCommand = SYNC_UPDATE;
		}
		if (code.equals("SYNC_CONTINUE")){
			syncCommand = SYNC_CONTINUE;
		}
		if (code.equals("SYNC_FINISHED")){
			syncCommand = SYNC_FINISHED;
		}
		if (code.equals("SYNC_REFUSED")){
			syncCommand = SYNC_REFUSED;
		}
		if (code.equals("SYNC_ERROR")){
			syncCommand = SYNC_ERROR;
		}
		
		return syncCommand;
	}
}
