package preferences;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.applovin.exoplayer2.a.n0_2;
import com.sylario.R;

/**
 * The download settings: the folder finished downloads are moved to. A click on the entry opens
 * the system folder chooser (the merged callback n0_2 stores the entry's key in
 * {@link #selectedPrefKey} and launches {@link #dirChooseLauncher}); the chosen folder is kept
 * under that key, with a lasting permission to write in it.
 */
public class DownloadPreferenceFragment extends PreferenceFragmentCompat {

    /** Key of the entry whose folder is being chosen. */
    public String selectedPrefKey;

    /** Opens the system folder chooser at the given folder. */
    public final ActivityResultLauncher<Uri> dirChooseLauncher =
            registerForActivityResult(new ActivityResultContracts.OpenDocumentTree(), this::onDirChosen);

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        setPreferencesFromResource(R.xml.pref_download, rootKey);
        String key = getString(R.string.pref_key_move_after_download_in);
        Preference moveIn = findPreference(key);
        String current = preferences().getString(key, null);
        if (current != null) {
            moveIn.setSummary(Uri.parse(current).getPath());
        }
        moveIn.setOnPreferenceClickListener(new n0_2(4, this, current == null ? null : Uri.parse(current)));
    }

    private SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(requireContext());
    }

    /** Keeps the chosen folder under the selected key; a cancelled chooser changes nothing. */
    void onDirChosen(Uri dir) {
        if (dir == null || selectedPrefKey == null) {
            return;
        }
        requireContext().getContentResolver().takePersistableUriPermission(dir,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        preferences().edit().putString(selectedPrefKey, dir.toString()).apply();
        Preference pref = findPreference(selectedPrefKey);
        if (pref != null) {
            pref.setSummary(dir.getPath());
            pref.setOnPreferenceClickListener(new n0_2(4, this, dir));
        }
    }
}
