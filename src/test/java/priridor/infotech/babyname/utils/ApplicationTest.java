/*
 * Checks the Application's ad settings fetch against a local AdSettingsServer. A full reply is
 * saved to shared preferences and sets the interstitial. A reply missing a field saves nothing.
 * With no connected network the app shows a toast and sends no request. Each test reruns onCreate
 * through AppLaunch.launchApplication, which rewrites the static SerVerManager.apiads, so @After
 * puts back the value read when the class loaded. @Before clears the static interstitialAd so a
 * load from one test cannot make another pass.
 */
package priridor.infotech.babyname.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import adsettings.AdSettingsServer;
import priridor.infotech.babyname.AppLaunch;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {

    private static final String APIADS = SerVerManager.apiads;
    /**
     * The reply's intestitial key is saved under INTERTITIAL, so b-7 should come back from BANNER
     * and i-9 from INTERTITIAL.
     */
    private static final String FULL_REPLY = "{\"banner\":\"b-7\",\"intestitial\":\"i-9\"}";

    @Before
    public void noInterstitialYet() {
        Application.interstitialAd = null;
    }

    @After
    public void restoreApiads() {
        SerVerManager.apiads = APIADS;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(Application.MY_PREFS_NAME, Context.MODE_PRIVATE);
    }

    @Test
    public void savesTheAdSettingsAndLoadsTheInterstitial() throws Exception {
        try (AdSettingsServer server = new AdSettingsServer(FULL_REPLY)) {
            Application application = AppLaunch.launchApplication(server.url());

            assertTrue(AppLaunch.adSettingsReplied());
            // Exactly one request per onCreate, so the fetch is neither repeated nor retried.
            assertEquals(1, server.requests());
            assertEquals("b-7", prefs(application).getString("BANNER", null));
            assertEquals("i-9", prefs(application).getString("INTERTITIAL", null));
            assertNotNull(Application.interstitialAd);
        }
    }

    @Test
    public void aReplyMissingAFieldSavesNothing() throws Exception {
        try (AdSettingsServer server = new AdSettingsServer("{\"banner\":\"b-7\"}")) {
            Application application = AppLaunch.launchApplication(server.url());

            assertTrue(AppLaunch.adSettingsReplied());
            // Even BANNER, which the reply does hold, must be absent: preferences have to stay
            // empty unless both fields arrive.
            assertTrue(prefs(application).getAll().isEmpty());
            assertNull(Application.interstitialAd);
        }
    }

    @Test
    public void noConnectedNetworkShowsTheToastAndSendsNoRequest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        ShadowConnectivityManager connectivity =
                shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        // The arguments are detailed state, network type, subtype, availability and state, giving
        // a Wi-Fi network that is available but not connected.
        NetworkInfo disconnected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED);
        try (AdSettingsServer server = new AdSettingsServer(FULL_REPLY)) {
            // null stands for no active network at all and the disconnected info for one that
            // exists but is down; both must lead to the toast.
            for (NetworkInfo active : new NetworkInfo[]{null, disconnected}) {
                connectivity.setActiveNetworkInfo(active);
                // Resetting means the toast checked below can only come from this pass.
                ShadowToast.reset();
                AppLaunch.launchApplication(server.url());

                assertEquals("No Internet Connection! Please check your internet connection and try again",
                        ShadowToast.getTextOfLatestToast());
            }
            // Waits a full second for any request; false means neither pass reached the server.
            assertFalse(AppLaunch.idleUntil(() -> server.requests() > 0, 1000));
        }
    }
}
