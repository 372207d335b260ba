package com.sylario.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.b_2;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionRunnable;

import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.sylario.ui.base.BaseActivity;

import dagger.android.AndroidInjector;

import injection.InjectorHolder;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

import javax.inject.Inject;

import repository.MediaRepository;

import settings.Settings;
import settings.SettingsProvider;

/**
 * The launcher: fetches the settings, then opens the main screen, or the login screen when the
 * server does not answer.
 */
public class SplashActivity extends AppCompatActivity implements InjectorHolder {

    @Inject public MediaRepository repository;
    @Inject public SettingsProvider settingsProvider;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.post(new ActionRunnable(this, 11));
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((EasyPlexApp) getApplication()).injector;
    }

    /**
     * Keeps the fetched settings and opens the main screen; a failed fetch goes to the login screen.
     */
    public static final class SettingsObserver implements SingleObserver<Settings> {

        public final SplashActivity activity;

        public SettingsObserver(SplashActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            activity.disposables.add(d);
        }

        @Override
        public void onSuccess(@NonNull Settings settings) {
            activity.settingsProvider.saveSettings(settings);
            activity.startActivity(new Intent(activity, BaseActivity.class));
            activity.finish();
        }

        @Override
        public void onError(@NonNull Throwable e) {
            activity.handler.post(new b_2(new LoginCallback(activity), 11));
        }
    }

    /**
     * The way to the login screen.
     */
    public static final class LoginCallback {

        public final SplashActivity activity;

        public LoginCallback(SplashActivity activity) {
            this.activity = activity;
        }
    }
}
