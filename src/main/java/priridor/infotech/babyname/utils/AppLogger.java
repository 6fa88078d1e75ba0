/*
 * Sends error, warning and info messages to the Android log under a single fixed tag.
 */
package priridor.infotech.babyname.utils;

import android.annotation.SuppressLint;
import android.util.Log;

public class AppLogger {

    public static final String LOG = "priridor.infotech.babyname";

    /**
     * The tag is 26 characters, longer than the 23 that lint allows, hence the suppression on each
     * method.
     */
    @SuppressLint("LongLogTag")
    public static void error(String msg) {
        Log.e(LOG, msg);
    }

    @SuppressLint("LongLogTag")
    public static void warning(String msg) {
        Log.w(LOG, msg);
    }

    @SuppressLint("LongLogTag")
    public static void info(String msg) {
        Log.i(LOG, msg);
    }
}
