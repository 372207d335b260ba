/*
 * Acts on a server picked from a list for one episode item. It first copies the chosen video's
 * header and user agent into PlayerPrefs, then takes one path in order. An embed video opens
 * EmbedActivity with the link, and a resolvable link goes to a fresh LinkResolver whose callback
 * is a StreamSourceCallback. Next, a player chooser setting of 1 opens a bottom dialog of player
 * choices. Anything else starts the episode player directly with the picked link.
 */
package app.stream;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sylario.R;
import app.episodes.Episode;
import com.sylario.ui.player.activities.EmbedActivity;

import app.util.PlayerPrefs;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import app.listeners.DismissClickListener3;
import app.listeners.MxPlayerStreamListener;
import app.listeners.PlayerChoiceClickListener;
import listeners.VlcClickListener;
import listeners.WebCastClickListener;

import media.AdPlacement;

import responses.CommentsResponse;

import resolver.LinkResolver;

import settings.SettingsProvider;

/**
 * Handles a pick from the server list. i2 indexes the videos of the first episode, so getEpisodes()
 * must be non-empty.
 */
public final class StreamSourceClickListener implements DialogInterface.OnClickListener {
    public final DownloadScreen.EpisodeHolder.SeriesStreamListener owner;
    public final CommentsResponse source;
    public final AdPlacement player;

    public StreamSourceClickListener(DownloadScreen.EpisodeHolder.SeriesStreamListener seriesCastListener, CommentsResponse mediaStream, AdPlacement adPlacement) {
        this.owner = seriesCastListener;
        this.source = mediaStream;
        this.player = adPlacement;
    }


    @Override
    public void onClick(DialogInterface dialogInterface, int i2) {
        AdPlacement adPlacement = this.player;
        var callback = owner;
        var mediaStream = this.source;
        // PlayerPrefs fields are static, so a null or empty header or user agent here leaves
        // whatever value an earlier pick stored.
        if (((Episode) mediaStream.getEpisodes().get(0)).getVideos().get(i2).getHeader() != null && !((Episode) mediaStream.getEpisodes().get(0)).getVideos().get(i2).getHeader().isEmpty()) {
            PlayerPrefs.header = ((Episode) mediaStream.getEpisodes().get(0)).getVideos().get(i2).getHeader();
        }
        if (((Episode) mediaStream.getEpisodes().get(0)).getVideos().get(i2).getUserAgent() != null && !((Episode) mediaStream.getEpisodes().get(0)).getVideos().get(i2).getUserAgent().isEmpty()) {
            PlayerPrefs.userAgent = ((Episode) mediaStream.getEpisodes().get(0)).getVideos().get(i2).getUserAgent();
        }
        // Embed is tested before resolvable, so a video with both flags set to 1 opens
        // EmbedActivity and is never resolved.
        if (((Episode) mediaStream.getEpisodes().get(0)).getVideos().get(i2).getEmbed() == 1) {
            Intent intent = new Intent(callback.holder.screen.context, EmbedActivity.class);
            intent.putExtra("link", ((Episode) mediaStream.getEpisodes().get(0)).getVideos().get(i2).getLink());
            callback.holder.screen.context.startActivity(intent);
        } else if (((Episode) mediaStream.getEpisodes().get(0)).getVideos().get(i2).getResolvable() == 1) {
            var source =  callback.holder.screen;
            // Each resolvable pick replaces the resolver held by the screen, and the token, key
            // and callback below are set on that new instance before resolve() runs.
            source.linkResolver = new LinkResolver(source.context);

             SettingsProvider settingsHolder = source.settings;
            // The static LinkResolver.token is set only when a resolver config exists and the key
            // check passes; otherwise it keeps its earlier value.
            if (settingsHolder.getSettings().getResolverConfig() != null && !android.support.v4.media.session.KeyCheckHelpers.lacksKey(settingsHolder)) {
                LinkResolver.token = android.support.v4.media.session.ResolverKeyHelpers.resolverKey(settingsHolder, source.linkResolver);
            }
            var  resolver = source.linkResolver;
            String  resolverKey =PlayerPrefs.resolverKey;
            resolver.key = resolverKey;
            var  mResolver = source.linkResolver;
            // StreamSourceCallback gets the same holder, stream, ad placement and index i2 that
            // the other paths use.
            mResolver.callback = new StreamSourceCallback(callback, mediaStream, adPlacement, i2);
            mResolver.resolve(((Episode) mediaStream.getEpisodes().get(0)).getVideos().get(i2).getLink());
        } else if (callback.holder.screen.settings.getSettings().getPlayerChooser() == 1) {
            final Dialog d = new Dialog(callback.holder.screen.context);
            WindowManager.LayoutParams wlp = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(Gravity.NO_GRAVITY, DialogFactory.prepare(d, Window.FEATURE_NO_TITLE, R.layout.dialog_bottom_stream , false));

            DialogWindowUtils.copyAttributes(d, wlp);
            wlp.gravity = Gravity.BOTTOM;
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT;
            LinearLayout vlc = d.findViewById(R.id.vlc);
            LinearLayout mx = d.findViewById(R.id.mxPlayer);
            LinearLayout inAppPlayer = d.findViewById(R.id.easyplexPlayer);
            LinearLayout webCast = d.findViewById(R.id.webCast);

            // Each row's listener receives the dialog d and a number. The in-app row reuses
            // MxPlayerStreamListener and differs from the MX row only in passing 14 instead of 18.
            vlc.setOnClickListener(new VlcClickListener(callback,mediaStream,i2, d, 4));
            mx.setOnClickListener(new MxPlayerStreamListener(callback, mediaStream, adPlacement, i2, d, 18));
            webCast.setOnClickListener(new WebCastClickListener(callback,mediaStream,i2, d, 3));
            inAppPlayer.setOnClickListener(new MxPlayerStreamListener(callback, mediaStream, adPlacement, i2, d, 14));

            d.show();
            d.getWindow().setAttributes(wlp);
            View close = d.findViewById(R.id.bt_close);
            close.setOnClickListener(new DismissClickListener3( d, 15));
            d.show();
            d.getWindow().setAttributes(wlp);

        } else {
            // Here i2 is passed to startEpisodePlayer where the other callers pass 0, along with
            // the link of the picked video.
            DownloadScreen.EpisodeHolder.startEpisodePlayer(callback.holder, mediaStream, adPlacement, i2, ((Episode) mediaStream.getEpisodes().get(0)).getVideos().get(i2).getLink());

        }
    }


}
