package com.sylario.ui.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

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

    @Inject public SettingsProvider settingsProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((EasyPlexApp) getApplication()).injector;
    }
}
