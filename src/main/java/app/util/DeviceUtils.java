/*
 * Groups static device checks: whether the active network meets roaming and unmetered rules, the
 * battery level as a percentage, the clipboard's primary clip, the system low-battery threshold,
 * file URI and HTML content tests, and a large-screen resource flag.
 */
package app.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;

import com.sylario.R;

import java.util.regex.Pattern;

import network.NetworkMonitor;
import policy.NetworkRules;
import policy.NetworkRulesImpl;

public final class DeviceUtils {
    public static final int NONE = 0;

    static {
        // The compiled pattern is not kept.
        Pattern.compile("(?i)((?:http|https|file|chrome)://|(?:inline|data|about|javascript):)(.*)");
    }


    /**
     * Returns false when no network is connected; otherwise both the metered and roaming rules
     * must pass. networkSettings must be a NetworkRulesImpl or the cast throws.
     */
    public static boolean isNetworkUsable(NetworkRules networkSettings, NetworkMonitor networkMonitor) {

        NetworkInfo netInfo = networkMonitor.getActiveNetworkInfo();
        if (netInfo == null || !netInfo.isConnected() ){
            return false;
        }
           NetworkRulesImpl rules = (NetworkRulesImpl) networkSettings;
           boolean roamingRestricted = rules.isRoamingRestricted();
           boolean restrictToUnmetered = rules.isUnmeteredOnly();
            int sdk = Build.VERSION.SDK_INT;

            NetworkCapabilities networkCapabilities = networkMonitor.getNetworkCapabilities();

            // Parsed as (capabilities report NOT_METERED) || (ConnectivityManager says not
            // metered), so either source marking the network unmetered is enough.
            boolean meteredCheck = networkCapabilities!=null && networkCapabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) ||!((ConnectivityManager) networkMonitor.context.getSystemService(Context.CONNECTIVITY_SERVICE)).isActiveNetworkMetered();

           // With the unmetered restriction off, this check always passes.
           meteredCheck = !restrictToUnmetered || meteredCheck;
            boolean roamingCheck;
            if (sdk >= 28) {
                // 18 is NET_CAPABILITY_NOT_ROAMING
                boolean hasNotRoamingCapability = networkCapabilities!=null && networkCapabilities.hasCapability(18);
                roamingCheck = (hasNotRoamingCapability || !roamingRestricted);
                } else {

                    NetworkInfo networkInfo = networkMonitor.getActiveNetworkInfo();
                    // Below API 28, roaming comes from NetworkInfo: a null info fails, and a
                    // roaming network fails only when roaming is restricted.
                    roamingCheck = !(networkInfo==null || roamingRestricted && networkInfo.isRoaming());
            }

            return meteredCheck && roamingCheck;
        }


    public static float getBatteryPercent(Context context) {
        Intent batteryBroadcast = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        // The sticky battery broadcast gives level and scale; level 45 with scale 100 yields 45.0.
        int level = batteryBroadcast.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = batteryBroadcast.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        if (level == -1 || scale == -1) {
            // 50.0 is returned when either extra is missing.
            return 50.0f;
        }
        return (((float) level) / ((float) scale)) * 100.0f;
    }

    public static ClipData getPrimaryClip(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Null when the clipboard has no primary clip or the clip has zero items.
        if (!clipboard.hasPrimaryClip()) {
            return null;
        }
        ClipData clip = clipboard.getPrimaryClip();
        if (clip != null && clip.getItemCount() != 0) {
            return clip;
        }
        return null;
    }

    public static int getLowBatteryThreshold() {
        Resources res = Resources.getSystem();
        // Reads the framework's config_lowBatteryWarningLevel integer by looking its id up by name
        // in the android package.
        return res.getInteger(res.getIdentifier("config_lowBatteryWarningLevel", "integer", "android"));
    }

    public static boolean isFileUri(Uri uri) {
        String scheme = uri.getScheme();
        if (scheme != null) {
            return scheme.equals("file");
        }
        // A URI without a scheme, such as a relative path, throws instead of returning false.
        throw new IllegalArgumentException("Scheme of " + uri.getPath() + " is null");
    }

    public static boolean isHtmlContent(String mimetype, String extension) {
        // Matches are exact and case-sensitive: the MIME type text/html or an html or htm
        // extension is enough, but HTML is not.
        return "text/html".equals(mimetype) || "html".equals(extension) || "htm".equals(extension);
    }

    public static boolean isLargeScreen(Context context) {
        return context.getResources().getBoolean(R.bool.isLargeScreenDevice);
    }
}
