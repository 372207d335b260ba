package app.extras;

import android.content.Intent;
import android.os.Bundle;

import dialogs.DialogWindowUtils;

/**
 * Intent helper of the external players: puts one extra on the intent and starts the bundle that
 * then receives the stream's HTTP headers.
 */
public final class IntentExtras {

    private IntentExtras() {}

    public static Bundle putExtraWithBundle(Intent intent, String key, String value) {
        return DialogWindowUtils.putExtraWithBundle(intent, key, value);
    }
}
