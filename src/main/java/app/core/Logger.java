/*
 * Wraps android.util.Log so that each call writes only when its level letter ("d", "e" or "w")
 * occurs in the enabled-levels string from DebugOptions.
 */
package app.core;

import android.util.Log;

import it.tornevia.vrtheater.DebugOptions;

/**
 * {@link android.util.Log} based Logger, filtered by the enabled log levels
 */
public abstract class Logger {
    private static String enabledLogs = null;

    public static void debug(String tag, String message) {
        if (isLogEnabled("d"))
            Log.d(tag, message);
    }

    public static void error(String tag, String message) {
        if (isLogEnabled("e"))
            Log.e(tag, message);
    }

    /**
     * The string is fetched on the first call and then reused. The test is a plain substring
     * check, so "dw" enables debug and warn but not error.
     */
    private static boolean isLogEnabled(String type) {
        if (enabledLogs == null)
            enabledLogs = DebugOptions.logsShown();
        return enabledLogs.contains(type);
    }

    public static void warn(String tag, String message) {
        if (isLogEnabled("w"))
            Log.w(tag, message);
    }
}
