package androidx.activity;

import android.view.View;

import viewholders.PreviewViewHolder;

/**
 * The app's merged delayed task; e picks the branch and d is the captured object.
 * 10: the loading layout of a preview card stays hidden once its content was revealed.
 */
public final class PreviewLoadingHider implements Runnable {

    public final Object d;
    public final int e;

    public PreviewLoadingHider(Object target, int kind) {
        this.d = target;
        this.e = kind;
    }

    @Override
    public void run() {
        ((PreviewViewHolder) d).binding.loadingLayout.setVisibility(View.GONE);
    }
}
