/*
 * Builds the main screen: it inflates the layout, binds its views and, on a fresh start only, puts
 * the home page in the container, loads a banner from the ad network the settings name and offers
 * an update when the settings name another version. The bottom navigation first clears the back
 * stack and then shows the chosen section through showFragment, so back from any section leads to
 * the home page. When the screen is opened with the download service's shutdown action, it closes
 * the app.
 */
package com.sylario.ui.base;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.applovin.exoplayer2.a.p0_2;
import com.appodeal.ads.Appodeal;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.sylario.ui.downloadmanager.service.DownloadService;

import app.binding.BaseActivityBinding;
import genres.BrowseFragment;
import app.auth.AuthManager;
import app.home.CommentsFragment;
import app.ui.callbacks.AppodealBannerListener;
import app.ui.callbacks.DownloadClickListener;
import app.ui.callbacks.InitializationListener;
import app.ui.callbacks.IronSourceBannerListener;
import dagger.android.AndroidInjector;
import history.LibraryFragment;

import injection.InjectorHolder;

import javax.inject.Inject;

import kb.HomeSectionFragment;
import search.SearchTabFragment;

import settings.Settings;
import settings.SettingsProvider;

/**
 * The main screen; its container holds the home fragments, the home page (CommentsFragment) first.
 */
public class BaseActivity extends AppCompatActivity implements InjectorHolder {

    /** State of the main screen read by the SDK event callbacks. */
    public static int state;

    /**
     * Both settings fields have the same type; the code here reads only settingsManager.
     */
    @Inject public SettingsProvider settingsProvider;
    @Inject public SettingsProvider settingsManager;
    @Inject public SharedPreferences preferences;
    @Inject public AuthManager authManager;

    /** The screen's views, and the ironSource banner place the banner listener reaches. */
    public BaseActivityBinding binding;
    public IronSourceBannerLayout ironSourceBannerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The root view is looked up after setContentView has put the layout in place.
        binding = BaseActivityBinding.bind(findViewById(R.id.main_root));
        ironSourceBannerLayout = binding.ironSourceBannerLayout;
        // The listener is set before any banner load starts, so the ironSource load result always
        // reaches this screen.
        ironSourceBannerLayout.setLevelPlayBannerListener(new IronSourceBannerListener(this));
        // A saved state exists after a configuration change, and the fragment manager then
        // restores the container's page itself; the banner and update dialog are also only set up
        // on a first start.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new CommentsFragment(), CommentsFragment.class.getSimpleName())
                    .commit();
            showBanner();
            offerUpdate();
        }
        // The download notification's "shut down" brings this screen back to close the app.
        if (DownloadService.ACTION_SHUTDOWN_APP.equals(getIntent().getAction())) {
            // There is no return after this, so the rest of onCreate still runs while the task is
            // being removed.
            finishAndRemoveTask();
        }
        ((BottomNavigationView) findViewById(R.id.bottom_navigation))
                .setOnNavigationItemSelectedListener(item -> openSection(item.getItemId()));
    }

    /** The bottom navigation: the home page, or search, browse, history or library over it. */
    private boolean openSection(int itemId) {
        // Popping with a null name and the inclusive flag removes every entry, so sections never
        // pile up: search then browse, and back from browse shows the home page.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        if (itemId == R.id.navigation_search) {
            showFragment(new SearchTabFragment(), SearchTabFragment.class.getSimpleName());
        } else if (itemId == R.id.navigation_browse) {
            showFragment(new BrowseFragment(), BrowseFragment.class.getSimpleName());
        } else if (itemId == R.id.navigation_history) {
            showFragment(new HomeSectionFragment(), HomeSectionFragment.class.getSimpleName());
        } else if (itemId == R.id.navigation_library) {
            showFragment(new LibraryFragment(), LibraryFragment.class.getSimpleName());
        }
        // Returning true marks any item as selected; an id not matched here (such as the home
        // item) only clears the stack, which brings back the home page.
        return true;
    }

    /**
     * The banner under the pages, from the network the settings name, when ads are on and the
     * user holds no subscription; it shows once loaded.
     */
    private void showBanner() {
        Settings settings = settingsManager.getSettings();
        // No banner at all when the ads setting is not exactly 1, or when p0_2.a returns 1.
        if (settings.getAdsEnabled() != 1 || p0_2.a(authManager) == 1) {
            return;
        }
        // The network name must match exactly, case included; any other value loads no banner.
        if ("Appodeal".equals(settings.getAdNetwork())) {
            Appodeal.initialize(this, settings.getAppodealAppKey(), Appodeal.BANNER_VIEW, new InitializationListener());
            // The view id and callbacks are set before show so the banner lands in that view and
            // its events reach this screen.
            Appodeal.setBannerViewId(R.id.appodeal_banner_view);
            Appodeal.setBannerCallbacks(new AppodealBannerListener(this));
            Appodeal.show(this, Appodeal.BANNER_VIEW);
        } else if ("Ironsource".equals(settings.getAdNetwork())) {
            IronSource.init(this, settings.getIronSourceAppKey());
            // The result of this load is handled by the listener set on the layout in onCreate.
            IronSource.loadBanner(ironSourceBannerLayout);
        }
    }

    /** Offers the version the settings name as the latest when another one is installed. */
    private void offerUpdate() {
        String latest = settingsManager.getSettings().getLatestVersion();
        String installed;
        try {
            installed = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // When the lookup fails, installed stays null, so any nonblank latest version counts
            // as new and the dialog shows.
            installed = null;
        }
        // Only latest is trimmed: " 2.1 " against an installed "2.1" shows nothing, and a null or
        // blank latest never shows the dialog.
        if (latest == null || latest.trim().isEmpty() || latest.trim().equals(installed)) {
            return;
        }
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_update);
        // Back and outside touches do not close it; only the later button or the download listener
        // does.
        dialog.setCancelable(false);
        ((TextView) dialog.findViewById(R.id.update_version)).setText(latest);
        // The listener gets the status view and the three layouts so it can swap the message and
        // buttons for the progress bar.
        dialog.findViewById(R.id.update_button).setOnClickListener(new DownloadClickListener(this,
                dialog.findViewById(R.id.update_status), (LinearLayout) dialog.findViewById(R.id.update_message_layout),
                (LinearLayout) dialog.findViewById(R.id.update_buttons_layout), (LinearLayout) dialog.findViewById(R.id.update_progress_layout),
                (ProgressBar) dialog.findViewById(R.id.update_progress)));
        dialog.findViewById(R.id.update_later).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((EasyPlexApp) getApplication()).injector;
    }

    /**
     * Shows fragment in the main container in place of the current page; back returns to it.
     */
    public void showFragment(Fragment fragment, String tag) {
        // Adding the replace to the back stack under tag makes back undo it and show the page that
        // was there; commit runs asynchronously.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
