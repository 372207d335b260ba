/*
 * Appnext load callback that ignores the loaded ad. adLoaded switches on the stored kind, but both
 * branches only break, so nothing is shown or recorded.
 */
package app.ads;

import com.appnext.core.AppnextAdCreativeType;
import com.appnext.core.callbacks.OnAdLoaded;

public final class AppnextLoadedCallback implements OnAdLoaded {

    public final int kind;

    /** Kind 0. */
    public AppnextLoadedCallback() {
        this(0);
    }

    public AppnextLoadedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void adLoaded(String s, AppnextAdCreativeType appnextAdCreativeType) {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }

    }
}
