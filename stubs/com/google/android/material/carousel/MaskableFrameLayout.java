// Stand-in for material's carousel MaskableFrameLayout (material 1.7 and later; the served 1.3.0
// has no carousel): a FrameLayout whose children are drawn through a canvas operation. a(layout,
// canvas) is that operation's body, the frame's own drawing of its children. Only that member.
package com.google.android.material.carousel;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MaskableFrameLayout extends FrameLayout {

    public MaskableFrameLayout(Context context) {
        super(context);
    }

    public MaskableFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Draws layout's children on canvas. */
    public static void a(MaskableFrameLayout layout, Canvas canvas) {
        layout.drawChildren(canvas);
    }

    private void drawChildren(Canvas canvas) {
        super.dispatchDraw(canvas);
    }
}
