// Stand-in for the Google Cast SDK (com.google.android.gms.cast.framework): the overlay draws nothing; show() only marks it shown,
// and a single-time overlay is shown once per app (kept in the app's preferences, as the SDK keeps it).
package com.google.android.gms.cast.framework;

import android.app.Activity;
import android.view.MenuItem;

/**
 * The overlay draws nothing. show() only sets shown, and the dismissed listener is never called,
 * unlike the Cast SDK, which highlights the menu item and calls the listener on dismissal. The
 * overlay colour and the menu item are ignored here.
 */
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
            return new LocalOverlay(activity, titleText, singleTime, listener);
        }
    }

    final class LocalOverlay implements IntroductoryOverlay {
        private static final String SHOWN_KEY = "googlecast-introOverlayShown";
        private final Activity activity;
        private final boolean singleTime;
        public final String titleText;
        public final OnOverlayDismissedListener listener;
        public boolean shown;

        LocalOverlay(Activity activity, String titleText, boolean singleTime, OnOverlayDismissedListener listener) {
            this.activity = activity;
            this.titleText = titleText;
            this.singleTime = singleTime;
            this.listener = listener;
        }

        @Override
        public void show() {
            if (singleTime) {
                android.content.SharedPreferences prefs = android.preference.PreferenceManager.getDefaultSharedPreferences(activity);
                if (prefs.getBoolean(SHOWN_KEY, false)) {
                    return;
                }
                prefs.edit().putBoolean(SHOWN_KEY, true).apply();
            }
            shown = true;
        }
    }
}
