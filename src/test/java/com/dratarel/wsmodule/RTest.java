/*
 * Checks that each integer constant in R.raw and R.string resolves, in the app's resource table,
 * to an entry with the field's name and a type equal to the class's simple name; for example,
 * field x in R.string must resolve to type string, entry x.
 */
package com.dratarel.wsmodule;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RTest {

    @Test
    public void handWrittenIdsNameTheirResourcesInTheLinkedTable() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int checked = 0;
        for (Class<?> type : new Class<?>[] {R.raw.class, R.string.class}) {
            for (Field field : type.getDeclaredFields()) {
                int id = field.getInt(null);
                assertEquals(field.getName(), resources.getResourceEntryName(id));
                assertEquals(type.getSimpleName(), resources.getResourceTypeName(id));
                checked++;
            }
        }
        // The fixed total of 68 makes the test fail whenever fields are added or removed without
        // this count changing.
        assertEquals(68, checked);
    }
}
