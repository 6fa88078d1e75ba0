/*
 * Starts and drives the app under Robolectric. launcher reads the launch intent from the package
 * manager and builds that activity, and tap and shown then work on its list and label.
 * launchApplication points SerVerManager.apiads at a chosen address and runs the Application's
 * onCreate again. adSettingsReplied and idleUntil pump the main Looper until a reply or a
 * condition shows up. launchApplication leaves the static field changed, so callers must restore
 * it, as ApplicationTest does.
 */
package priridor.infotech.babyname;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.function.BooleanSupplier;

import priridor.infotech.babyname.utils.Application;
import priridor.infotech.babyname.utils.SerVerManager;

/** Starts the app as Android does, for the tests and the start. */
public final class AppLaunch {

    private AppLaunch() {
    }

    /** Opens the activity that the manifest names as the launcher. */
    public static Activity launcher() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when no launcher activity is declared, and
        // getComponent would then throw a NullPointerException.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, so onCreate has filled the
        // list and label before the activity is returned.
        return Robolectric.buildActivity(activity, intent).setup().get();
    }

    /** The name that the launcher shows as saved. */
    public static String shown(Activity activity) {
        return ((TextView) activity.findViewById(R.id.babyname)).getText().toString();
    }

    /** Taps a row of the launcher's name list. */
    public static void tap(ListView list, int position) {
        // No row view is passed; MainActivity's listener reads only the position.
        list.performItemClick(null, position, list.getItemIdAtPosition(position));
    }

    /**
     * Runs the manifest's Application's onCreate again with the ad settings at apiads, as the host
     * did before apiads could be set.
     */
    public static Application launchApplication(String apiads) {
        SerVerManager.apiads = apiads;
        Application application = (Application) RuntimeEnvironment.getApplication();
        // Called directly, so onCreate runs again on the instance Robolectric already created and
        // started once.
        application.onCreate();
        return application;
    }

    /** Whether Application's handler has had the ad settings reply, waiting up to ten seconds. */
    public static boolean adSettingsReplied() {
        // A reply counts as received once anything is logged under the tag response; if nothing is
        // logged there, this gives false after ten seconds.
        return idleUntil(() -> !ShadowLog.getLogsForTag("response").isEmpty(), 10_000);
    }

    /** Idles the main Looper, where loopj's replies arrive, until the condition holds or time is up. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) {
        // The deadline uses wall-clock time, so slow idling still ends the wait.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                return false;
            }
            // Idling runs the callbacks posted to the main Looper; the short sleep gives the
            // network thread time before the next check.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and reports false, the same as a timeout.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return true;
    }
}
