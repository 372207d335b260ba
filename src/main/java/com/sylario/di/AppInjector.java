/*
 * Builds the application's Dagger component and wires injection for activities and fragments.
 * inject creates AppComponentImpl from an AppModule and the application, then stores its
 * dispatching injector and settings provider on EasyPlexApp. It next registers lifecycle
 * callbacks: activities implementing InjectorHolder are injected as they are created, and every
 * FragmentActivity gets FragmentInjectionCallbacks on its support fragment manager. Each call
 * builds a fresh component and registers another set of callbacks.
 */
package com.sylario.di;

import modules.AppModule;

import inject.ActivityInjection;

import android.app.Activity;
import android.app.Application;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.sylario.EasyPlexApp;

import fragments.FragmentInjectionCallbacks;

import org.jetbrains.annotations.NotNull;

import injection.InjectorHolder;

import component.AppComponentImpl;

public class AppInjector {

    public static void inject(EasyPlexApp application) {

        AppComponentImpl appComponent = new AppComponentImpl(new AppModule(), application);

        SharedPreferences sharedPreferences = appComponent.sharedPreferencesProvider.get();


        // These two assignments are what EasyPlexApp.androidInjector and the ad setup in onCreate
        // read afterwards.
        application.injector = appComponent.dispatchingAndroidInjector();
        application.appComponent = appComponent.settingsProvider.get();

        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NotNull Activity activity, android.os.Bundle savedInstanceState) {
                activity.getFragmentManager();
                if (activity instanceof FragmentActivity) {
                    ((FragmentActivity) activity).getSupportFragmentManager();
                }
                // Activities that do not implement InjectorHolder are skipped here and must inject
                // themselves, as CastDetailsActivity does.
                if(activity instanceof InjectorHolder) {
                    ActivityInjection.inject(activity);
                }
                if (activity instanceof FragmentActivity) {
                    FragmentManager fm = ((FragmentActivity) activity).getSupportFragmentManager();

                    // Registers the fragment callbacks recursively
                    fm.registerFragmentLifecycleCallbacks(new FragmentInjectionCallbacks(), true);
                }
            }
            @Override
            public void onActivityStarted(@NotNull Activity activity) {

            }
            @Override
            public void onActivityResumed(@NotNull Activity activity) {

            }
            @Override
            public void onActivityPaused(@NotNull Activity activity) {

            }
            @Override
            public void onActivityStopped(@NotNull Activity activity) {

            }
            @Override
            public void onActivitySaveInstanceState(@NotNull Activity activity, Bundle outState) {

            }
            @Override
            public void onActivityDestroyed(@NotNull Activity activity) {

            }
        });
    }

    /**
     * The private constructor blocks instances, leaving only the static inject method.
     */
    private AppInjector() {}
}
