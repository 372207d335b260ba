package utils;

import android.content.Context;

import tc.ConnectivityUtils;

/** Network checks under the name the streaming screen uses; see ConnectivityUtils. */
public final class NetworkUtils {

    private NetworkUtils() {}

    public static boolean isWifiConnected(Context context) {
        return ConnectivityUtils.isWifiConnection(context);
    }
}
