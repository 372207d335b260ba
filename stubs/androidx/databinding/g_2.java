// Stand-in for androidx.databinding.DataBindingUtil under its obfuscated name g_2 (data binding
// runtime, not served here): the mapper field and setContentView, as callers name them.
package androidx.databinding;

import android.app.Activity;

/** DataBindingUtil as the app's obfuscated callers name it. */
public final class g_2 {

    /** The mapper (DataBindingUtil's sMapper). */
    public static final DataBinderMapperImpl a = DataBindingUtil.a;

    private g_2() {
    }

    /** DataBindingUtil.setContentView(activity, layoutId). */
    public static <T extends ViewDataBinding> T c(int layoutId, Activity activity) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
