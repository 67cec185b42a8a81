/*
 * Forms of address taken by Sdk.registerUser, with UNKNOWN as a third choice.
 */
package de.raldetec.sdk;

public enum Salutation {
    UNKNOWN, MADAM, MISTER
}
