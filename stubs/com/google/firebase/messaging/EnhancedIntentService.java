// Stand-in for Firebase Messaging's intent service (com.google.firebase.messaging): local, receives no messages.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;

import com.google.android.gms.tasks.Task;

public abstract class EnhancedIntentService extends Service {
    // Called when the handling of an intent has finished; nothing is queued, so nothing is left to do.
    public static void a(EnhancedIntentService service, Intent intent, Task task) {
    }
}
