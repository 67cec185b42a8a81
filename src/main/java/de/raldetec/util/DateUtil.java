package de.raldetec.util;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

import org.jetbrains.annotations.NotNull;
import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.Month;
import org.threeten.bp.MonthDay;
import org.threeten.bp.Period;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeFormatterBuilder;
import org.threeten.bp.format.DateTimeParseException;
import org.threeten.bp.format.ResolverStyle;

/**
 * Helper methods to handle fields with a {@link Date} type.
 *
 * Date formats used by format methods:
 *
 * dd - day of month (01…31)
 * HH - hour 0-23
 * MM - month number (01-12)
 * MMM - abbreviated month name (Jan, Feb, Mar, …)
 * mm - minute
 * ss - seconds
 * uuuu - full year
 * zz - time zone
 */
public final class DateUtil {


    /**
     * "uuuu" is the proleptic year; a STRICT resolver cannot resolve "yyyy" without an era when
     * parsing.
     */
    private static final String FORMAT_DATE_AND_TIME = "dd.MM.uuuu, HH:mm";
    private static final String FORMAT_DATE = "dd.MM.uuuu";
    private static final String FORMAT_DD_MM = "dd.MM";

    /**
     * Text in the layout of java.util.Date.toString(), e.g. "Fri Jun 13 14:05:00 CEST 2003".
     */
    private static final String FORMAT_RECEIPT_DETAIL_DATE_TIME = "EE MMM dd HH:mm:ss zz yyy";

    /**
     * Example: Jun 13, 2003
     */
    public static final DateFormat DATE_FORMAT_MEDIUM = SimpleDateFormat.getDateInstance(DateFormat.MEDIUM);

    /**
     * DateTimeFormatter is immutable and thread-safe, so these shared instances need no
     * synchronization.
     */
    private static final DateTimeFormatter FORMATTER_DATE_AND_TIME = DateTimeFormatter
            .ofPattern(FORMAT_DATE_AND_TIME, Locale.GERMANY).withResolverStyle(ResolverStyle.STRICT);
    private static final DateTimeFormatter FORMATTER_DATE_WITHOUT_YEAR = DateTimeFormatter
            .ofPattern(FORMAT_DD_MM, Locale.GERMANY).withResolverStyle(ResolverStyle.STRICT);
    private static final DateTimeFormatter FORMATTER_DATE = DateTimeFormatter
            .ofPattern(FORMAT_DATE, Locale.GERMANY).withResolverStyle(ResolverStyle.STRICT);

    public static final String FORMAT_DD_MM_UUUU = "dd.MM.uuuu";
    private final static int MONTHS_IN_YEAR = 12;

    private DateUtil() {
        // Util class members must be static only.
    }

    /**
     * Format a given date time with thread safe formatter to a German date time string.
     *
     * @param date the date to format
     * @return a formatted date.
     */
    @SuppressWarnings("WeakerAccess")
    public static String formatDateAndTime(final Date date) {
        // Converted in the system default zone, so the same Date can print differently on devices
        // in other zones.
        return FORMATTER_DATE_AND_TIME.toFormat().format(getLocalDateTime(date));
    }

    /**
     * Format a given date with thread safe formatter to a German date string.
     *
     * @param date the date to format
     * @return a formatted date.
     */
    @SuppressWarnings("WeakerAccess")
    public static String formatDate(@NonNull final Date date) {
        return FORMATTER_DATE.toFormat().format(getLocalDateTime(date));
    }

    @SuppressWarnings("WeakerAccess")
    public static String formatDateWithoutYear(@NonNull final Date date) {
        return FORMATTER_DATE_WITHOUT_YEAR.toFormat().format(getLocalDateTime(date));
    }

    @SuppressWarnings("WeakerAccess")
    public static String formatDate(@NonNull final LocalDate date) {
        return FORMATTER_DATE.toFormat().format(date);
    }

    /**
     * Calculates the difference between two dates.
     *
     * @param dateDateTime     the start date
     * @param secondDate       the end date
     * @return the difference as pair of complete months and remaining days.
     */
    @SuppressWarnings("WeakerAccess")
    public static Pair<Integer, Integer> getMonthAndDayDifference(final Date dateDateTime, final Date secondDate) {
        // Example: 15.01.2020 to 20.03.2021 is 1 year, 2 months, 5 days, returned as (14, 5). A
        // start after the end gives negative values.
        final Period difference = Period.between(getLocalDate(dateDateTime), getLocalDate(secondDate));
        final int month = MONTHS_IN_YEAR * (difference.getYears()) + difference.getMonths();

        return Pair.create(month, difference.getDays());
    }

    /**
     * Convert {@link LocalDateTime} to {@link Date}
     *
     * @param localDateTime to convert.
     * @return a new, equivalent {@link Date} object.
     */
    public static Date toDate(final LocalDateTime localDateTime) {
        // The local value is read in the system default zone.
        return DateTimeUtils.toDate(Instant.from(localDateTime.atZone(ZoneId.systemDefault())));
    }

    /**
     * Convert a {@link Date} to {@link LocalDateTime}.
     *
     * @param date to convert.
     * @return a new, equivalent {@link LocalDateTime} object.
     */
    private static LocalDateTime getLocalDateTime(final Date date) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(date.getTime()),
            ZoneId.systemDefault());
    }

    @NonNull
    private static LocalDate getLocalDate(@NonNull final Date date) {
        // Uses the default time zone, like getLocalDateTime, so both helpers see the same calendar
        // day.
        final GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTime(date);
        return LocalDate.of(calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Convert {@link LocalDate} to {@link Date}
     *
     * @param localDate to convert.
     * @return a new, equivalent {@link Date} object.
     */
    @SuppressWarnings("unused")
    public static Date toDate(final LocalDate localDate) {
        // Midnight at the start of that day in the system zone.
        return toDate(localDate.atTime(0, 0));
    }

    /**
     * <p>Determine if xmas season is active, by checking a month/day interval between 1st and 25th
     * of December</p>
     *
     * @return True if now is between December 1st and December 25th.
     */
    @NotNull
    public static Boolean isItXmasTime() {
        final MonthDay november30 = MonthDay.of(Month.NOVEMBER, 30);
        final MonthDay december26 = MonthDay.of(Month.DECEMBER, 26);

        final LocalDate date = LocalDate.now();
        final MonthDay monthDay = MonthDay.of(date.getMonth(), date.getDayOfMonth());

        // Both bounds are exclusive, so this is true from December 1 to December 25 inclusive.
        return monthDay.isAfter(november30) && monthDay.isBefore(december26);
    }

    /**
     * <p>Parse a receipt detail date and time string to local date time</p>
     * @throws DateTimeParseException if receipt date time cannot be parsed
     */
    public static LocalDateTime getReceiptDate(final String receiptCreateDate) throws DateTimeParseException {
        // Built on each call. Locale.US and case-insensitive parsing accept English day and month
        // names in any case. The zone is parsed but dropped, so the result is the wall-clock time
        // as written.
        DateTimeFormatter formatter = new DateTimeFormatterBuilder()
            .parseCaseInsensitive()
                .appendPattern(FORMAT_RECEIPT_DETAIL_DATE_TIME)
            .toFormatter(Locale.US);

        return LocalDateTime.parse(receiptCreateDate, formatter);
    }
}
