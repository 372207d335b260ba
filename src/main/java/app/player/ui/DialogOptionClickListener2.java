/*
 * Handles a choice in a list dialog where the tapped index picks a stream, and routes it to a
 * playback path. kind, set by the constructor, selects one of five flows and how the three untyped
 * args are cast. Movie-based flows check the chosen StreamLink in a fixed order: first the embed
 * page, then HLS in kind 0 only, then a connected cast session, then the external player chooser
 * setting. If none of these applies, they fall back to direct playback. The other flows hand the
 * picked url to a callback or reload the running player with it.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;

import java.util.ArrayList;

import app.ads.EmbedAdapter;
import app.ads.EmbedCastListener;
import cast.CastManager;
import app.dialogs.DialogHelper;
import app.dialogs.DialogPreparer;
import app.links.StreamLink;
import app.listeners.ChoiceActionClickListener;
import app.listeners.DialogActionClickListener4;
import app.listeners.DismissClickListener2;
import app.listeners.DismissDialogListener;
import app.listeners.StreamChoiceClickListener;
import app.media.Movie;
import app.playback.PlaybackRequest;
import playback.PlayerData;
import streams.CastEndListener;
import streams.StreamOption;
import app.util.AppUtils;
import app.util.PlayerPrefs;

public final class DialogOptionClickListener2 implements DialogInterface.OnClickListener {
    /**
     * Values 0 to 3 pick their own case; any other value runs the default cast-callback flow.
     */
    public final int kind;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    @Override
    public final void onClick(DialogInterface dialogInterface, int num) {
        switch (kind) {
            case 0: {
                SeasonAdapter.SeasonViewHolder holder = (SeasonAdapter.SeasonViewHolder) this.arg1;
                Movie item = (Movie) this.arg2;
                CastSession castSession = (CastSession) this.arg3;

                // A header or user agent is copied into the static PlayerPrefs only when it is
                // non-null and non-empty; otherwise the value left there by an earlier choice
                // stays in place.
                if (!(((StreamLink) item.getVideos().get(num)).getHeader() == null) && ((CharSequence) ((StreamLink) item.getVideos().get(num)).getHeader()).length() != 0) {
                    PlayerPrefs.header = ((StreamLink) item.getVideos().get(num)).getHeader();
                }
                if (!(((StreamLink) item.getVideos().get(num)).getUserAgent() == null) && ((CharSequence) ((StreamLink) item.getVideos().get(num)).getUserAgent()).length() != 0) {
                    PlayerPrefs.userAgent = ((StreamLink) item.getVideos().get(num)).getUserAgent();
                }
                // The branches are tried in order, so a link flagged both embed and HLS opens the
                // embed page, and casting is tried only when neither flag is 1.
                if (((StreamLink) item.getVideos().get(num)).getEmbed() == 1) {
                    Intent intent = new Intent(holder.adapter.context, EmbedActivity.class);
                    intent.putExtra("link", ((StreamLink) item.getVideos().get(num)).getLink());
                    holder.adapter.context.startActivity(intent);
                    dialogInterface.dismiss();
                } else if (((StreamLink) item.getVideos().get(num)).getHls() == 1) {
                    // HLS links go to playHls with the movie, index and link, which skips the cast
                    // and chooser checks below.
                    holder.playHls(item, num, ((StreamLink) item.getVideos().get(num)));
                } else if (castSession != null && castSession.isConnected()) {
                    // A cast session only counts when it is non-null and connected; a disconnected
                    // session falls through to the chooser check.
                    holder.startCast(item, castSession, ((StreamLink) item.getVideos().get(num)).getLink());
                } else if (holder.adapter.settings.getSettings().getExternalPlayerChooser() == 1) {
                    // Player chooser shown as a full-size bottom dialog
                    Dialog dialog = new Dialog(holder.adapter.context);
                    WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                            DialogPreparer.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                    DialogHelper.copyWindowAttributes(dialog, layoutParams);
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;

                    // Each of the four rows gets its own listener built from the same holder,
                    // movie, index and dialog, so whichever player is picked works on the same
                    // stream and receives this sheet.
                    LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);

                    LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);

                    vlc.setOnClickListener(new DialogActionClickListener4(holder, item, num, dialog, 1));

                    mxPlayer.setOnClickListener(new DialogClickListener3(holder, item, num, dialog, 0));

                    webCast.setOnClickListener(new DialogActionClickListener(holder, item, num, dialog, 0));

                    easyplexPlayer.setOnClickListener(new PlayerChoiceClickListener(holder, item, num, dialog, 0));

                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.findViewById(R.id.bt_close)
                            .setOnClickListener(new DismissDialogListener(dialog, 6));

                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    // Reached when no flag, session or chooser setting applies, so the raw link
                    // plays directly.
                    holder.playStream(num, item, ((StreamLink) item.getVideos().get(num)).getLink());
                }

                // Every branch of kind 0, the chooser one included, closes the list dialog here,
                // which leaves the chooser sheet as the only dialog.
                dialogInterface.dismiss();
                break;
            }
            case 1: {
                CastEndListener castEndListener = (CastEndListener) this.arg1;
                StreamLink link = (StreamLink) this.arg2;
                ArrayList<StreamOption> streamList = (ArrayList<StreamOption>) this.arg3;
                // The cast-end callback gets both the StreamLink and the url chosen from the
                // options, not the link's own url.
                String url = ((StreamOption) streamList.get(num)).url;
                castEndListener.callback.onStreamSelected(link, url);
                break;
            }
            case 2: {
                EmbedCastListener embedCastListener = (EmbedCastListener) this.arg1;
                ArrayList<StreamOption> streamList = (ArrayList) this.arg2;
                StreamLink link = (StreamLink) this.arg3;
                EmbedAdapter.EmbedViewHolder embedHolder = embedCastListener.holder;
                // Title, type, poster, media source and episode id all come from the data that is
                // already playing. Only the url and the HLS and DRM fields change, so the same
                // title reloads from the chosen source.
                String mediaSource = ((PlayerData) ((EasyPlexMainPlayer) embedHolder.adapter.playerController).getPlayerData()).getMediaSource();
                EmbedAdapter adapter = embedHolder.adapter;
                String title = ((PlayerData) ((EasyPlexMainPlayer) adapter.playerController).getPlayerData()).getTitle();
                String type = ((PlayerData) ((EasyPlexMainPlayer) adapter.playerController).getPlayerData()).getType();
                String episodeId = String.valueOf(((PlayerData) ((EasyPlexMainPlayer) adapter.playerController).getPlayerData()).getEpisodeId());

                // The new request replaces the adapter's playbackRequest as well as being loaded,
                // so later reads of that field see the chosen source, and startPlayer runs only
                // after loadRequest.
                PlaybackRequest request = adapter.playbackRequest = PlaybackRequest.create(mediaSource,
                        null,
                        type,
                        title,
                        ((PlayerData) ((EasyPlexMainPlayer) adapter.playerController).getPlayerData()).getPoster(),
                        ((StreamOption) streamList.get(num)).url,
                        episodeId,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        link.getHls(),
                        null,
                        null,
                        0,
                        0,
                        null,
                        null,
                        0.0F,
                        link.getDrmUuid(),
                        link.getDrmLicenseUri(),
                        link.getDrm());
                ((EasyPlexMainPlayer) adapter.playerController).loadRequest(request);
                ((EasyPlexMainPlayer) adapter.playerListener).startPlayer();
                break;
            }
            case 3: {
                CastManager.CastSessionListener listener = (CastManager.CastSessionListener) this.arg1;
                Movie item = (Movie) this.arg2;
                CastSession castSession = (CastSession) this.arg3;
                // Unlike kind 0, this flow has no HLS branch and does not copy the header or user
                // agent; an embed flag still wins over an active cast session.
                if (((StreamLink) item.getVideos().get(num)).getEmbed() == 1) {
                    listener.openEmbed(((StreamLink) item.getVideos().get(num)).getLink());
                } else if (castSession != null && castSession.isConnected()) {
                    listener.castLink(item, ((StreamLink) item.getVideos().get(num)).getLink());
                } else {
                    CastManager castManager = listener.manager;
                    // With the chooser setting on, the listener shows its own stream dialog with
                    // the server, movie, link and url; otherwise AppUtils opens the player chooser
                    // with the same values in a different order.
                    if (castManager.settings.getSettings().getExternalPlayerChooser() == 1) {
                        String link = ((StreamLink) item.getVideos().get(num)).getLink();
                        listener.showStreamDialog(((StreamLink) item.getVideos().get(num)).getServer(), item,
                                (StreamLink) item.getVideos().get(num), link);
                    } else {
                        AppUtils.openPlayerChooser(castManager.context, item,
                                ((StreamLink) item.getVideos().get(num)).getLink(),
                                ((StreamLink) item.getVideos().get(num)).getServer(),
                                (StreamLink) item.getVideos().get(num));
                    }
                }
                break;
            }
            default: {
                CastManager.CastSessionListener.CastResolveCallback callback = (CastManager.CastSessionListener.CastResolveCallback) this.arg1;
                Movie item = (Movie) this.arg2;
                ArrayList<StreamOption> streamList = (ArrayList) this.arg3;
                CastManager.CastSessionListener listener = callback.listener;
                // Unlike the earlier kinds, the cast session is looked up from the context when
                // the tap happens rather than passed in.
                Session session = androidx.fragment.app.CastSessions.current(listener.manager.context);
                if (session != null && session.isConnected()) {
                    // A connected session takes precedence, so the stream is cast even when the
                    // chooser setting is on.
                    listener.castStream(item, streamList.get(num).url);
                } else {
                    CastManager castManager = listener.manager;
                    if (castManager.settings.getSettings().getExternalPlayerChooser() == 1) {
                        Dialog dialog = new Dialog(castManager.context);
                        // This is the same bottom sheet as in kind 0, but its listeners get the
                        // cast callback instead of a holder. Three of them also receive the
                        // StreamOption list, while the first gets only the callback, movie, index
                        // and dialog.
                        WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                                DialogPreparer.prepare(dialog, 1, R.layout.dialog_bottom_stream, false));
                        DialogHelper.copyWindowAttributes(dialog, layoutParams);
                        layoutParams.gravity = 80;
                        layoutParams.width = -1;
                        layoutParams.height = -1;
                        LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                        LinearLayout mxPlayer = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                        LinearLayout easyplexPlayer = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                        LinearLayout webCast = (LinearLayout) dialog.findViewById(R.id.webCast);
                        vlc.setOnClickListener(new PlayerChoiceClickListener(callback, item, num, dialog, 3));
                        mxPlayer.setOnClickListener(
                                new StreamChoiceClickListener(callback, streamList, num, item, dialog, 4));

                        webCast.setOnClickListener(
                                new DialogOptionClickListener(callback, streamList, num, item, dialog, 3));

                        easyplexPlayer.setOnClickListener(
                                new ChoiceActionClickListener(callback, item, streamList, num, dialog));

                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener2(dialog, 13));
                        dialog.show();
                        dialog.getWindow().setAttributes(layoutParams);
                    } else if (session != null && session.isConnected()) {
                        listener.castStream(item, streamList.get(num).url);
                    } else {
                        // The movie's original name is passed along with the url for local
                        // playback.
                        listener.playStream(item, streamList.get(num).url, item.getOriginalName());
                    }
                }
                break;
            }
        }
    }

    /**
     * The four arguments are stored as given, so the caller must pair kind with args of the types
     * its case casts to.
     */
    public DialogOptionClickListener2(int aInt, Object obj, Object obj2, Object obj3) {
        this.kind = aInt;
        this.arg1 = obj;
        this.arg2 = obj2;
        this.arg3 = obj3;
    }
}
