/*
 * Friendship states carrying integer codes 0 to 4 in declaration order.
 */
package com.dratarel.wsmodule.models;

public enum FriendshipState{
	REQUESTED(0),
	ACCEPTED(1),
	BLOCKED(2),
	DELETED(3), 
	REQUESTING(4);

	private int code;
	
	private FriendshipState(int code) {
		this.code = code;
	}
	
	public int getCode() {
		return code;
	}

	/**
	 * Matches exact, case-sensitive constant names such as "ACCEPTED"; any other string, including
	 * lowercase "accepted", returns null.
	 */
	public static FriendshipState fromString(String value ) {
		if ( value.equals("REQUESTED") ){
			return REQUESTED; 
		} else if( value.equals("ACCEPTED") ) {
			return ACCEPTED;
		} else if ( value.equals("BLOCKED")) {
			return BLOCKED;
		} else if ( value.equals("DELETED")) {
			return DELETED;
		} else if ( value.equals("REQUESTING")) {
			return REQUESTING;
		}
		return null;
	}
}
