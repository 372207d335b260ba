package dispatch;

import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.sylario.ui.moviedetails.MovieDetailsActivity;

/**
 * Told when a screen's one-time cast overlay goes away; the kind names the screen. Kind 6: the
 * movie details screen forgets its overlay.
 */
public final class OverlayDismissListener implements IntroductoryOverlay.OnOverlayDismissedListener {

    public final Object target;
    public final int kind;

    public OverlayDismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onOverlayDismissed() {
        switch (kind) {
            case 6:
                ((MovieDetailsActivity) target).introOverlay = null;
                break;
            default:
                throw new IllegalStateException("Unknown overlay kind " + kind);
        }
    }
}
