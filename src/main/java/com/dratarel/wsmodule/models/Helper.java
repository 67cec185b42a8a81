package com.dratarel.wsmodule.models;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Conversions between the web services' date texts and dates.
 */
public class Helper {

    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-ddXXX", "yyyy-MM-dd"};

    /**
     * @return the date of an xsd dateTime or date text, or null if it is none.
     */
    public static Date ConvertFromWebService(String strDate) {
        if (strDate == null) {
            return null;
        }
        for (String pattern : DATE_PATTERNS) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                return format.parse(strDate.trim());
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return null;
    }

    public static String ConvertForWebService(Date date, String pattern) {
        return date == null ? null : new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /**
     * @return the format of an xsd dateTime with milliseconds and zone offset.
     */
    public static SimpleDateFormat getDateFormat() {
        return new SimpleDateFormat(DATE_PATTERNS[0], Locale.US);
    }

    public static <K, V> K getKeyByValue(Map<K, V> map, V value) {
        for (Map.Entry<K, V> entry : map.entrySet()) {
            if (value.equals(entry.getValue())) {
                return entry.getKey();
            }
        }
        return null;
    }
}
