/*
 * Appodeal initialization callback that discards the error list: onInitializationFinished switches
 * on kind, but each branch only breaks.
 */
package app.ads;

import com.appodeal.ads.initializing.ApdInitializationCallback;

import java.util.List;

public final class SdkInitCallback implements ApdInitializationCallback {

    public final int kind;

    public SdkInitCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitializationFinished(List errors) {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }

    }
}
