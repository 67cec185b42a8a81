/*
 * Lists the units a hotspot radius can use, each carrying a fixed integer code.
 */
package com.dratarel.wsmodule.models.retailerservice;

public enum RadiusUnitType {
    METER(0),
    KILOMETER(1),
    MILE(2);

    private int code;

    RadiusUnitType(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }

    /**
     * Matches the exact, case-sensitive constant name and returns null for any other text. The
     * text must not be null, because text.equals would throw NullPointerException.
     */
    public static RadiusUnitType fromString(String text){
        if(text.equals("METER")){
            return RadiusUnitType.METER;
        }
        if(text.equals("KILOMETER")){
            return RadiusUnitType.KILOMETER;
        }
        if(text.equals("MILE")){
            return RadiusUnitType.MILE;
        }
        else {
            return null;
        }
    }
}
