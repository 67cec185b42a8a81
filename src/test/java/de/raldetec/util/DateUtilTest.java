/*
 * Checks three DateUtil conversions. AndroidThreeTen is initialised before each test so that
 * ThreeTenBP has its time zone data.
 */
package de.raldetec.util;

import static org.junit.Assert.assertEquals;

import androidx.core.util.Pair;

import com.jakewharton.threetenabp.AndroidThreeTen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDateTime;

import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    @Before
    public void setUp() {
        // as BaseApplication does: the time zone rules are read from the app's assets
        AndroidThreeTen.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void convertsALocalDateTimeInTheDevicesTimeZone() {
        // GregorianCalendar counts months from 0 and LocalDateTime counts them from 1, so 2 and 3
        // name the same month. Both sides use the device's default time zone.
        assertEquals(new GregorianCalendar(2020, 2, 2, 14, 5, 9).getTime(),
            DateUtil.toDate(LocalDateTime.of(2020, 3, 2, 14, 5, 9)));
    }

    @Test
    public void readsTheReceiptDateOfTheBackend() {
        // The text has the Date.toString form with a zone name, and the expected result is the
        // clock time written in it.
        assertEquals(LocalDateTime.of(2020, 3, 2, 14, 5, 9),
            DateUtil.getReceiptDate("Mon Mar 02 14:05:09 CET 2020"));
    }

    @Test
    public void countsWholeMonthsThenTheRemainingDays() {
        // With zero-based months, this runs from the last day of month 11 to the first day of
        // month 2 of the next year. The expected split is 2 whole months and then 1 remaining day.
        final Pair<Integer, Integer> difference = DateUtil.getMonthAndDayDifference(
            new GregorianCalendar(2019, 11, 31).getTime(), new GregorianCalendar(2020, 2, 1).getTime());
        assertEquals(Integer.valueOf(2), difference.first);
        assertEquals(Integer.valueOf(1), difference.second);
    }
}
