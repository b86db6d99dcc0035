// Stand-in for Crashlytics, which no registry here serves: it writes what it is given to Android's
// log and reports nothing anywhere.
package com.crashlytics.android;

import android.util.Log;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
    private static final String TAG = "Crashlytics";

    /**
     * Only logs the throwable, unlike Crashlytics, which records it as a non-fatal report.
     */
    public static void logException(Throwable throwable) {
        Log.e(TAG, "logException", throwable);
    }
}
