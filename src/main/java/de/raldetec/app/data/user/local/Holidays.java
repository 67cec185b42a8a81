package de.raldetec.app.data.user.local;

import android.content.Context;
import android.util.JsonReader;

import de.raldetec.util.Lists;
import de.raldetec.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Provides static information about holidays.
 */
public final class Holidays {

    public static final String YEAR_PLACEHOLDER = "xxxx";
    /**
     * Digits only, split into year, month and day; the month is 1-based here and is turned into a
     * 0-based Calendar month when parsed.
     */
    private static final Pattern PATTERN_DATE = Pattern.compile("^(\\d+)-(\\d+)-(\\d+)$");

    /**
     * Looks only at year, month and day, so two calendars on the same day but at different times
     * count as equal. The TreeSet relies on this for both lookups and merging duplicate dates.
     */
    private static final Comparator<Calendar> COMPARATOR = (calendar1, calendar2) -> {

        //will ignore current time and only compare date (don't care about time)
        final int yearDiff = Integer.compare(calendar1.get(Calendar.YEAR), calendar2.get(Calendar.YEAR));
        if (yearDiff != 0) {
            return yearDiff;
        } else {
            final int monthDiff = Integer.compare(calendar1.get(Calendar.MONTH), calendar2.get(Calendar.MONTH));
            if (monthDiff != 0) {
                return monthDiff;
            } else {
                return Integer.compare(calendar1.get(Calendar.DAY_OF_MONTH), calendar2.get(Calendar.DAY_OF_MONTH));
            }
        }
    };

    /**
     * Static list of holidays. Set only gets initialized if {@link #init(Context, Calendar)} gets called.
     */
    private static final Set<Calendar> HOLIDAYS = new TreeSet<>(COMPARATOR);

    /**
     * LITERAL so the placeholder is matched as plain text rather than as a regex.
     */
    private static final Pattern HOLIDAY_REPLACE_PATTERN = Pattern.compile(YEAR_PLACEHOLDER, Pattern.LITERAL);

    private Holidays() {
    }

    /**
     * read recurring and non-recurring dates from json file
     *
     * @param date must not be null; recurring dates are added for its year and the following one
     */
    public static Holidays init(Context context, Calendar date) {

        // Each init replaces the previous set instead of adding to it.
        if (!HOLIDAYS.isEmpty()) {
            HOLIDAYS.clear();
        }
        final List<String> result = new ArrayList<>(0);

        try {

            final InputStream mNewStream = context.getAssets().open("holidays.json");
            final JsonReader reader = new JsonReader(new InputStreamReader(mNewStream));

            // Expected layout: one object whose first key holds an object with the recurring array
            // first and the non-recurring array second.
            reader.beginObject();       // {
            reader.nextName();          // region key

            // recurring dates
            reader.beginObject();
            if (!"recurringDate".equals(reader.nextName())) {
                // A wrong key is only logged, and parsing goes on.
                LogUtil.logException(Holidays.class, new IllegalArgumentException("expected recurring dates first. did HOLIDAYS.json change?"));
            }
            reader.beginArray();

            for (; reader.hasNext(); ) {
                final String holidayTemplate = reader.nextString();
                //Replace year with date of input date to support any year
                //PLUS holiday for the next year
                result.add(HOLIDAY_REPLACE_PATTERN.matcher(holidayTemplate).replaceAll(Matcher.quoteReplacement(String.valueOf(date.get(Calendar.YEAR)))));
                result.add(HOLIDAY_REPLACE_PATTERN.matcher(holidayTemplate).replaceAll(Matcher.quoteReplacement(String.valueOf(date.get(Calendar.YEAR) + 1))));
            }

            reader.endArray();

            // nonrecurring dates
            reader.nextName();

            reader.beginArray();
            for (; reader.hasNext(); ) {
                result.add(reader.nextString());
            }
            reader.endArray();
            reader.endObject(); // }
            reader.endObject(); // }

            reader.close();

        } catch (IOException e) {
            // Strings read before the failure stay in result and are still added below.
            LogUtil.logException(Holidays.class, new RuntimeException("could not load HOLIDAYS.json", e));
        }

        HOLIDAYS.addAll(Lists.map(result, day -> {
            // The time of day stays as it is; the comparator ignores it.
            final Calendar calendar = GregorianCalendar.getInstance();
            final Matcher matcher = PATTERN_DATE.matcher(day);
            if (!matcher.find()) {
                LogUtil.logException(Holidays.class, new IllegalArgumentException("could not parse date string " + day));
            }

            // "-01-" becomes Calendar.JANUARY (0).
            calendar.set(Integer.valueOf(matcher.group(1)), Integer.valueOf(matcher.group(2)) - 1, Integer.valueOf(matcher.group(3)));
            return calendar;
        }));

        // All state is static, so the returned instance carries none of its own.
        return new Holidays();
    }

    /**
     * Checks, if given date is a known holiday. Caution: Call {@link #init(Context, Calendar)} before any
     * invocation!!! Otherwise isHoliday will return false each time!
     *
     * @param today must not be null
     */
    public static boolean isHoliday(final Calendar today) {
        // This matches on the day only. It returns false for every date until init has filled the
        // set.
        return HOLIDAYS.contains(today);
    }
}
