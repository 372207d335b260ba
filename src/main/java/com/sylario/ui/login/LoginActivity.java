package com.sylario.ui.login;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.sylario.EasyPlexApp;
import com.sylario.R;

import dagger.android.AndroidInjector;

import injection.InjectorHolder;

/**
 * The login screen.
 */
public class LoginActivity extends AppCompatActivity implements InjectorHolder {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((EasyPlexApp) getApplication()).injector;
    }
}
