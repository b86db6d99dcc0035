// Stand-in for the Flurry analytics SDK, which no registry here serves: it writes what it is given
// to Android's log and sends nothing anywhere.
package com.flurry.android;

import android.content.Context;
import android.util.Log;

public class FlurryAgent {
    private static final String TAG = "FlurryAgent";

    public static void setUserId(String userId) {
        Log.i(TAG, "setUserId " + userId);
    }

    /**
     * Only logged; Flurry records the event for sending.
     */
    public static void logEvent(String eventName) {
        Log.i(TAG, "logEvent " + eventName);
    }

    public static void onError(String errorId, String message, Throwable throwable) {
        Log.e(TAG, "onError " + errorId + " " + message, throwable);
    }

    public static class Builder {
        private boolean logEnabled;
        private long continueSessionMillis;
        private boolean captureUncaughtExceptions;

        public Builder withLogEnabled(boolean logEnabled) {
            this.logEnabled = logEnabled;
            return this;
        }

        public Builder withContinueSessionMillis(long continueSessionMillis) {
            this.continueSessionMillis = continueSessionMillis;
            return this;
        }

        public Builder withCaptureUncaughtExceptions(boolean captureUncaughtExceptions) {
            this.captureUncaughtExceptions = captureUncaughtExceptions;
            return this;
        }

        /**
         * Ignores context and apiKey and starts no session, unlike Flurry's build.
         */
        public void build(Context context, String apiKey) {
            Log.i(TAG, "build logEnabled=" + logEnabled + " continueSessionMillis=" + continueSessionMillis
                    + " captureUncaughtExceptions=" + captureUncaughtExceptions);
        }
    }
}
