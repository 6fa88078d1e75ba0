/*
 * Serves a JSON reply read from disk on a local server and runs the Application's start against
 * it, then prints what it saved. Next it opens the launcher and prints the label and the first
 * rows. The server is closed before the launcher opens, so only the Application start reaches it.
 * An optional pick taps a row and reopens the app to show whether the name was kept.
 */
package priridor.infotech.babyname;

import static java.nio.charset.StandardCharsets.UTF_8;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;

import adsettings.AdSettingsServer;
import priridor.infotech.babyname.utils.Application;

/**
 * Starts the app under Robolectric as Android does, against the stand-in ad settings server, and
 * prints what was saved and what the screen shows. With -Dpick=NAME it taps the first row of that
 * name, then opens the app again. Run by name: mvn -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // The path is relative to the working directory, so running from elsewhere fails with
        // NoSuchFileException before any server starts.
        String reply = new String(Files.readAllBytes(Paths.get("stubs/adsettings/space1.json")), UTF_8);
        try (AdSettingsServer server = new AdSettingsServer(reply)) {
            Application application = AppLaunch.launchApplication(server.url());
            // false here means nothing was logged under response within ten seconds, not that the
            // server was never reached.
            System.out.println("ad settings reply received: " + AppLaunch.adSettingsReplied());
            SharedPreferences prefs = application.getSharedPreferences(Application.MY_PREFS_NAME, Context.MODE_PRIVATE);
            System.out.println("BANNER: " + prefs.getString("BANNER", null));
            System.out.println("INTERTITIAL: " + prefs.getString("INTERTITIAL", null));
            // This only shows whether Application assigned the static field, not whether an ad
            // could be displayed.
            System.out.println("interstitial loaded: " + (Application.interstitialAd != null));
        }

        Activity activity = AppLaunch.launcher();
        print(activity);
        String pick = System.getProperty("pick");
        if (pick != null) {
            ListView list = activity.findViewById(R.id.names);
            // The break taps only the first row with exactly that text; if none matches, nothing
            // is tapped but the app is still reopened and printed.
            for (int i = 0; i < list.getCount(); i++) {
                if (list.getItemAtPosition(i).toString().equals(pick)) {
                    System.out.println("tapping row " + i);
                    AppLaunch.tap(list, i);
                    break;
                }
            }
            print(activity);
            // Finishing first makes the reopened activity read the name from storage rather than
            // reuse this one.
            activity.finish();
            System.out.println("opening the app again");
            print(AppLaunch.launcher());
        }
    }

    private static void print(Activity activity) {
        ListView list = activity.findViewById(R.id.names);
        System.out.println("saved name: [" + AppLaunch.shown(activity) + "]");
        System.out.println("rows: " + list.getCount());
        // This expects at least five rows; a shorter list makes getItemAtPosition throw
        // IndexOutOfBoundsException.
        for (int i = 0; i < 5; i++) {
            System.out.println("  " + list.getItemAtPosition(i));
        }
    }
}
