/*
 * Answers each rule query by reading its boolean from the given SharedPreferences at call time and
 * keeps no copy, so a value saved under either key applies from the next query on.
 */
package policy;

import android.content.SharedPreferences;

/**
 * The download network rules kept in the app's preferences ("download_roaming_restricted",
 * "download_unmetered_only"; both off by default).
 */
public class NetworkRulesImpl implements NetworkRules {

    public static final String KEY_ROAMING_RESTRICTED = "download_roaming_restricted";
    public static final String KEY_UNMETERED_ONLY = "download_unmetered_only";

    private final SharedPreferences preferences;

    public NetworkRulesImpl(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public boolean isRoamingRestricted() {
        // An absent key reads as false, so roaming downloads stay allowed until the preference is
        // set.
        return preferences.getBoolean(KEY_ROAMING_RESTRICTED, false);
    }

    @Override
    public boolean isUnmeteredOnly() {
        return preferences.getBoolean(KEY_UNMETERED_ONLY, false);
    }
}
