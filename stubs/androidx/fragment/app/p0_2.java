// Stand-in for the fragment library's internal transition helper, under its obfuscated name:
// sets the visibility of the views a transition holds.
package androidx.fragment.app;

import android.view.View;

import java.util.ArrayList;

public final class p0_2 {

    public static void c(int visibility, ArrayList<View> views) {
        if (views == null) {
            return;
        }
        for (int i = views.size() - 1; i >= 0; i--) {
            views.get(i).setVisibility(visibility);
        }
    }

    private p0_2() {}
}
