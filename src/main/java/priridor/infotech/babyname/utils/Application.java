/*
 * Runs once at app start: it opens a private preferences file, then asks SerVerManager for ad
 * settings. On a successful reply it saves the banner and interstitial unit ids, then builds and
 * loads a shared static interstitial ad from the saved id. If there is no network, or the request
 * or the JSON parsing fails, no ad is created and interstitialAd stays null.
 */
package priridor.infotech.babyname.utils;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.loopj.android.http.JsonHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import org.json.JSONException;
import org.json.JSONObject;

public class Application extends android.app.Application {

    public static final String MY_PREFS_NAME = "prefs";
    /**
     * Static so other screens can show the preloaded ad. It stays null until a successful ad reply
     * arrives.
     */
    public static InterstitialAd interstitialAd;
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    @Override
    public void onCreate() {
        super.onCreate();

        preferences = getSharedPreferences(MY_PREFS_NAME, MODE_PRIVATE);
        editor = preferences.edit();

        /* Load the Ads */
        loadAds();
    }

    private void loadAds() {
        SerVerManager.getAds(this, new JsonHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                super.onFailure(statusCode, headers, throwable, errorResponse);
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                super.onSuccess(statusCode, headers, response);

                Log.e("response", "" + response);
                try {
                    // getString throws JSONException if a key is missing. Any put already made
                    // before the throw is then left unapplied.
                    editor.putString("BANNER", response.getString("banner"));
                    editor.putString("INTERTITIAL", response.getString("intestitial"));
                    // apply updates the in-memory preferences at once, so loadInterstitialAd,
                    // called next, already reads the new id.
                    editor.apply();
                    loadInterstitialAd();

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void loadInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        // An empty string is used when no id was saved.
        interstitialAd.setAdUnitId(preferences.getString("INTERTITIAL", ""));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }
        });
    }
}
