/*
 * Names four update levels that carry no code, so only the constant names identify them.
 */
package com.dratarel.wsmodule.models;

public enum UpdateLevel {
	
	NONE,
	OPTIONAL,
	CRITICAL,
	ERROR;

}
