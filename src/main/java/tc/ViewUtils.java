package tc;

import android.content.Context;

import app.util.AppUtils;

/** Size conversion for the search screens; see AppUtils.dpToPx. */
public final class ViewUtils {

    private ViewUtils() {}

    public static int dpToPx(Context context, int dp) {
        return AppUtils.dpToPx(context, dp);
    }
}
