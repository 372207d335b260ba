/*
 * Starts playback of the source tapped in a quality dialog. The option at index selected supplies
 * the URL, and the episode entry at position supplies what to play. The stream is started through
 * the callback's parent, and the dialog is then hidden.
 */
package app.listeners2;

import android.app.Dialog;
import android.view.View;

import streams.StreamOption;
import app.episodes.Episode;

import java.util.ArrayList;

/**
 * Clic sur une qualité (choix de la source)
 */
public final class SourceSelectClickListener implements View.OnClickListener
{

    public final StreamQualityCallback callback;
    public final Episode episode;
    public final int position;
    public final ArrayList options;
    public final int selected;
    public final Dialog dialog;

    public SourceSelectClickListener(StreamQualityCallback streamQualityCallback,
                                     Episode episode, int position, ArrayList options, int selected, Dialog dialog)
    {
        callback = streamQualityCallback;
        this.episode = episode;
        this.position = position;
        this.options = options;
        this.selected = selected;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v)
    {
        // selected must be a valid index into options and position a valid index into the
        // episode's entries, or the click throws.
        String url = ((StreamOption)options.get(selected)).url;
        callback.parent.startStream(position, episode, episode.getEntries().get(position), url);
        dialog.hide();
    }

}
