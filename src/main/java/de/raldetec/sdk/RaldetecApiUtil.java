/*
 * Builds a Basic Authorization header for Glide image requests from credentials in string
 * resources, and parses API date strings into a Date at the start of the day in the device's
 * default zone.
 */
package de.raldetec.sdk;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.bumptech.glide.load.model.LazyHeaders;

import de.raldetec.util.DateUtil;

import java.util.Date;

import org.threeten.bp.LocalDate;
import org.threeten.bp.ZoneId;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;

public final class RaldetecApiUtil {
    private RaldetecApiUtil() {
        //private constructor to hide the implicit public one
    }

    public static LazyHeaders generateHeader(Context context) {
        String auth = context.getString(R.string.edk_api_user);
        auth += ":";
        auth += context.getString(R.string.edk_api_pw);
        // Encodes "user:password" with NO_WRAP so no newline ends up in the header value; the
        // scheme is written in lowercase as "basic".
        String authB64 = "basic " + Base64.encodeToString(auth.getBytes(), Base64.NO_WRAP);
        return new LazyHeaders.Builder().addHeader("Authorization", authB64).build();
    }

    /**
     * Null or empty input returns null. A value ending in ":00:00" is cut at its first space, so
     * "yyyy-MM-dd HH:00:00" keeps only the date part; any other suffix goes to the yyyy-MM-dd
     * parser whole, and the time of day is always dropped.
     */
    public static Date parseRaldetecApiDate(String apiDate) {
        ZonedDateTime dateTime;
        if (!TextUtils.isEmpty(apiDate)) {
            DateTimeFormatter patternFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
            if (apiDate.endsWith(":00:00")) {
                apiDate = apiDate.substring(0, apiDate.indexOf(' '));
            }
            dateTime = LocalDate.parse(apiDate, patternFormatter).atStartOfDay(ZoneId.systemDefault());
        } else {
            return null;
        }
        return DateUtil.toDate(dateTime.toLocalDateTime());
    }
}
