/*
 * Mirrors the method shapes of android.util.Log, so code in this package calls Log.e and the like
 * against this class. Every output method has an empty body, so messages passed in are discarded.
 * The logging level is only stored and returned here.
 */
package com.dratarel.wsmodule.core;

public final class Log {

    private static int loggingLevel = 0;

    private Log() {
    }

    public static int getLoggingLevel() {
        return loggingLevel;
    }

    public static void setLoggingLevel(int loggingLevel) {
        Log.loggingLevel = loggingLevel;
    }

    public static void d(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void v(String tag, String msg) {
    }

    public static void e(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }

    public static void e(String tag, String msg, Throwable tr) {
    }

    public static void e(String tag, Exception e) {
    }

    public static void i(String tag, String msg, Throwable tr) {
    }

    public static void w(String tag, String msg, Throwable tr) {
    }

    public static void v(String tag, String msg, Throwable tr) {
    }

    public static void d(String tag, String msg, Throwable tr) {
    }
}
