package util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import app.auth.AuthManager;
import app.util.PlayerPrefs;

import io.reactivex.rxjava3.functions.Consumer;

import modules.AppModule;

/**
 * Error half of a request whose success goes elsewhere (kind 0: the cast details of
 * CastDetailsActivity, owner its view model): the failure is logged and the screen keeps what it
 * shows. Also reads two stored values for the screens: the activation code accepted at login and
 * the signed-in user's access token.
 */
public final class DialogCloseListenerFour implements Consumer<Throwable> {

    private static final String TAG = "DialogCloseListenerFour";

    public final Object owner;
    public final int kind;

    public DialogCloseListenerFour(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Log.e(TAG, "request of " + owner.getClass().getSimpleName() + " (" + kind + ") failed", error);
    }

    /**
     * The activation code saved at login, as text: "null" when none was ever accepted.
     */
    public static String getValue(Context context) {
        return String.valueOf(preferences(context).getString(PlayerPrefs.ACTIVATION_CODE, null));
    }

    /**
     * The access token of the user signed in on this device; null when nobody is.
     */
    public static String getToken(Activity activity) {
        return new AuthManager(preferences(activity)).currentSession().getAccessToken();
    }

    /** The app's own preferences, as AppModule provides them to the services. */
    private static SharedPreferences preferences(Context context) {
        return new AppModule().provideSharedPreferences((Application) context.getApplicationContext());
    }
}
