// Stand-in for material's BottomSheetDragHandleView (material 1.7 and later; not in the served
// 1.3.0): the handle on top of a bottom sheet, whose accessibility action moves the sheet to its
// next state. Only the members the app's p_2 reads: the sheet's behaviour c, e (the handle acts on
// the action) and f (the sheet goes to expanded from a state between), and the default style g.
package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

public class BottomSheetDragHandleView extends AppCompatImageView {

    /** The handle's default style: 1.3.0 has none for it. */
    public static final int g = 0;

    /** The behaviour of the sheet the handle sits on (null until it sits on one). */
    public Behavior c;
    public boolean e;
    public boolean f;

    public BottomSheetDragHandleView(Context context) {
        super(context);
    }

    public BottomSheetDragHandleView(Context context, AttributeSet attrs) {
        super(context, attrs, g);
    }

    /**
     * The sheet's behaviour with the half-expanded check later releases add: by default dragging
     * does not skip the half-expanded state.
     */
    public static class Behavior extends BottomSheetBehavior<View> {
        public boolean shouldSkipHalfExpandedStateWhenDragging() {
            return false;
        }
    }
}
