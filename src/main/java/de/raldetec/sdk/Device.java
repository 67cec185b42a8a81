/*
 * Wraps a single immutable integer device id.
 */
package de.raldetec.sdk;

public class Device {
    public final int id;

    public Device(int id) {
        this.id = id;
    }
}
