/*
 * Checks that Holidays, initialised from data shipped with the app and a reference day, answers
 * true for three holidays that span two calendar years and false for an ordinary working day.
 */
package de.raldetec.app.data.user.local;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HolidaysTest {

    @Test
    public void shippedHolidaysAnswerHolidaysAndWorkingDays() {
        // init takes the application context to read the shipped data and a reference calendar.
        // The static isHoliday queries below depend on this call.
        Holidays.init(RuntimeEnvironment.getApplication(), new GregorianCalendar(2026, Calendar.JUNE, 15));

        assertTrue(Holidays.isHoliday(new GregorianCalendar(2026, Calendar.DECEMBER, 25)));
        // A day in the following calendar year is still answered, so the loaded data reaches past
        // the reference day's own year.
        assertTrue(Holidays.isHoliday(new GregorianCalendar(2027, Calendar.JANUARY, 1)));
        assertTrue(Holidays.isHoliday(new GregorianCalendar(2026, Calendar.APRIL, 3)));
        assertFalse(Holidays.isHoliday(new GregorianCalendar(2026, Calendar.APRIL, 8)));
    }
}
