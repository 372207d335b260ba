// Stand-in for material's CanvasCompat as later releases have it: the served material 1.3.0 holds
// the class with only its two saveLayerAlpha helpers, and the app's j0_2 implements its nested
// CanvasOperation (added after 1.3.0). This class replaces 1.3.0's: the helpers do what 1.3.0's do.
package com.google.android.material.canvas;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CanvasCompat {

    private CanvasCompat() {
    }

    /** Saves a layer at the given alpha, with the save flags each API level takes. */
    public static int saveLayerAlpha(@NonNull Canvas canvas, @Nullable RectF bounds, int alpha) {
        if (Build.VERSION.SDK_INT > 21) {
            return canvas.saveLayerAlpha(bounds, alpha);
        }
        return canvas.saveLayerAlpha(bounds, alpha, Canvas.ALL_SAVE_FLAG);
    }

    /** Saves a layer at the given alpha, with the save flags each API level takes. */
    public static int saveLayerAlpha(@NonNull Canvas canvas, float left, float top, float right, float bottom, int alpha) {
        if (Build.VERSION.SDK_INT > 21) {
            return canvas.saveLayerAlpha(left, top, right, bottom, alpha);
        }
        return canvas.saveLayerAlpha(left, top, right, bottom, alpha, Canvas.ALL_SAVE_FLAG);
    }

    /** A drawing step run on a canvas. */
    public interface CanvasOperation {
        void run(@NonNull Canvas canvas);
    }
}
