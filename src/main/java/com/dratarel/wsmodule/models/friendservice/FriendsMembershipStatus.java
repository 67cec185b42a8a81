package com.dratarel.wsmodule.models.friendservice;

/**
 * Enumeration <code>FriendsMembershipStatus</code>.
 */
public enum FriendsMembershipStatus
{
	/**
	 * The requests and replies in FriendService use the constant names, not these codes.
	 */
	ENABLED(0), DISABLED(1), DENIED(2);

	private int code;

	/**
	 * Instantiates a new FriendsMembershipStatus with the given integer value.
	 * @param i of type int.
	 */
	FriendsMembershipStatus(int i) {
		this.code = i;
	}

	/**
	 * Gets the code for the value of the enumeration.
	 *
	 * @return the code
	 */
	public int getCode()
	{
		return code;
	}

	/**
	 * This method gets the value of the enumeration in String format and returns the corresponding enum value
	 *
	 * @param value of type String.
	 *
	 * @return FriendsMembershipStatus enum value
	 *
	 */
	public static FriendsMembershipStatus fromString(String value)
	{
		// Matching is exact and case-sensitive against the constant names. Unknown text returns
		// null, and a null value throws NullPointerException.
		if(value.equals(FriendsMembershipStatus.ENABLED.toString()))
			return FriendsMembershipStatus.ENABLED;

		if(value.equals(FriendsMembershipStatus.DISABLED.toString()))
			return FriendsMembershipStatus.DISABLED;

		if(value.equals(FriendsMembershipStatus.DENIED.toString()))
			return FriendsMembershipStatus.DENIED;

		return null;

	}

}
