package androidx.activity;

import android.view.View;

import viewholders.PreviewViewHolder;

/**
 * The app's merged delayed task; e picks the branch and d is the captured object.
 * 9: the content layout of a preview card stays shown, fully opaque, once it was revealed.
 */
public final class PreviewContentRevealer implements Runnable {

    public final Object d;
    public final int e;

    public PreviewContentRevealer(Object target, int kind) {
        this.d = target;
        this.e = kind;
    }

    @Override
    public void run() {
        View content = ((PreviewViewHolder) d).binding.contentLayout;
        content.setVisibility(View.VISIBLE);
        content.setAlpha(1f);
    }
}
