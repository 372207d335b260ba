/*
 * Drives the downloads screen through the fragment lifecycle. onCreate opts into the options menu
 * and registers the permission launcher. onViewCreated installs the toolbar, adds the queue child
 * once, picks up dialogs restored by tag and asks for storage permission if it is missing. onStart
 * and onStop pair the dialog-event subscription and the preference listener, so both act only
 * while the screen is started, and onDestroyView releases the toolbar.
 */
package app.download;

import android.Manifest;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.applovin.exoplayer2.a.j0_2;
import com.applovin.exoplayer2.a.p_2;
import com.sylario.R;
import com.sylario.ui.base.BaseActivity;

import alerts.BaseAlertDialog;
import downloads.DownloadQueueFragment;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import preferences.DownloadPreferenceFragment;
import settings.BrowserSettingsFragment;

/**
 * The downloads screen (the home drawer's "Downloads"): the download queue, a toolbar whose menu
 * opens the download and browser settings and an "about" entry (hidden when the hide-menu-icon
 * preference is on; a change shows at once, p_2 kind 7) and the storage permission the downloads
 * need, asked again from the denied dialog (j0_2 kind 3 handles the dialogs' events).
 */
public class DownloadListFragment extends Fragment {

    /** The request of the storage permission. */
    public static final int PERMISSION_REQUEST = 1;
    /**
     * Tags name the dialogs in the child fragment manager, so restored instances can be found
     * again after recreation and a second denied dialog is not stacked.
     */
    private static final String TAG_ABOUT_DIALOG = "about_dialog";
    private static final String TAG_PERM_DENIED_DIALOG = "perm_denied_dialog";

    public BaseAlertDialog aboutDialog;
    public BaseAlertDialog permDeniedDialog;
    public ActivityResultLauncher<String> permissionLauncher;
    /**
     * Cleared rather than disposed in onStop: a disposed CompositeDisposable disposes anything
     * added later, which would end the next onStart's subscription at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Kept in a field because SharedPreferences holds its listeners weakly, and the same instance
     * is needed to unregister it in onStop.
     */
    private final SharedPreferences.OnSharedPreferenceChangeListener prefsListener =
            (prefs, key) -> new p_2(this, 7).accept(key);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Must be registered here, before the fragment is started; registering a launcher later
        // throws IllegalStateException.
        permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), granted -> {
            // A grant needs no follow-up; only a denial shows the dialog.
            if (!granted) {
                showPermDeniedDialog();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_download_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((AppCompatActivity) requireActivity()).setSupportActionBar(view.findViewById(R.id.download_toolbar));
        // After recreation the child manager restores the queue fragment itself; without this
        // check each rotation would add another queue over it.
        if (getChildFragmentManager().findFragmentById(R.id.download_list_container) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.download_list_container, new DownloadQueueFragment()).commit();
        }
        // Re-points the fields at dialogs restored with the fragment, or sets them to null when
        // none is showing.
        aboutDialog = (BaseAlertDialog) getChildFragmentManager().findFragmentByTag(TAG_ABOUT_DIALOG);
        permDeniedDialog = (BaseAlertDialog) getChildFragmentManager().findFragmentByTag(TAG_PERM_DENIED_DIALOG);
        // Checked each time the view is created, so a missing permission is asked for again after
        // the view is rebuilt.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        disposables.add(BaseAlertDialog.observeEvents().subscribe(new j0_2(this, 3)));
        PreferenceManager.getDefaultSharedPreferences(requireContext()).registerOnSharedPreferenceChangeListener(prefsListener);
    }

    @Override
    public void onStop() {
        super.onStop();
        disposables.clear();
        PreferenceManager.getDefaultSharedPreferences(requireContext()).unregisterOnSharedPreferenceChangeListener(prefsListener);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.download_list, menu);
        // Defaults to false, so the about item stays visible until the preference is turned on.
        boolean hidden = PreferenceManager.getDefaultSharedPreferences(requireContext())
                .getBoolean(getString(R.string.pref_key_browser_hide_menu_icon), false);
        menu.findItem(R.id.menu_about).setVisible(!hidden);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == R.id.menu_download_settings) {
            ((BaseActivity) requireActivity()).showFragment(new DownloadPreferenceFragment(), "download_settings");
            return true;
        }
        if (item.getItemId() == R.id.menu_browser_settings) {
            ((BaseActivity) requireActivity()).showFragment(new BrowserSettingsFragment(), "browser_settings");
            return true;
        }
        if (item.getItemId() == R.id.menu_about) {
            aboutDialog = BaseAlertDialog.newInstance(getString(R.string.about_title), null, R.layout.dialog_about,
                    getString(R.string.close), getString(R.string.about_changelog), null);
            aboutDialog.show(getChildFragmentManager(), TAG_ABOUT_DIALOG);
            return true;
        }
        // Ids not handled here go to the default handling, which returns false for unknown items.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDestroyView() {
        ((AppCompatActivity) requireActivity()).setSupportActionBar(null);
        super.onDestroyView();
    }

    private void showPermDeniedDialog() {
        // Returns while a denied dialog is already shown or restored, so repeated denials show
        // only one.
        if (getChildFragmentManager().findFragmentByTag(TAG_PERM_DENIED_DIALOG) != null) {
            return;
        }
        permDeniedDialog = BaseAlertDialog.newInstance(getString(R.string.perm_denied_title), getString(R.string.perm_denied_warning), 0,
                getString(R.string.close), getString(R.string.perm_ask_again), null);
        permDeniedDialog.show(getChildFragmentManager(), TAG_PERM_DENIED_DIALOG);
    }
}
