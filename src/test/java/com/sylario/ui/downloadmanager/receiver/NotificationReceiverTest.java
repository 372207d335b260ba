/*
 * Drives the actions on download notifications through NotificationReceiver and DownloadService
 * under Robolectric. Before each test a download starts, and the test waits until it is stored
 * with bytes written. The server's latch keeps that download from finishing until @After counts
 * the latch down. tap passes an action's saved broadcast intent to a new receiver, then runs the
 * service with the command intent that the receiver started. Each test then polls with
 * TestBackend.await, reading the store through stored() and posted notifications through the
 * NotificationManager shadow.
 */
package com.sylario.ui.downloadmanager.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import app.media.MediaItem;
import app.util.AppUtils;

import com.sylario.TestBackend;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.downloadmanager.core.storage.AppDatabase;
import com.sylario.ui.downloadmanager.service.DownloadService;

import engine.DownloadEngine;
import engine.DownloadNotifier;

import entity.DownloadInfo;

import java.io.File;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NotificationReceiverTest {

    static {
        // Calls the test server's port() once, when the class loads, ahead of every test and its
        // setup.
        TestBackend.server.port();
    }

    Application app;

    @Before
    public void startADownload() throws InterruptedException {
        // Clears the static database instance so that stored() reads a database for this test's
        // application, not one left by an earlier test.
        AppDatabase.instance = null;
        // The server holds the download before its end: it runs until the test is done, whatever the machine's speed.
        TestBackend.server.held = new CountDownLatch(1);
        app = RuntimeEnvironment.getApplication();
        MediaItem movie = new MediaItem();
        movie.id = "1";
        movie.title = "The Long Night";
        AppUtils.startDownload(app, "files/the-long-night.mp4", movie, null);
        // The download must be stored and receiving bytes before a test taps, so that its
        // notification exists and it is running.
        TestBackend.await(() -> !stored().isEmpty() && stored().get(0).downloadedBytes > 0);
    }

    @After
    public void letTheEndGo() {
        // Releases the held response; without this the server would go on holding it after the
        // test ends.
        TestBackend.server.held.countDown();
    }

    List<DownloadInfo> stored() {
        return AppDatabase.getInstance(app).downloadDao().getAllInfo();
    }

    Notification notification(int id) {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // The shadow returns the notification last posted under id, or null once it is cancelled;
        // the Cancel step waits on that null.
        return shadowOf(manager).getNotification(id);
    }

    /** Taps the notification action titled title: its broadcast, then the service it starts. */
    void tap(Notification notification, String title) throws Exception {
        for (Notification.Action action : notification.actions) {
            // action.title is a CharSequence, so it is compared with contentEquals rather than
            // equals.
            if (title.contentEquals(action.title)) {
                // The PendingIntent's saved intent is what the action would broadcast; calling
                // onReceive directly delivers it without the system.
                new NotificationReceiver().onReceive(app, shadowOf(action.actionIntent).getSavedIntent());
                // The receiver answers by starting DownloadService; this is the intent it started,
                // and the service must be run by hand for the command to take effect.
                Intent command = shadowOf(app).getNextStartedService();
                Robolectric.buildService(DownloadService.class, command).create().startCommand(0, 1);
                return;
            }
        }
        // Reached only when no action on the notification has that title.
        throw new AssertionError("No action " + title);
    }

    @Test
    public void theNotificationPausesResumesAndCancelsItsDownload() throws Exception {
        DownloadInfo info = stored().get(0);
        // Each download has its own notification, under the id that DownloadNotifier.idOf derives
        // from the stored info.
        tap(notification(DownloadNotifier.idOf(info)), "Pause");
        // The engine stores a change, then shows it: wait for the notification, then check the store.
        TestBackend.await(() -> "Paused".equals(notification(DownloadNotifier.idOf(info)).extras.getString(Notification.EXTRA_TEXT)));
        assertEquals(DownloadEngine.STATUS_PAUSED, stored().get(0).statusCode);

        tap(notification(DownloadNotifier.idOf(info)), "Resume");
        TestBackend.await(() -> stored().get(0).statusCode == DownloadEngine.STATUS_RUNNING);

        // The file is resolved while the download still exists, so that its deletion can be
        // checked after Cancel.
        File file = DownloadEngine.getInstance(app).fileOf(info);
        tap(notification(DownloadNotifier.idOf(info)), "Cancel");
        TestBackend.await(() -> notification(DownloadNotifier.idOf(info)) == null);
        // Cancel removes the stored row and the partial file as well as the notification.
        assertTrue(stored().isEmpty());
        assertFalse(file.exists());
    }

    @Test
    public void theSummaryPausesAllResumesAllAndShutsTheAppDown() throws Exception {
        // The summary notification, under SUMMARY_ID, carries the actions that apply to every
        // download.
        tap(notification(DownloadNotifier.SUMMARY_ID), "Pause all");
        TestBackend.await(() -> stored().get(0).statusCode == DownloadEngine.STATUS_PAUSED);

        tap(notification(DownloadNotifier.SUMMARY_ID), "Resume all");
        TestBackend.await(() -> stored().get(0).statusCode == DownloadEngine.STATUS_RUNNING);

        tap(notification(DownloadNotifier.SUMMARY_ID), "Shut down");
        TestBackend.await(() -> stored().get(0).statusCode == DownloadEngine.STATUS_PAUSED);
        // Shut down both pauses the download and starts BaseActivity, which the test then builds
        // with that intent.
        Intent main = shadowOf(app).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), main.getComponent().getClassName());
        BaseActivity shown = Robolectric.buildActivity(BaseActivity.class, main).setup().get();
        // Started this way, the activity finishes at once, while the paused download stays in the
        // store.
        assertTrue(shown.isFinishing());
        assertFalse(stored().isEmpty());
    }
}
