/*
 * Appnext open callback with no effect: adOpened switches on kind, and every branch only breaks.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdOpened;

public final class AppnextOpenedCallback implements OnAdOpened {

    public final int kind;

    /** Kind 0. */
    public AppnextOpenedCallback() {
        this(0);
    }

    public AppnextOpenedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void adOpened() {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }

    }
}
