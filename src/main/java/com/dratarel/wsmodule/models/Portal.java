/*
 * Deployment targets parsed by exact constant name; fromString returns null for unknown or null
 * input.
 */
package com.dratarel.wsmodule.models;

public enum Portal {
    LIVE,
    TEST,
    BETA,
    STAGING,
    INTERNAL,
    CUSTOM;

    public static Portal fromString(String value) {
        for (Portal p : Portal.values()) {
            if (p.name().equals(value)) return p;
        }
        return null;
    }

}
