package com.applovin.exoplayer2.a;

import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;

import com.sylario.R;

import app.episodes.Episode;
import app.listeners2.CheckoutDialog;

/**
 * Merged menu-click dispatcher for the overflow menu of an episode row of a serie's season
 * ({@link CheckoutDialog.AdStatus}): the comments entry shows the episode's comments.
 */
public final class EpisodeCommentsMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final int a;
    public final CheckoutDialog.AdStatus b;
    public final Episode c;

    public EpisodeCommentsMenuListener(int position, CheckoutDialog.AdStatus row, Episode episode) {
        this.a = position;
        this.b = row;
        this.c = episode;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.episode_comments) {
            b.showComments(c);
            return true;
        }
        return false;
    }
}
