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
import com.sylario.ui.devices.UserDevicesManagement;

import app.auth.AuthManager;

import dagger.android.AndroidInjector;

import injection.InjectorHolder;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import javax.inject.Inject;

import repository.MediaRepository;

import settings.Settings;
import settings.SettingsProvider;

/**
 * The launcher: fetches the settings, then opens the main screen (the devices screen when the
 * signed-in account is over its device limit), or the login screen when the server does not
 * answer.
 */
public class SplashActivity extends AppCompatActivity implements InjectorHolder {

    @Inject public MediaRepository repository;
    @Inject public SettingsProvider settingsProvider;
    @Inject public AuthManager authManager;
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
            // The link resolver asks the extractor service the loaded settings name.
            util.AppConfig.resolverConfig = settings.getResolverConfig();
            resolver.LinkResolver.baseConfig = util.AppConfig.resolverConfig;
            if (!activity.authManager.getAuth().isSignedIn()) {
                open(new Intent(activity, BaseActivity.class));
                return;
            }
            // A signed-in account over its five devices goes to the devices screen first.
            activity.disposables.add(activity.repository.getUserDevices()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(account -> open(account.getDevices() != null && account.getDevices().size() > 5
                                    ? new Intent(activity, UserDevicesManagement.class).putExtra("isDeviceLimitReached", "isDeviceLimitReached")
                                    : new Intent(activity, BaseActivity.class)),
                            error -> open(new Intent(activity, BaseActivity.class))));
        }

        private void open(Intent screen) {
            activity.startActivity(screen);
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
