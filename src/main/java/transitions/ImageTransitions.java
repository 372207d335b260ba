package transitions;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

/**
 * How a loaded image replaces the placeholder in its view. crossFade() fades from what the view shows
 * to the new picture over DEFAULT_DURATION_MS.
 */
public final class ImageTransitions {
    public static final int DEFAULT_DURATION_MS = 300;

    public final int durationMillis;

    private ImageTransitions(int durationMillis) {
        this.durationMillis = durationMillis;
    }

    public static ImageTransitions crossFade() {
        return new ImageTransitions(DEFAULT_DURATION_MS);
    }

    /** Shows bitmap in view, fading from the view's current drawable. */
    public void apply(ImageView view, Bitmap bitmap) {
        Drawable from = view.getDrawable() != null ? view.getDrawable() : new ColorDrawable(0);
        TransitionDrawable fade = new TransitionDrawable(new Drawable[] {from, new BitmapDrawable(view.getResources(), bitmap)});
        fade.setCrossFadeEnabled(true);
        view.setImageDrawable(fade);
        fade.startTransition(durationMillis);
    }
}
