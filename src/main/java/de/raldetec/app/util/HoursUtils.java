/*
 * Turns a shop's German opening-hours text into per-weekday Opening slots and derives a localized
 * message about the next opening event. The two-line format is first rewritten into the
 * single-line format, so one regex parser handles both. getNextOpeningEvent picks today's slot and
 * compares only its hour and minute with the current time on today's date. Holidays are applied at
 * that point rather than during parsing, and when today gives no answer it scans forward day by
 * day for the next open slot.
 */
package de.raldetec.app.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.raldetec.app.R;
import de.raldetec.app.data.user.local.Holidays;
import de.raldetec.sdk.Shop;
import de.raldetec.util.LogUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Utility calculation methods for shop hours
 */
@SuppressWarnings("ALL")
public final class HoursUtils {

    public static final int DAYS_PER_MONTH = 30;
    public static final int SECONDS_PER_MINUTE = 60;
    private final static String WORK_DAYS = "Mo-Fr";
    /**
     * Three hours as minutes (180). At or below this many minutes until closing, the message
     * switches to a relative hours-and-minutes form.
     */
    private final static int RELATIVE_MINUTES_THRESHOLD = 3 * 60;
    /**
     * Without MULTILINE, ^ anchors only at the start of the whole text, so the format is decided
     * by the first line alone: a two-letter day followed by a space.
     */
    private final static Pattern IS_PATTERN_SINGLE_LINE = Pattern.compile("^Mo |^Di |^Mi |^Do |^Fr |^Sa |^So ");
    /**
     * Matches a day label standing alone on a line, either the Mo-Fr range or a full day name,
     * with the hours on the next line. It is tested after the single-line pattern.
     */
    private final static Pattern IS_PATTERN_TWOLINE = Pattern.compile("^Mo-Fr|^Montag|^Dienstag|^Mittwoch|^Donnerstag|^Freitag|^Samstag|^Sonntag");
    /**
     * Captures the day and the four time parts; for example "Mo 08:00-20:00" gives Mo, 08, 00, 20,
     * 00. Anything after the end time is ignored.
     */
    private final static Pattern PATTERN_SINGLE_LINE_OPEN = Pattern.compile("^([A-Z][a-z]) ([0-9]{2}):([0-9]{2})-([0-9]{2}):([0-9]{2}).*$");
    private final static Pattern PATTERN_ONELINE_CLOSED  = Pattern.compile("^([A-Z][a-z]) geschlossen$");
    /**
     * Ordered so that index + 1 equals the Calendar DAY_OF_WEEK value, with Sunday at 1; both
     * dayOfWeekFor and getNextOpeningEvent rely on this.
     */
    final private static String[] DAYS = {"So", "Mo", "Di", "Mi", "Do", "Fr", "Sa"};
    final private static String[] DAYS_FULL = {"Sonntag", "Montag", "Dienstag", "Mittwoch", "Donnerstag", "Freitag", "Samstag"};
    final private static DateFormat DATEFORMAT = new SimpleDateFormat("HH:mm", Locale.GERMAN);

    private HoursUtils() {
    }

    /**
     * Parses the shop hours into a list of opening slots. We do not reflect holidays in the opening
     * slots but rather during runtime
     */
    public static List<Opening> parseOpenings(Shop shop) throws IllegalShopHoursException {
        String shopHours = shop.hours;
        try {
            // Null hours, or text that matches neither format, gives an empty list rather than an
            // exception.
            if (shopHours == null)
                return Collections.emptyList();
            if (IS_PATTERN_SINGLE_LINE.matcher(shopHours).find()) {
                return parseOpeningsFromSingleLineFormat(shopHours);
            }
            if (IS_PATTERN_TWOLINE.matcher(shopHours).find()) {
                return parseOpeningsFromTwolineFormat(shopHours);
            }
        } catch (ArrayIndexOutOfBoundsException ex) {
            // An index overrun occurs, for example, when two-line text ends with a day line that
            // has no hours line after it.
            throw new IllegalShopHoursException(shop);
        }
        return new ArrayList<>(0);
    }

    private static List<Opening> parseOpeningsFromTwolineFormat(String intString) {
        intString = convertToSingleLineFormat(intString);
        return parseOpeningsFromSingleLineFormat(intString);
    }

