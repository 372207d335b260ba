/*
 * Starts playback for the row picked in an episode or video choice dialog, with actionType
 * selecting the holder and item types. Type 0 goes through the ad controller and only when
 * streaming is enabled for the episode. Types 1 and 2 open a link with PlaybackHelper, and any
 * other type sends an episode link from a checkout dialog row.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.player.ui.SeasonAdapter;
import cast.CastManager;
import app.episodes.Episode;
import entities.EpisodeVideo;
import app.listeners2.CheckoutDialog;
import app.media.MediaItem;
import seasons.Season;
import util.PlaybackHelper;
import videos.MediaVideo;

import java.util.List;

/**
 * Click listener for episode choice dialogs; {@link #actionType} selects the holder and item
 * types and which stream of the item at {@link #position} is started.
 */
public final class DialogActionClickListener4 implements View.OnClickListener {

    public final Dialog dialog;
    public final RecyclerView.ViewHolder holder;
    public final Object item;
    public final int position;
    public final int actionType;

    public DialogActionClickListener4(RecyclerView.ViewHolder holder, Object item, int position, Dialog dialog, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
        this.item = item;
        this.position = position;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int pos = this.position;
        int type = this.actionType;
        Object data = this.item;
        RecyclerView.ViewHolder self = this.holder;
        Dialog dial = this.dialog;

        // Type 0 dismisses the dialog only after streaming starts; when enableStream isn't 1, a
        // toast is shown and the dialog stays open. Every other type hides the dialog instead.
        if (type == 0) {
            AdController.AdControllerAction outer = (AdController.AdControllerAction) self;
            Episode media = (Episode) data;
            if (media.getEnableStream() != 1) {
                Toast.makeText(outer.controller.context, "Stream is currently not available for this Media", Toast.LENGTH_SHORT).show();
            } else {
                outer.startStreaming(media, pos);
                dial.dismiss();
            }
        } else if (type == 1) {
            SeasonAdapter.SeasonViewHolder outer = (SeasonAdapter.SeasonViewHolder) self;
            MediaItem item = (MediaItem) data;
            List streams = item.getVideos();
            // The entry at pos supplies both the link and the MediaVideo argument, so the same
            // video is passed twice.
            MediaVideo episode = (MediaVideo) streams.get(pos);
            List durations = item.getVideos();
            PlaybackHelper.openMediaVideo(outer.adapter.context, episode.getLink(),
                    item, (MediaVideo) durations.get(pos));
            dial.hide();
        } else if (type == 2) {
            CastManager.CastSessionListener cb = (CastManager.CastSessionListener) self;
            MediaItem seasonItem = (MediaItem) data;
            Context ctx = cb.manager.context;
            List qualities = seasonItem.getSeasons();
            // Always the first episode of the first season; pos selects only which of its videos
            // is used, so each list here needs enough entries.
            Episode episode = (Episode) ((Season) qualities.get(0)).getEpisodes().get(0);
            List sources = episode.getVideos();
            EpisodeVideo stream = (EpisodeVideo) sources.get(pos);
            List all = seasonItem.getSeasons();
            Episode episode2 = (Episode) ((Season) all.get(0)).getEpisodes().get(0);
            PlaybackHelper.openEpisodeLink(ctx,
                    stream.getLink(),
                    episode2,
                    cb.manager.settingsManager);
            dial.hide();
        } else {
            // Covers every type other than 0, 1 and 2; the episode's video at pos is sent together
            // with the episode itself.
            CheckoutDialog.AdStatus d = (CheckoutDialog.AdStatus) self;
            Episode episode = (Episode) data;
            CheckoutDialog parent = d.checkoutDialog;
            List sources = episode.getVideos();
            EpisodeVideo stream = (EpisodeVideo) sources.get(pos);
            PlaybackHelper.sendEpisodeLink(parent.context, stream.getLink(),
                    episode, d.checkoutDialog.settingsManager);
            dial.hide();
        }
    }
}
