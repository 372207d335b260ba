package clicks;

import android.app.Activity;
import android.view.View;

/**
 * A click on a screen's own control; the kind says which. Kind 4: the back button of a details
 * screen goes back.
 */
public final class ActivityClickHandler implements View.OnClickListener {

    public final Activity activity;
    public final int kind;

    public ActivityClickHandler(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                activity.onBackPressed();
                break;
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
