/*
 * Reads and writes one boolean in the private ad preferences file through App.getContext, so it
 * works only after the application has been created.
 */
package qbno.com.dchepjkxgirs.ad;

import android.content.Context;
import android.content.SharedPreferences;

import qbno.com.dchepjkxgirs.App;

/**
 * The personalized-ad choice, kept in SharedPreferences; on until the user turns it off.
 */
public class AdPreferences {

    private static final String KEY_PERSONALIZED = "personalized_ad";

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("ad", Context.MODE_PRIVATE);
    }

    public static boolean isPersonalizedAdEnabled() {
        return preferences().getBoolean(KEY_PERSONALIZED, true);
    }

    public static void setPersonalizedAdEnabled(boolean enabled) {
        // apply writes to disk in the background, and the new value can be read at once within the
        // same process.
        preferences().edit().putBoolean(KEY_PERSONALIZED, enabled).apply();
    }
}