    private static String convertToSingleLineFormat(String intString) {
        StringBuilder singleLineOpenings = new StringBuilder();
        String[] lines = intString.split("\n");
        // Lines are read in pairs, with the day label at the even index and its hours at the next
        // one. With an odd line count, the last pair throws on lines[i*2+1].
        for (int i = 0; i*2 < lines.length; i++) {
            String daysOfWeek = lines[i*2];
            String openings = lines[i*2+1];
            if (daysOfWeek.equals(WORK_DAYS)) {
                // Mo-Fr expands to DAYS[1] through DAYS[5] (Mo to Fr). For example, "Mo-Fr"
                // followed by "08:00-20:00" becomes five lines such as "Mo 08:00-20:00".
                for (int j = 1; j < DAYS.length - 1; j++) {
                    singleLineOpenings.append(DAYS[j]).append(' ').append(openings).append('\n');
                }
            } else {
                // A full day name is cut to its first two letters, which match the DAYS
                // abbreviations; for example, Montag becomes Mo.
                singleLineOpenings.append(daysOfWeek.substring(0, 2)).append(' ').append(openings).append('\n');
            }
        }
        return singleLineOpenings.toString();
    }

    private static List<Opening> parseOpeningsFromSingleLineFormat(String intString) {
        List<Opening> openings = new ArrayList<>(0);
        // Lines that match neither the closed nor the open pattern are skipped without notice.
        String[] lines = intString.split("\n");
        for (String line: lines) {
            Matcher matcherClose = PATTERN_ONELINE_CLOSED.matcher(line);
            if (matcherClose.find()) {
                final String day = matcherClose.group(1);
                openings.add(makeClosing(dayOfWeekFor(day)));
            } else {
                Matcher matcherOpen = PATTERN_SINGLE_LINE_OPEN.matcher(line);
                if (matcherOpen.find()) {
                    String day = matcherOpen.group(1);
                    int fromHour = Integer.valueOf(matcherOpen.group(2));
                    int fromMinute = Integer.valueOf(matcherOpen.group(3));
                    int toHour = Integer.valueOf(matcherOpen.group(4));
                    int toMinute = Integer.valueOf(matcherOpen.group(5));
                    openings.add(makeOpening(dayOfWeekFor(day), fromHour, fromMinute, toHour, toMinute));
                }
            }
        }
        return openings;
    }

    private static int dayOfWeekFor(String day) {
        for (int i = 0; i < DAYS.length; i++) {
            if (DAYS[i].equals(day))
                return i + 1;
        }
        LogUtil.logException(HoursUtils.class, new IllegalArgumentException("unknown day: " + day));
        // An unknown abbreviation is logged, and -1 is returned instead of throwing, so parsing
        // carries on with the other lines.
        return -1;
    }

    public static Opening makeOpening(int dayOfWeek, int fromHour, int fromMinute, int toHour, int toMinute) {
        // Both calendars start from the current instant, and only weekday, hour and minute are
        // overwritten, so seconds and the week are taken from the moment of creation.
        Calendar start = GregorianCalendar.getInstance();
        start.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        start.set(Calendar.HOUR_OF_DAY, fromHour);
        start.set(Calendar.MINUTE, fromMinute);
        Calendar end = GregorianCalendar.getInstance();
        end.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        end.set(Calendar.HOUR_OF_DAY, toHour);
        end.set(Calendar.MINUTE, toMinute);
        return new Opening(Opening.Type.OPEN, start, end);
    }

    public static Opening makeClosing(int dayOfWeek) {
        Calendar start = GregorianCalendar.getInstance();
        start.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        Calendar end = GregorianCalendar.getInstance();
        end.set(Calendar.DAY_OF_WEEK, dayOfWeek);
        return new Opening(Opening.Type.CLOSED, start, end);
    }

