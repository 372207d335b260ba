// Stand-in for the Google Cast SDK (com.google.android.gms.cast.framework): the overlay draws nothing; show() only marks it shown.
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.view.MenuItem;

public interface IntroductoryOverlay {
    void show();

    interface OnOverlayDismissedListener {
        void onOverlayDismissed();
    }

    class Builder {
        private final Activity activity;
        private final MenuItem menuItem;
        private String titleText;
        private int overlayColor;
        private boolean singleTime;
        private OnOverlayDismissedListener listener;

        public Builder(Activity activity, MenuItem menuItem) {
            this.activity = activity;
            this.menuItem = menuItem;
        }

        public Builder setTitleText(String titleText) {
            this.titleText = titleText;
            return this;
        }

        public Builder setOverlayColor(int overlayColor) {
            this.overlayColor = overlayColor;
            return this;
        }

        public Builder setSingleTime() {
            this.singleTime = true;
            return this;
        }

        public Builder setOnOverlayDismissedListener(OnOverlayDismissedListener listener) {
            this.listener = listener;
            return this;
        }

        public IntroductoryOverlay build() {
            return new LocalOverlay(titleText, listener);
        }
    }

    final class LocalOverlay implements IntroductoryOverlay {
        public final String titleText;
        public final OnOverlayDismissedListener listener;
        public boolean shown;

        LocalOverlay(String titleText, OnOverlayDismissedListener listener) {
            this.titleText = titleText;
            this.listener = listener;
        }

        @Override
        public void show() {
            shown = true;
        }
    }
}
