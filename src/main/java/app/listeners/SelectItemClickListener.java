/*
 * Picks one link entry of an episode: it reads the entry at itemIndex and reports the position,
 * episode, entry and link to onItemSelected, then hides the dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import app.episodes.Episode;

public final class SelectItemClickListener implements View.OnClickListener
{
    public final AdController.AdControllerAction action;
    public final Episode episode;
    public final int position;
    public final Dialog dialog;
    public final int itemIndex;

    /**
     * position and itemIndex are adjacent int parameters, but only itemIndex indexes getEntries();
     * an out-of-range itemIndex throws before the dialog is hidden.
     */
    public SelectItemClickListener(final AdController.AdControllerAction action, final Episode episode, final int position, final int itemIndex, final Dialog dialog) {
        this.action = action;
        this.episode = episode;
        this.position = position;
        this.itemIndex = itemIndex;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View view) {
        final AdController.AdControllerAction action = this.action;
        final Episode episode = this.episode;
        final String link = episode.getEntries().get(this.itemIndex).getLink();
        action.onItemSelected(this.position, episode, episode.getEntries().get(this.itemIndex), link);
        this.dialog.hide();
    }
}
