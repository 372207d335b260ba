/*
 * Offers the vertical drags of a WebView to its nested-scrolling parent before and after the page
 * scrolls, through a NestedScrollingChildHelper that every NestedScrollingChild2 method forwards
 * to. onTouchEvent starts a touch-type nested scroll on ACTION_DOWN, splits each ACTION_MOVE
 * between parent and page, and stops the nested scroll on any other action. The touch state kept
 * between events (lastY, nestedOffsetY) is reset only on ACTION_DOWN.
 */
package com.sylario.ui.downloadmanager.ui.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.webkit.WebView;

import androidx.core.view.NestedScrollingChild2;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;

/**
 * A web view that scrolls together with its parent (a collapsing toolbar, a bottom sheet): its
 * vertical drags are offered to the nested-scrolling parent first.
 */
public class NestedWebView extends WebView implements NestedScrollingChild2 {

    /**
     * Keeps the nested-scroll state (the current parent, the enabled flag); all nested-scrolling
     * calls of this view go through it.
     */
    private final NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);
    /**
     * Reused on every move so no arrays are allocated per event; consumed[1] is the part of a drag
     * the parent took before the page scrolled.
     */
    private final int[] consumed = new int[2];
    /**
     * offset[1] is how far this view moved in the window during the last dispatch (negative when
     * it moved up).
     */
    private final int[] offset = new int[2];
    /**
     * The previous touch y, kept in the view's current coordinates: it is shifted whenever the
     * parent moves the view.
     */
    private int lastY;
    /**
     * The total window offset the parent has applied since ACTION_DOWN; added to each copied event
     * so the page sees a steady finger position.
     */
    private int nestedOffsetY;

    public NestedWebView(Context context) {
        this(context, null);
    }

    public NestedWebView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.webViewStyle);
    }

    public NestedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setNestedScrollingEnabled(true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The page gets a shifted copy, never the event itself, because the caller owns the
        // original; the copy is returned to the pool at the end.
        MotionEvent copy = MotionEvent.obtain(event);
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            nestedOffsetY = 0;
        }
        copy.offsetLocation(0, nestedOffsetY);
        int y = (int) event.getY();
        boolean handled;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                lastY = y;
                startNestedScroll(ViewCompat.SCROLL_AXIS_VERTICAL, ViewCompat.TYPE_TOUCH);
                handled = super.onTouchEvent(copy);
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up gives a positive delta: lastY 500, y 480 gives deltaY 20; if
                // the parent takes 12 and moves the view up 12, deltaY becomes 8 and lastY becomes
                // 492.
                int deltaY = lastY - y;
                if (dispatchNestedPreScroll(0, deltaY, consumed, offset, ViewCompat.TYPE_TOUCH)) {
                    deltaY -= consumed[1];
                    copy.offsetLocation(0, offset[1]);
                    nestedOffsetY += offset[1];
                }
                // Subtracting the window offset maps the touch point into the moved view's
                // coordinates, so the next delta isn't inflated by the parent's own movement.
                lastY = y - offset[1];
                int oldScrollY = getScrollY();
                handled = super.onTouchEvent(copy);
                // The page's own scroll is measured through scrollY, so whatever of deltaY the
                // page couldn't use is handed back to the parent as unconsumed.
                int scrolled = getScrollY() - oldScrollY;
                if (dispatchNestedScroll(0, scrolled, 0, deltaY - scrolled, offset, ViewCompat.TYPE_TOUCH)) {
                    lastY -= offset[1];
                    nestedOffsetY += offset[1];
                }
                break;
            default:
                // Up, cancel and every other action besides down and move end the nested scroll
                // before the page sees the event.
                stopNestedScroll(ViewCompat.TYPE_TOUCH);
                handled = super.onTouchEvent(copy);
                break;
        }
        copy.recycle();
        return handled;
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        // The WebView constructor can call this override before the field initializers run, while
        // childHelper is still null; the explicit call in the three-argument constructor enables
        // it afterwards.
        if (childHelper != null) {
            childHelper.setNestedScrollingEnabled(enabled);
        }
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public boolean startNestedScroll(int axes, int type) {
        return childHelper.startNestedScroll(axes, type);
    }

    @Override
    public void stopNestedScroll(int type) {
        childHelper.stopNestedScroll(type);
    }

    @Override
    public boolean hasNestedScrollingParent(int type) {
        return childHelper.hasNestedScrollingParent(type);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed,
                                        int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow, type);
    }
}
