/*
 * Application entry point that, on process start, runs queued startup listeners, builds the
 * dependency graph, publishes the application context to static holders and ensures one
 * DownloadController per application. It then registers that controller's notification channels,
 * starts loading stored records into it and initialises the ad SDKs. Order matters:
 * AppInjector.inject fills appComponent, which the ad setup at the end reads for the Vungle and
 * Unity ids. The controller must exist before the channel and database steps use its context,
 * notification manager and repository.
 */
package com.sylario;

import notification.ChannelCompat;
import notification.ChannelConfigurer;
import notification.DefaultChannelFactory;
import notification.FinishedChannelFactory;
import notification.ForegroundChannelFactory;
import notification.PendingChannelFactory;
import notification.RunningChannelFactory;

import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.content.Context;
import android.os.Build;

import ads.AdsInitListener;

import com.applovin.exoplayer2.LoggingCallbacks;
import com.applovin.sdk.AppLovinSdk;
import com.sylario.di.AppInjector;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.stringcare.library.SC;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import dagger.android.DispatchingAndroidInjector;

import downloads.DownloadController;

import holders.ContextHolder;

import settings.SettingsProvider;

import java.util.ArrayList;
import java.util.Iterator;

import reports.ReportSubmitListener;

import base.BaseApplication;

import injection.InjectorHolder;

import logging.Analytics;

import startup.StartupListener;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class EasyPlexApp extends BaseApplication implements InjectorHolder {

    /**
     * Set in onCreate from getApplicationContext, so it holds the application rather than an
     * activity; it stays null until onCreate runs.
     */
    @SuppressLint("StaticFieldLeak") public static Context context;
    public DispatchingAndroidInjector<Object> injector;
    /**
     * Filled by AppInjector.inject and read in onCreate for the ad network ids, so it is null
     * until injection has run.
     */
    public SettingsProvider appComponent;

    /**
     * Builds the component through AppInjector.inject only if no injector is set yet, then returns
     * the injector.
     */
    @Override
    public final DispatchingAndroidInjector androidInjector() {
        if (this.injector == null) {
            AppInjector.inject(this);
        }
        return this.injector;
    }

    @Override
    public final void onCreate() {

        // StringCare initialisation
        SC.a = new com.stringcare.library.a_2(this);
        // Each listener in the list is cast to StartupListener and notified through onReady, in
        // list order; an empty list skips the loop.
        ArrayList listeners = SC.b;
        if (!listeners.isEmpty()) {
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                ((StartupListener) iterator.next()).onReady();
            }
        }


        super.onCreate();

        // Runs unconditionally, so if androidInjector already built a component, this call
        // replaces injector and appComponent with new ones.
        AppInjector.inject(this);

        ContextHolder.context = this.getApplicationContext();

        Analytics.logger.info("Creating EasyPlex Application");
        context = getApplicationContext();
        // The second check inside the lock keeps two threads from each creating a controller; a new
        // application (a restarted process) gets its own.
        if(DownloadController.instance == null || DownloadController.instance.context != getApplicationContext()) {
            synchronized (DownloadController.class) {
                if (DownloadController.instance == null || DownloadController.instance.context != getApplicationContext()) {
                    DownloadController.instance = new DownloadController(this);
                }
            }
        }

        // Local alias for the controller chosen above; the channel, database and subscription
        // steps below all go through it.
        DownloadController instance = DownloadController.instance;

        // Notification channels exist only on API 26+
        if (Build.VERSION.SDK_INT >= 26) {
            ArrayList<NotificationChannel> channels = new ArrayList<>();
            // prepare is called before each of the five factory calls; the channels are collected
            // in the order default, foreground, running, pending, finished and created in one
            // batch.
            ChannelCompat.prepare();
            Context channelContext = instance.context;
            channels.add(DefaultChannelFactory.create(channelContext.getText(R.string.Default)));
            ChannelCompat.prepare();
            NotificationChannel foregroundChannel = ForegroundChannelFactory.create(channelContext.getString(R.string.foreground_notification));
            // Only the foreground channel passes through ChannelConfigurer before it is added.
            ChannelConfigurer.configure(foregroundChannel);
            channels.add(foregroundChannel);
            ChannelCompat.prepare();
            channels.add(RunningChannelFactory.create(channelContext.getText(R.string.download_running)));
            ChannelCompat.prepare();
            channels.add(PendingChannelFactory.create(channelContext.getText(R.string.pending)));
            ChannelCompat.prepare();
            channels.add(FinishedChannelFactory.create(channelContext.getText(R.string.finished)));
            instance.notificationManager.createNotificationChannels(channels);
        }

        // Reads every stored row through the controller's repository on the io scheduler and
        // delivers results on the main thread; the disposable goes into the controller's
        // disposables, so the subscription belongs to the controller rather than to this method.
        Disposable disposable = instance.repository.local.dao().getAll()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new com.applovin.exoplayer2.h.l0_2(instance, 2), new LoggingCallbacks(6), ReportSubmitListener.INSTANCE);
        instance.disposables.add(disposable);

        MobileAds.initialize(context, new AdsInitListener());
        AudienceNetworkAds.initialize(context);
        // Vungle starts with whatever id the settings hold, while Unity Ads is skipped when its
        // game id is null.
        Vungle.init(appComponent.getSettings().getVungleAppId(), context,new VungleInitCallback());
        if(appComponent.getSettings().getUnityGameId() != null)
            UnityAds.initialize(context,appComponent.getSettings().getUnityGameId(),false,new UnityInitListener());

        // The mediation provider is set before initializeSdk, so AppLovin starts with it already
        // chosen.
        AppLovinSdk.getInstance(context).setMediationProvider("max");
        AppLovinSdk.initializeSdk(context, new LoggingCallbacks(5));
    }


}
