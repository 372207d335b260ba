package settings;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;

import com.applovin.exoplayer2.a.p_2;
import com.sylario.R;

/**
 * The in-app browser's settings: one entry that deletes every cookie the browser's WebViews
 * stored (the merged callback p_2 does it and says so in a snackbar on {@link #rootView}).
 */
public class BrowserSettingsFragment extends PreferenceFragmentCompat {

    /** The fragment's view, where the snackbar shows. */
    public View rootView;

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_browser, rootKey);
        Preference deleteCookies = findPreference(getString(R.string.pref_key_browser_delete_cookies));
        deleteCookies.setOnPreferenceClickListener(new p_2(this, 0));
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        rootView = view;
    }
}
