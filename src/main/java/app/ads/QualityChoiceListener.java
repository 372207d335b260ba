/*
 * Turns a quality pick for an episode into a play call: the clicked row which selects the URL from
 * links, index selects the CartEntry from the episode's entries, and position is passed through
 * unchanged to the parent's episode handler.
 */
package app.ads;

import android.content.DialogInterface;

import streams.StreamOption;
import app.episodes.CartEntry;
import app.episodes.Episode;

import java.util.ArrayList;

/**
 * Handles quality selection for anime episode when the source has multiple links.
 */
public final class QualityChoiceListener implements DialogInterface.OnClickListener {
    public final InterstitialAdManager2.InterstitialAdCallbacks2.QualityCallbacks parent;
    public final Episode sources;
    public final ArrayList<StreamOption> links;
    public final int position;
    public final int index;

    public QualityChoiceListener(InterstitialAdManager2.InterstitialAdCallbacks2.QualityCallbacks parent, Episode sources, ArrayList<StreamOption> links, int position, int index) {
        this.parent = parent;
        this.sources = sources;
        this.links = links;
        this.position = position;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Both lookups run on each click, so which must be within links and index within the
        // entries list, or get throws.
        String url = links.get(which).url;
        CartEntry entry = sources.getEntries().get(index);
        parent.episodeHandler.play(position, sources, entry, url);
    }
}