    /**
     * Depending on shop hours and current time, we provide a message corresponding to the next
     * opening slot
     *
     * <ul>
     *     <li>If the shop is open now and closes within {@link HoursUtils#RELATIVE_MINUTES_THRESHOLD}
     *     minutes, we show the remaining hours and minutes until closing</li>
     *     <li>If the shop is open now and closes later, we show the closing time</li>
     *     <li>If the shop opens later today, we show the opening time</li>
     *     <li>Otherwise, unless {@code extend} is set, we show the day and time of the next
     *     opening</li>
     * </ul>
     */
    public static String getNextOpeningEvent(Context content, Shop shop, Calendar now, boolean extend) {
        // A parse failure is only logged; the empty list then leads to an empty message below.
        List<Opening> openings = new ArrayList<>();
        try {
            openings = parseOpenings(shop);
        } catch (IllegalShopHoursException e) {
            LogUtil.logException(HoursUtils.class, e);
        }
        // Only the first slot for today's weekday is used. When today has no slot at all, the
        // result is empty even if later days are open.
        Opening opening = openingForDay(openings, now);
        if (opening == null)
            return "";

        Date date = now.getTime();
        if (isOpen(opening) && openNow(opening, now)) {
            int minutesRemaining = minutesRemaining(now, opening.end);
            // For example, at 18:30 with closing at 20:00, 90 minutes remain and the message shows
            // 1 and 30. At 15:00 the 300 minutes exceed 180, so the closing time is shown instead.
            if (minutesRemaining <= RELATIVE_MINUTES_THRESHOLD) {
                return content.getString(R.string.Shop_OpeningTime_StillOpenForHours, minutesRemaining / 60, minutesRemaining % 60);
            } else {
                String txt = DATEFORMAT.format(opening.end.getTime());
                return content.getString(R.string.Shop_OpeningTime_StillOpenUntil, txt);
            }
        } else {
            date = opening.start.getTime();
            date = opening.end.getTime();
            date = now.getTime();
            date = opening.start.getTime();
            date = opening.end.getTime();
            date = now.getTime();
            // Reached when today is closed, already past closing, before opening, or a holiday.
            // Only the before-opening case on a non-holiday gives the opens-later text.
            if (isOpen(opening) && opensLater(opening, now)) {
                String txt = DATEFORMAT.format(opening.start.getTime());
                return content.getString(R.string.Shop_OpeningTime_OpensLater, txt);
            } else if (!extend){
                Opening next = nextOpening(openings, now);
                if (next == null)
                    return "";
                String time = DATEFORMAT.format(next.start.getTime());
                String day = DAYS_FULL[next.start.get(Calendar.DAY_OF_WEEK) -1];
                return content.getString(R.string.Shop_OpeningTime_OnDayFromTime, day, time);
            }
        }
        return "";
    }

    private static boolean openNow(Opening opening, Calendar now) {
        // Both values are copies of now carrying the slot's hour and minute, so the slot's own
        // date plays no part in the comparison.
        Calendar sameDayStart = nowIsAfter(opening.start, now);
        Calendar sameDayEnd = nowIsAfter(opening.end, now);
        Date s = sameDayStart.getTime();
        Date e = sameDayEnd.getTime();
        // Both bounds are exclusive. Since the copies keep now's seconds, the shop is not counted
        // as open now during the exact minute of opening or of closing.
        return sameDayStart.before(now) && sameDayEnd.after(now) && !Holidays.isHoliday(now);
    }

    /**
     * Both values are minutes since midnight, and dates are ignored. For example, 18:30 (1110) to
     * 20:00 (1200) gives 90, and a target before from gives a negative result.
     */
    public static int minutesRemaining(Calendar from, Calendar when) {
        int nowInSeconds = from.get(Calendar.MINUTE) + from.get(Calendar.HOUR_OF_DAY) * 60;
        int openingSeconds = when.get(Calendar.MINUTE) + when.get(Calendar.HOUR_OF_DAY) * 60;
        return openingSeconds - nowInSeconds;
    }

    private static boolean opensLater(Opening opening, Calendar now) {
        Date nu = now.getTime();
        Date ops = opening.start.getTime();
        Date ope = opening.end.getTime();
        Calendar sameDayStart = nowIsAfter(opening.start, now);
        Calendar sameDayEnd = nowIsAfter(opening.end, now);
        Date s = sameDayStart.getTime();
        Date e = sameDayEnd.getTime();
        // True only when today's opening time is still ahead and today is not a holiday; the end
        // time plays no part here.
        return sameDayStart.after(now) && !Holidays.isHoliday(now);
    }

