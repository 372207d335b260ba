package preferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;

import com.applovin.exoplayer2.a.n0_2;
import com.sylario.R;
import com.sylario.ui.downloadmanager.ui.filemanager.FileManagerDialog;

import filemanager.FileManagerConfig;

/**
 * The download settings: the folder finished downloads are moved to. A click on the entry opens
 * the app's file manager to pick a folder (the merged callback n0_2 stores the entry's key in
 * {@link #selectedPrefKey} and launches {@link #dirChooseLauncher}); the chosen folder is kept
 * under that key, with a lasting permission to write in it.
 */
public class DownloadPreferenceFragment extends PreferenceFragmentCompat {

    /** Key of the entry whose folder is being chosen. */
    public String selectedPrefKey;

    /** Opens the app's file manager to pick a folder; the folder chosen is its result. */
    public final ActivityResultLauncher<Uri> dirChooseLauncher =
            registerForActivityResult(new ChooseFolder(), this::onDirChosen);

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

    /** The app's file manager in folder mode (FileManagerConfig showMode 1). */
    static final class ChooseFolder extends ActivityResultContract<Uri, Uri> {
        @Override
        public Intent createIntent(Context context, Uri current) {
            FileManagerConfig config = new FileManagerConfig();
            config.showMode = 1;
            return new Intent(context, FileManagerDialog.class).putExtra(FileManagerDialog.EXTRA_CONFIG, config);
        }

        @Override
        public Uri parseResult(int resultCode, Intent result) {
            return resultCode == Activity.RESULT_OK && result != null ? result.getData() : null;
        }
    }
}
