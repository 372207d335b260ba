package app.ads;

import android.content.DialogInterface;

import app.links.StreamLink;
import app.media.MediaItem;
import app.playback.PlaybackRequest;

import com.sylario.ui.player.activities.EasyPlexMainPlayer;

/**
 * The quality picked for a live channel (kind 0): the chosen video of the channel plays in the
 * player, with its DRM settings. kind is the creator's case number, kept as given.
 */
public final class LiveTvQualityPickListener implements DialogInterface.OnClickListener {

    public final int kind;
    public final LiveTvListAdapter adapter;
    public final MediaItem liveTv;

    public LiveTvQualityPickListener(int kind, LiveTvListAdapter adapter, MediaItem liveTv) {
        this.kind = kind;
        this.adapter = adapter;
        this.liveTv = liveTv;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        StreamLink video = liveTv.getVideos().get(which);
        PlaybackRequest request = PlaybackRequest.create(liveTv.getId(), null, null, "streaming", liveTv.getName(), video.getLink(),
                liveTv.getBackdropPath(), null, null, null, null, null, null,
                null, null, null, null, 0, null, null, 0, 0, null, null,
                0.0F, video.getDrmUuid(), video.getDrmLicenseUri(), video.getDrm());
        ((EasyPlexMainPlayer) adapter.context).playMedia(request);
    }
}
