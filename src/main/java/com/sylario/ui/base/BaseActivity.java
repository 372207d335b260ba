package com.sylario.ui.base;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sylario.EasyPlexApp;
import com.sylario.R;

import dagger.android.AndroidInjector;

import injection.InjectorHolder;

import javax.inject.Inject;

import settings.SettingsProvider;

/**
 * The main screen; its container holds the home fragments.
 */
public class BaseActivity extends AppCompatActivity implements InjectorHolder {

    /** State of the main screen read by the SDK event callbacks. */
    public static int state;

    @Inject public SettingsProvider settingsProvider;
    @Inject public SettingsProvider settingsManager;
    @Inject public SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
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
