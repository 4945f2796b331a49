/*
 * Keeps the running Application in a static field, so code without a Context, such as
 * DataRepository and AdPreferences, can reach one. It also copies plain text to the clipboard.
 */
package qbno.com.dchepjkxgirs;

import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class App extends Application {

    private static App instance;

    @Override
    public void onCreate() {
        super.onCreate();
        // The field is set only here, so getInstance and getContext return null if they are called
        // before the application is created.
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public void copyToClipboard(String text) {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // The app name from resources becomes the clip's label, and the text becomes its content.
        clipboard.setPrimaryClip(ClipData.newPlainText(getString(R.string.app_name), text));
    }
}
