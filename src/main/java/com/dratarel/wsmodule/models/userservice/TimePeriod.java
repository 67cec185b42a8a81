package com.dratarel.wsmodule.models.userservice;

/**
 * Represents a time period
 */
public enum TimePeriod
{
    /**
     * Indicates a 24 h period
     */
    DAY(0),
    /**
     * Indicates a 7 days period
     */
    WEEK(1),
    /**
     * Indicates a month period
     */
    MONTH(2);

    private int code;

    TimePeriod(int code){
        this.code = code;
    }

    /**
     * Returns the code of this enum int
     */
    public int getCode()
    {
        return this.code;
    }

    /**
     * Matches the exact, case-sensitive constant names. Any other text returns null, and a null
     * argument throws NullPointerException.
     */
    public static TimePeriod fromString(String string) {
        if (string.equals("DAY"))
            return DAY;
        else if (string.equals("WEEK"))
            return WEEK;
        else if (string.equals("MONTH"))
            return MONTH;

        return null;
    }
}
