/*
 * Handles a click in a server-list dialog. The clicked row picks a stream URL from sources, and
 * the index fixed at construction picks the cart entry; both go with the episode to the
 * controller's playServer.
 */
package app.listeners;

import android.content.DialogInterface;

import app.episodes.CartEntry;
import app.episodes.Episode;
import streams.StreamOption;

import java.util.ArrayList;
import java.util.List;

public final class DialogItemClickListener2 implements DialogInterface.OnClickListener {

    public final int position;
    public final AdController.ServerListHolder serverListHolder;
    public final Episode episode;
    public final ArrayList sources;
    public final List<CartEntry> streamSources;

    public DialogItemClickListener2(AdController.ServerListHolder serverListHolder, Episode episode, ArrayList<StreamOption> sources, List<CartEntry> streamSources, int option) {
        this.serverListHolder = serverListHolder;
        this.episode = episode;
        this.sources = sources;
        this.streamSources = streamSources;
        position = option;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AdController.ServerListHolder serverListHolder = this.serverListHolder;
        // i indexes sources, the rows shown in the dialog, while position indexes streamSources;
        // clicking row 1 with position 0 plays sources[1] against streamSources[0].
        String url = ((StreamOption) sources.get(i)).url;
        CartEntry entry = streamSources.get(position);
        serverListHolder.controller.playServer(episode, url, entry);
    }

}
