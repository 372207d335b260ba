// Stand-in for appcompat's internal tooltip handler, under its obfuscated name: the two members
// the app's merged runnables call (show, hide) over the anchor view's tooltip text.
package androidx.appcompat.widget;

import android.view.View;
import android.widget.Toast;

public class h1_2 {

    public final View anchor;
    public Toast shown;

    public h1_2(View anchor) {
        this.anchor = anchor;
    }

    /** Hides the tooltip. */
    public void a() {
        if (shown != null) {
            shown.cancel();
            shown = null;
        }
    }

    /** Shows the tooltip; fromTouch makes it a long one. */
    public void c(boolean fromTouch) {
        a();
        shown = Toast.makeText(anchor.getContext(), anchor.getContentDescription(), fromTouch ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        shown.show();
    }
}
