/*
 * Builds and posts the download notifications through NotificationManagerCompat. show picks a
 * channel, icon, text and actions from the status code: success counts as done, any other code
 * from 400 up as failed, and every remaining code as in progress, which also reposts the summary.
 * Each download's notification uses idOf, which never equals SUMMARY_ID, and each button is a
 * broadcast PendingIntent built by action with a request code that differs per download and
 * button.
 */
package engine;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.sylario.R;
import com.sylario.ui.downloadmanager.receiver.NotificationReceiver;
import com.sylario.ui.downloadmanager.service.DownloadService;

import entity.DownloadInfo;

import notification.FinishedChannelFactory;
import notification.ForegroundChannelFactory;
import notification.RunningChannelFactory;

/**
 * The download notifications: one per download, with its progress and the actions that pause or
 * resume it and cancel it, and while downloads are unfinished a summary with pause all, resume
 * all and shut down. Each action is a broadcast to {@link NotificationReceiver}.
 */
public class DownloadNotifier {

    /** The summary notification's id. */
    public static final int SUMMARY_ID = 1;

    private final Context context;
    private final NotificationManagerCompat manager;

    public DownloadNotifier(Context context) {
        this.context = context;
        this.manager = NotificationManagerCompat.from(context);
    }

    /** The notification id of a download. */
    public static int idOf(DownloadInfo info) {
        // Or-ing in 2 sets bit 1, which 1 lacks, so no download's id equals SUMMARY_ID: a hash of
        // 0 gives 2, a hash of 1 gives 3.
        return info.id.hashCode() | 2;
    }

    /** Shows info's state in its notification (none for null), and the summary while it is unfinished. */
    public void show(DownloadInfo info) {
        // The engine's delete path passes null; nothing is posted then.
        if (info == null) {
            return;
        }
        boolean finished = info.statusCode == DownloadEngine.STATUS_SUCCESS;
        // So STATUS_ERROR (491) and HTTP codes such as 404 are failures, while pending (190),
        // running (192) and paused (193) are not.
        boolean failed = !finished && info.statusCode >= 400;
        boolean paused = info.statusCode == DownloadEngine.STATUS_PAUSED;
        // Finished and failed downloads share one channel and the rest share another;
        // setOnlyAlertOnce keeps the frequent progress reposts under the same id from alerting
        // again.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context,
                finished || failed ? FinishedChannelFactory.ID : RunningChannelFactory.ID)
                .setSmallIcon(finished ? android.R.drawable.stat_sys_download_done : android.R.drawable.stat_sys_download)
                .setContentTitle(info.fileName)
                .setOnlyAlertOnce(true);
        if (finished) {
            builder.setContentText(context.getString(R.string.download_status_done)).setAutoCancel(true);
        } else if (failed) {
            builder.setContentText(context.getString(R.string.download_status_failed));
        } else {
            // For example, 300 of 1200 bytes is 25; with no known total the bar is indeterminate,
            // except when paused, where it shows 0.
            int percent = info.totalBytes > 0 ? (int) (info.downloadedBytes * 100 / info.totalBytes) : 0;
            // A paused download can be swiped away and offers resume; pending and running ones are
            // ongoing and offer pause, both through the same ACTION_PAUSE_RESUME broadcast.
            builder.setContentText(context.getString(paused ? R.string.download_status_paused : R.string.download_status_running))
                    .setProgress(100, percent, info.totalBytes <= 0 && !paused)
                    .setOngoing(!paused)
                    .addAction(0, context.getString(paused ? R.string.download_resume : R.string.download_pause),
                            action(DownloadService.ACTION_PAUSE_RESUME, info, 0))
                    .addAction(0, context.getString(R.string.download_cancel), action(DownloadService.ACTION_CANCEL, info, 1));
            // The summary is reposted on every in-progress update and goes away only through
            // cancelSummary.
            manager.notify(SUMMARY_ID, new NotificationCompat.Builder(context, ForegroundChannelFactory.ID)
                    .setSmallIcon(android.R.drawable.stat_sys_download)
                    .setContentTitle(context.getString(R.string.download_running))
                    .addAction(0, context.getString(R.string.download_pause_all), action(DownloadService.ACTION_PAUSE_ALL, null, 2))
                    .addAction(0, context.getString(R.string.download_resume_all), action(DownloadService.ACTION_RESUME_ALL, null, 3))
                    .addAction(0, context.getString(R.string.download_shutdown), action(DownloadService.ACTION_SHUTDOWN_APP, null, 4))
                    .build());
        }
        manager.notify(idOf(info), builder.build());
    }

    /** Removes the summary once no download is unfinished. */
    public void cancelSummary() {
        manager.cancel(SUMMARY_ID);
    }

    /** Removes info's notification. */
    public void cancel(DownloadInfo info) {
        manager.cancel(idOf(info));
    }

    private PendingIntent action(String action, DownloadInfo info, int code) {
        Intent intent = new Intent(context, NotificationReceiver.class).setAction(action);
        if (info != null) {
            intent.putExtra(DownloadService.EXTRA_ID, info.id);
        }
        // PendingIntents are told apart by request code but not by extras, so without a
        // per-download code FLAG_UPDATE_CURRENT would give every notification's button the last
        // download's id. The code is hash times 8 plus the button code, so hash 5 with cancel
        // gives 41; summary buttons use hash 0 and codes 2 to 4.
        int request = (info != null ? info.id.hashCode() : 0) * 8 + code;
        // FLAG_IMMUTABLE means the intent cannot be filled in by whoever fires it.
        return PendingIntent.getBroadcast(context, request, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }
}
