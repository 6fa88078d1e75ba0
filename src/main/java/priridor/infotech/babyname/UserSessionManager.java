/*
 * Keeps one string value in a private preferences file, written by setBabyname and read back by
 * getBabyName. The constructor opens the file and an editor once, so both methods work on the same
 * stored key.
 */
package priridor.infotech.babyname;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

public class UserSessionManager {

    private static final String PREFER_NAME = "AndroidPref";


    private static final String KEY_PROJECT_ID = "project";

    SharedPreferences.Editor editor;

    Context _context;


    /**
     * The file is readable only by this app.
     */
    int PRIVATE_MODE = Context.MODE_PRIVATE;


    SharedPreferences pref;

    // Constructor
    UserSessionManager(Context context) {
        this._context = context;
        // MODE_PRIVATE keeps the preferences file readable only by this app.
        pref = _context.getSharedPreferences(PREFER_NAME, PRIVATE_MODE);
        editor = pref.edit();
    }


    String getBabyName() {
        // Returns null when nothing has been stored yet, not an empty string.
        String token = pref.getString(KEY_PROJECT_ID, null);
        Log.e("ABC", ">>>>>" + token);
        return token;
    }


    public void setBabyname(BabyNameProject token) {
        Log.e("MNO", ">>>>>" + token);
        // String.valueOf stores the object's toString result, or the text "null" when the token is
        // null, so a later read never returns a real null after this call.
        editor.putString(KEY_PROJECT_ID, String.valueOf(token));
        // commit writes to disk synchronously on the calling thread, so the value is persisted
        // before this method returns.
        editor.commit();
    }

}
