/*
 * Appnext click callback whose adClicked has no effect: it switches on the stored kind, but every
 * branch only breaks.
 */
package app.ads;

import com.appnext.core.callbacks.OnAdClicked;

public final class AppnextClickedCallback implements OnAdClicked {

    public final int kind;

    /** Kind 0. */
    public AppnextClickedCallback() {
        this(0);
    }

    public AppnextClickedCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void adClicked() {
        switch (kind) {
            case 0:
                break;
            default:
                break;
        }

    }
}
