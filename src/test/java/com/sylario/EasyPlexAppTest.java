/*
 * Checks the application's start-up. The test environment has already created the application, so
 * the notification channels and the ad SDKs started without settings can be checked first. The
 * test then stores a download row and settings carrying Vungle and Unity ids, clears the download
 * controller, and runs onCreate again. The second start must initialize those SDKs with the ids
 * and rebuild the controller from the stored row.
 */
package com.sylario;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.google.gson.Gson;
import com.sylario.ui.downloadmanager.core.storage.AppDatabase;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.Vungle;

import downloads.DownloadController;

import entity.DownloadInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class EasyPlexAppTest {

    @Test
    public void startMakesChannelsAndControllerAndStartsTheAdsWithTheSettingsIds() throws Exception {
        EasyPlexApp app = (EasyPlexApp) RuntimeEnvironment.getApplication();
        assertEquals(5, app.getSystemService(NotificationManager.class).getNotificationChannels().size());
        assertTrue(MobileAds.initialized && AudienceNetworkAds.initialized && AppLovinSdk.initialized);

        DownloadInfo stored = new DownloadInfo();
        stored.url = "http://127.0.0.1/movie.mp4";
        // The insert runs on its own thread and is joined before going on, so the row is stored
        // before onCreate runs and the insert stays off the main thread.
        Thread insert = new Thread(() -> AppDatabase.getInstance(app).downloadDao().insert(stored));
        insert.start();
        insert.join();
        app.appComponent.saveSettings(new Gson().fromJson("{vungleAppId: 'v1', unityGameId: 'u1'}", Settings.class));
        // Clearing the instance lets onCreate make a new controller, which loads the stored row;
        // the await below polls until the row appears.
        DownloadController.instance = null;
        app.onCreate();

        assertEquals("v1", Vungle.initializedAppId);
        assertEquals("u1", UnityAds.initializedGameId);
        TestBackend.await(() -> !DownloadController.instance.downloads.isEmpty());
        assertEquals(stored.url, DownloadController.instance.downloads.get(0).url);
    }
}
