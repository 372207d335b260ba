package network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

/** Reads the device's active network (info and capabilities) for the download rules. */
public class NetworkMonitor {

    public final Context context;

    public NetworkMonitor(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private ConnectivityManager manager() {
        return (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public NetworkInfo getActiveNetworkInfo() {
        return manager().getActiveNetworkInfo();
    }

    /** The active network's capabilities, or null when there is no active network. */
    public NetworkCapabilities getNetworkCapabilities() {
        Network network = manager().getActiveNetwork();
        return network == null ? null : manager().getNetworkCapabilities(network);
    }
}
