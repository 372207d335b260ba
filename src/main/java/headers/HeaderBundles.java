package headers;

import android.os.Bundle;
import android.text.TextUtils;

import app.util.PlayerPrefs;

/**
 * Fills the HTTP-header bundle handed to outside players. The value for key is source when the
 * caller passes the value itself (a String); otherwise it is the picked stream's own: its
 * User-Agent for "User-Agent", its header (the referer) for any other key. Empty values are left
 * out so the player keeps its default.
 */
public final class HeaderBundles {

    private HeaderBundles() {}

    public static void putHeader(Object source, Bundle bundle, String key) {
        String value;
        if (source instanceof String) {
            value = (String) source;
        } else {
            value = "User-Agent".equals(key) ? PlayerPrefs.userAgent : PlayerPrefs.header;
        }
        if (!TextUtils.isEmpty(value)) {
            bundle.putString(key, value);
        }
    }
}
