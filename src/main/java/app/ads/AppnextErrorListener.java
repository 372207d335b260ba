package app.ads;

import com.appnext.core.callbacks.OnAdError;

/**
 * Each instance carries a kind, but adError behaves the same for all of them.
 */
public final class AppnextErrorListener implements OnAdError {
    public final int kind;

    public AppnextErrorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void adError(String error) {
        // Errors are ignored for every kind of ad.
    }
}
