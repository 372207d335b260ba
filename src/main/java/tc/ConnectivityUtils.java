package tc;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** What kind of network the device is on. */
public final class ConnectivityUtils {

    private ConnectivityUtils() {}

    /** True when the active network is a mobile (cellular) one. */
    public static boolean isMobileConnection(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE;
    }

    /** True when the active network is Wi-Fi. */
    public static boolean isWifiConnection(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    static NetworkInfo activeNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
