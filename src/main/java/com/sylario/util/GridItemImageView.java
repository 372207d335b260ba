package com.sylario.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The poster of a grid item (item_fav): an image view that crops the poster to fill the cell the
 * layout gives it.
 */
public class GridItemImageView extends AppCompatImageView {

    public GridItemImageView(Context context) {
        this(context, null);
    }

    public GridItemImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GridItemImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setScaleType(ScaleType.CENTER_CROP);
    }
}
