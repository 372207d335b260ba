package home;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.home.CommentsFragment;

/**
 * The main button of the home screen's About dialog (kind 4): opens the app's main link from the
 * settings, or the app's own store page when the settings give none.
 */
public final class HomeClickListener implements View.OnClickListener {

    public final CommentsFragment fragment;
    public final int kind;

    public HomeClickListener(CommentsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        String link = fragment.settingsManager.getSettings().getPrimaryLink();
        if (link == null || link.trim().isEmpty()) {
            link = "market://details?id=" + fragment.requireActivity().getPackageName();
        }
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
    }
}
