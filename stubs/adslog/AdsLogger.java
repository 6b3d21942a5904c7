// Stand-in for the ads SDK logger: writes to logcat.
package adslog;

import android.util.Log;

public final class AdsLogger {
    private static final String TAG = "Ads";

    public static void logFailure(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logInfo(String message) {
        Log.i(TAG, message);
    }

    public static void logWarning(String message) {
        Log.w(TAG, message);
    }
}
