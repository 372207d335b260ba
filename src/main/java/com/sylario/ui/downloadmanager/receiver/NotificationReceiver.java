/*
 * Handles broadcasts from notification actions by forwarding each recognized action to
 * DownloadService as a startService intent with the same action string. The shutdown action also
 * brings BaseActivity forward with that action. Pause/resume and cancel copy the "id" extra
 * across, while pause-all and resume-all carry nothing else. Unknown actions are ignored.
 */
package com.sylario.ui.downloadmanager.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.downloadmanager.service.DownloadService;

public class NotificationReceiver extends BroadcastReceiver {



    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // A switch on a null String throws NullPointerException, so broadcasts without an action
        // are dropped here.
        if (action == null) {
            return;
        }

        switch (action) {
            case "com.sylario.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP":{
                Intent result = new Intent(context.getApplicationContext(), BaseActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is required because the activity is started from a
                // non-activity context. CLEAR_TOP removes any activities above an existing
                // BaseActivity in its task.
                result.addFlags(
                        Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                );
                result.setAction("com.sylario.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP");
                context.startActivity(result);

                // The activity is started first, then the service receives the same shutdown
                // action.
                Intent cancelIntent = new Intent(context.getApplicationContext(), DownloadService.class);
                cancelIntent.setAction("com.sylario.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_SHUTDOWN_APP");
                context.startService(cancelIntent);
                break;
            }

            case "com.sylario.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_PAUSE_ALL":{
                Intent cancelIntent = new Intent(context.getApplicationContext(), DownloadService.class);
                cancelIntent.setAction("com.sylario.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_PAUSE_ALL");
                context.startService(cancelIntent);
                break;
            }

            case "com.sylario.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_RESUME_ALL":{
                Intent cancelIntent = new Intent(context.getApplicationContext(), DownloadService.class);
                cancelIntent.setAction("com.sylario.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_RESUME_ALL");
                context.startService(cancelIntent);
                break;
            }

            case "com.sylario.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_PAUSE_RESUME": {
                Intent cancelIntent = new Intent(context.getApplicationContext(), DownloadService.class);
                cancelIntent.setAction("com.sylario.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_PAUSE_RESUME");
                // The id is passed through as whatever Serializable the notification supplied, or
                // null if it had none.
                cancelIntent.putExtra("id", intent.getSerializableExtra("id"));
                context.startService(cancelIntent);
                break;
            }

            case "com.sylario.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_CANCEL": {
                Intent cancelIntent = new Intent(context.getApplicationContext(), DownloadService.class);
                cancelIntent.setAction("com.sylario.ui.downloadmanager.receiver.NotificationReceiver.NOTIFY_ACTION_CANCEL");
                // As with pause/resume, the service gets the id from the original notification
                // intent and must handle a missing one.
                cancelIntent.putExtra("id", intent.getSerializableExtra("id"));
                context.startService(cancelIntent);
                break;
            }

        }
    }

}
