package com.sylario.ui.base;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.sylario.EasyPlexApp;
import com.sylario.R;

import app.binding.BaseActivityBinding;
import genres.BrowseFragment;
import app.home.CommentsFragment;
import app.ui.callbacks.IronSourceBannerListener;
import dagger.android.AndroidInjector;
import history.LibraryFragment;

import injection.InjectorHolder;

import javax.inject.Inject;

import kb.HomeSectionFragment;
import search.SearchTabFragment;

import settings.SettingsProvider;

/**
 * The main screen; its container holds the home fragments, the home page (CommentsFragment) first.
 */
public class BaseActivity extends AppCompatActivity implements InjectorHolder {

    /** State of the main screen read by the SDK event callbacks. */
    public static int state;

    @Inject public SettingsProvider settingsProvider;
    @Inject public SettingsProvider settingsManager;
    @Inject public SharedPreferences preferences;

    /** The screen's views, and the ironSource banner place the banner listener reaches. */
    public BaseActivityBinding binding;
    public IronSourceBannerLayout ironSourceBannerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        binding = BaseActivityBinding.bind(findViewById(R.id.main_root));
        ironSourceBannerLayout = binding.ironSourceBannerLayout;
        ironSourceBannerLayout.setLevelPlayBannerListener(new IronSourceBannerListener(this));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, new CommentsFragment(), CommentsFragment.class.getSimpleName())
                    .commit();
        }
        ((BottomNavigationView) findViewById(R.id.bottom_navigation))
                .setOnNavigationItemSelectedListener(item -> openSection(item.getItemId()));
    }

    /** The bottom navigation: the home page, or search, browse, history or library over it. */
    private boolean openSection(int itemId) {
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
        return true;
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((EasyPlexApp) getApplication()).injector;
    }

    /**
     * Shows fragment in the main container in place of the current page; back returns to it.
     */
    public void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }
}
