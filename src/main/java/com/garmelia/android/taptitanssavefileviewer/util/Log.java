/*
 * Logging wrappers where each call passes its own enable flag, so no global switch is kept and a
 * disabled call does nothing.
 */
package com.garmelia.android.taptitanssavefileviewer.util;

/**
 * Writes to android.util.Log only when the caller's isLoggingEnabled flag is set.
 */
public class Log {

    public static void d(boolean isLoggingEnabled, String tag, String message) {
        if (isLoggingEnabled) {
            android.util.Log.d(tag, message);
        }
    }

    public static void e(boolean isLoggingEnabled, String tag, Throwable throwable) {
        if (isLoggingEnabled) {
            // The throwable's toString is the message, and passing the throwable again adds its
            // stack trace.
            android.util.Log.e(tag, String.valueOf(throwable), throwable);
        }
    }
}
