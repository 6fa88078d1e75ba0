/*
 * Wraps network calls for ad settings. getAds first checks connectivity. If there is a connection
 * it sends an asynchronous GET through a single shared HTTP client, and the caller's handler gets
 * the JSON reply. Without a connection it only shows a toast.
 */
package priridor.infotech.babyname.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;

public class SerVerManager {


    public static String apiads = "https://ads.example/api/space1.php";

    private static AsyncHttpClient client = new AsyncHttpClient();

    public static void getAds(Context context, JsonHttpResponseHandler responseHandler) {
        if (isNetworkAvailable(context)) {
            client.get(context, apiads, responseHandler);
        } else {
            // In this branch the handler is never called, so callers get neither a success nor a
            // failure callback.
            Toast.makeText(context, "No Internet Connection! Please check your internet connection and try again", Toast.LENGTH_LONG).show();
        }
    }


    //Method:    check internet is available or not
    private static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null value means there is no active network at all, so it counts as offline.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

}
