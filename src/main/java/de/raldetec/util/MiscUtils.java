/*
 * Null-check helpers over varargs. ensureNotNull reports a null object through LogUtil instead of
 * throwing, so execution carries on; the counting helpers walk their arguments once.
 */
package de.raldetec.util;

import androidx.annotation.Nullable;

public final class MiscUtils {

    private MiscUtils() {
        // avoid instantiation of this class
    }

    public static void ensureNotNull(final String message, @Nullable final Object object) {
        if (object != null) {
            return;
        }
        LogUtil.logException(MiscUtils.class, new RuntimeException(message));
    }

    public static boolean anyNull(final Object... objects) {
        // result stays true only while every object is non-null, so the negation is true when at
        // least one is null; with no arguments it returns false.
        boolean result = true;
        for (Object object : objects) {
            result &= object != null;
        }
        return !result;
    }

    public static int countNull(final Object... objects) {
        int count = 0;
        for (Object object : objects) {
            if (object == null) {
                count++;
            }
        }
        return count;
    }

    public static int countNonNull(final Object... objects) {
        int count = 0;
        for (Object object : objects) {
            if (object != null) {
                count++;
            }
        }
        return count;
    }
}