    /**
     * Returns a new calendar with now's date and seconds and the hour and minute of the given slot
     * time. Neither argument is modified.
     */
    private static Calendar nowIsAfter(Calendar opening, Calendar now) {
        Calendar sameDay = Calendar.getInstance();
        sameDay.setTime(now.getTime());
        sameDay.set(Calendar.HOUR_OF_DAY, opening.get(Calendar.HOUR_OF_DAY));
        sameDay.set(Calendar.MINUTE, opening.get(Calendar.MINUTE));
        return sameDay;
    }

    private static boolean isOpen(Opening opening) {
        // Counts a null slot as not open, so the result of openingForDay can be passed in
        // directly.
        return opening != null && opening.type != Opening.Type.CLOSED;
    }

    @Nullable
    private static Opening openingForDay(List<Opening> openings, Calendar when) {
        int today = when.get(Calendar.DAY_OF_WEEK);
        for (Opening opening : openings) {
            // Matching is by weekday alone and the first match wins, so if a day appears twice,
            // its earlier line is used.
            if (opening.start.get(Calendar.DAY_OF_WEEK) == today)
                return opening;
        }
        return null;
    }

    @Nullable
    private static Opening nextOpening(List<Opening> openings, @NonNull Calendar when) {
        // Works on a clone, so stepping forward leaves the caller's calendar unchanged.
        Calendar day = (Calendar)when.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        // Starts with tomorrow and checks up to 30 days, skipping holidays and closed days. For
        // example, on a Saturday with Sunday closed, Monday's slot is returned.
        for (int i = 1; i <= DAYS_PER_MONTH; i++) {
            day.add(Calendar.DAY_OF_YEAR, 1);
            if (Holidays.isHoliday(day))
                continue;
            Opening opening = openingForDay(openings, day);
            if (isOpen(opening))
                return opening;
        }
        // at that point, we should probably not call the method anymore
        LogUtil.logException(HoursUtils.class, new ParseException("shop seems to be closed for the next month: " + openings));
        // After 30 days with no open slot, the case is logged and null is returned, which the
        // caller shows as an empty message.
        return null;
    }

    public static class ParseException extends Exception {
        ParseException(String file) {
            super(String.format(Locale.ENGLISH, "could not parse: <%s>", file));
        }
    }

    /**
     * One weekday slot. equals, formatHours and formatDay read only its weekday, hour and minute,
     * although start and end are full Calendar instants.
     */
    public static class Opening {
        final Calendar start;
        final Calendar end;
        final Type type;

        enum Type {
            OPEN, CLOSED
        }

        Opening(Type type, Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            this.type = type;
        }

        /**
         * Compares weekday, hour and minute only, so slots created at different moments can still
         * be equal.
         */
        private static boolean dayHourMinuteEquals(Calendar cal1, Calendar cal2) {
            final int fields[] = {Calendar.DAY_OF_WEEK, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
            for (int field: fields) {
                if (cal1.get(field) != cal2.get(field)) {
                    return false;
                }
            }
            return true;
        }

        /**
         * For example, 08:00 to 20:00 gives "08:00 - 20:00 Uhr".
         */
        public String formatHours() {
            final String fromHours = DATEFORMAT.format(start.getTime());
            final String toHours = DATEFORMAT.format(end.getTime());
            return String.format(Locale.GERMAN, "%s - %s Uhr", fromHours, toHours);
        }

        public String formatDay(Context context) {
            // DAY_OF_WEEK counts from 1 at Sunday, so weekdays_short is read with Sunday at index
            // 0.
            final int day = start.get(Calendar.DAY_OF_WEEK) - 1;
            final Resources resources = context.getResources();
            final String dayString = resources.getStringArray(R.array.weekdays_short)[day];
            return dayString;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Opening opening = (Opening) o;

            if (!dayHourMinuteEquals(start, opening.start)) return false;
            if (!dayHourMinuteEquals(end, opening.end)) return false;
            return type == opening.type;
        }

        @Override
        public int hashCode() {
            int result = start.hashCode();
            result = 31 * result + end.hashCode();
            result = 31 * result + type.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return String.format(Locale.ENGLISH, "{%s %s - %s}", type, start.getTime(), end.getTime());
        }

    }

}
