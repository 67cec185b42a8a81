/*
 * Two value units, each carrying a fixed integer code, with a lookup by constant name.
 */
package com.dratarel.wsmodule.models;

public enum ValueUnit {

    CURRENCY(0),
    PERCENT(1);

    private int code;

    ValueUnit(int code){
        this.code = code;
    }

    public int getCode(){
        return this.code;
    } // end getCode

    /**
     * Matching is exact and case-sensitive on the constant name, e.g. "PERCENT" gives PERCENT but
     * "percent" gives null; a null argument throws NullPointerException.
     */
    public static ValueUnit fromString(String value) {
        ValueUnit valueUnit = null;
        if (value.equals(ValueUnit.CURRENCY.toString())){
            valueUnit = ValueUnit.CURRENCY;
        } else if (value.equals(ValueUnit.PERCENT.toString())) {
            valueUnit = ValueUnit.PERCENT;
        }//end if equals
        return valueUnit;
    }//end fromString

}//end ValueUnit
