/*
 * Handles a tap on an episode row in several lists, with actionType choosing the holder and item
 * types. Branch 0 forwards to the ad controller. Branches 1 and 2 first check that the item has
 * something to play, then choose between playing, a watch-to-unlock dialog and a premium-only
 * message, based on the premium flag, the ad-unlock setting and the result of p0_2.a. Any other
 * type opens an options popup for the episode. Each branch returns, so only one runs per tap.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;

import app.player.ui.EpisodesAdapter;
import playback.PlayerData;
import app.episodes.Episode;
import episodes.Episode2;
import app.listeners2.CheckoutDialog;
import app.ads.InterstitialAdManager2;
import dialogs.DialogWindowUtils;
import util.MessageHelper;

/**
 * Row click listener; {@link #actionType} selects the holder and item types and the action taken.
 */
public final class EpisodeItemClickListener implements View.OnClickListener {

    public final RecyclerView.ViewHolder holder;
    public final int actionType;
    public final Object item;
    public final int position;

    public EpisodeItemClickListener(RecyclerView.ViewHolder holder, Object item, int position, int actionType) {
        this.actionType = actionType;
        this.holder = holder;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        int position = this.position;
        int kind = this.actionType;
        Object media = this.item;
        RecyclerView.ViewHolder selfRef = this.holder;

        // Branch 0 does no checks of its own; onEpisodeClicked gets the episode and the row
        // position.
        if (kind == 0) {
            AdController.AdControllerAction appnextHolder = (AdController.AdControllerAction) selfRef;
            appnextHolder.onEpisodeClicked((Episode) media, position);
            return;
        }
        if (kind == 1) {
            EpisodesAdapter.EpisodeViewHolder episodeHolder = (EpisodesAdapter.EpisodeViewHolder) selfRef;
            Episode2 item = (Episode2) media;

            // An empty link stops here with the unavailable message, before any premium check.
            if (item.getLink().isEmpty()) {
                MessageHelper.showStreamUnavailable(episodeHolder.adapter.context);
            } else if (item.getType().equals("anime")) {
                // Tests run in order: premium 1 and p0_2.a 1 plays after prefs.load; ad unlock 1,
                // not premium and p0_2.a 0 shows the unlock dialog; ad unlock 0 with premium 0
                // plays; p0_2.a 1 with premium 0 plays; anything else shows premium-only. Example:
                // premium 1 with p0_2.a 0 fails every play test and ends at the premium-only
                // message.
                if (item.getPremium().intValue() == 1
                        && com.applovin.exoplayer2.a.p0_2.a(episodeHolder.adapter.settingsProvider) == 1) {
                    episodeHolder.adapter.prefs.load();
                    episodeHolder.playAnime(item);
                } else if (episodeHolder.adapter.appConfig.getSettings().getAdUnlockEpisode() == 1
                        && item.getPremium().intValue() != 1
                        && com.applovin.exoplayer2.a.p0_2.a(episodeHolder.adapter.settingsProvider) == 0) {
                    episodeHolder.showUnlockDialog(position, item, "anime");
                } else if (episodeHolder.adapter.appConfig.getSettings().getAdUnlockEpisode() == 0
                        && item.getPremium().intValue() == 0) {
                    episodeHolder.playAnime(item);
                } else if (com.applovin.exoplayer2.a.p0_2.a(episodeHolder.adapter.settingsProvider) == 1
                        && item.getPremium().intValue() == 0) {
                    episodeHolder.playAnime(item);
                } else {
                    MessageHelper.showPremiumOnly(episodeHolder.adapter.context);
                }
            } else {
                // Same ladder as the anime branch, but the unlock dialog gets "serie" and playback
                // goes through playSerie with the row position.
                if (item.getPremium().intValue() == 1
                        && com.applovin.exoplayer2.a.p0_2.a(episodeHolder.adapter.settingsProvider) == 1) {
                    episodeHolder.adapter.prefs.load();
                    episodeHolder.playSerie(item, position);
                } else if (episodeHolder.adapter.appConfig.getSettings().getAdUnlockEpisode() == 1
                        && item.getPremium().intValue() != 1
                        && com.applovin.exoplayer2.a.p0_2.a(episodeHolder.adapter.settingsProvider) == 0) {
                    episodeHolder.showUnlockDialog(position, item, "serie");
                } else if (episodeHolder.adapter.appConfig.getSettings().getAdUnlockEpisode() == 0
                        && item.getPremium().intValue() == 0) {
                    episodeHolder.playSerie(item, position);
                } else if (com.applovin.exoplayer2.a.p0_2.a(episodeHolder.adapter.settingsProvider) == 1
                        && item.getPremium().intValue() == 0) {
                    episodeHolder.playSerie(item, position);
                } else {
                    MessageHelper.showPremiumOnly(episodeHolder.adapter.context);
                }
            }
            return;
        }
        if (kind == 2) {
            InterstitialAdManager2.InterstitialAdCallbacks2 adCallbackOwner =
                    (InterstitialAdManager2.InterstitialAdCallbacks2) selfRef;
            Episode episode = (Episode) media;

            // This branch tests the episode's video list instead of a link, and takes the premium
            // flag from the player's current media rather than from the episode.
            if (episode.getVideos().isEmpty()) {
                MessageHelper.showStreamUnavailable(adCallbackOwner.adapter.context);
            } else {
                // The adapter context must be an EasyPlexMainPlayer, or this cast throws.
                int playerState = ((PlayerData) ((EasyPlexMainPlayer) adCallbackOwner.adapter.context).getPlayerData()).getMediaPremium();
                if (playerState == 1
                        && com.applovin.exoplayer2.a.p0_2.a(adCallbackOwner.adapter.authManager) == 1) {
                    adCallbackOwner.adapter.prefs.load();
                    adCallbackOwner.playEpisode(episode, position, adCallbackOwner.adapter.context);
                } else {
                    // True when player ad unlock is 1, the media is not premium and p0_2.a gives
                    // 0; this leads to the watch-to-unlock dialog, not to the premium-only
                    // message.
                    boolean premiumOnly = adCallbackOwner.adapter.settingsManager.getSettings().getAdUnlockPlayer() == 1
                            && ((PlayerData) ((EasyPlexMainPlayer) adCallbackOwner.adapter.context).getPlayerData()).getMediaPremium().intValue() != 1
                            && com.applovin.exoplayer2.a.p0_2.a(adCallbackOwner.adapter.authManager) == 0;
                    if (premiumOnly) {
                        Context ctx = adCallbackOwner.adapter.context;
                        // Watching ads runs ItemChoiceClickListener with the episode and position,
                        // the go-pro text runs MultiClickListener type 9, and the close button
                        // gets DismissClickListener.
                        final Dialog dialog = androidx.datastore.preferences.protobuf.PreparedDialogs.create(ctx, 1, R.layout.watch_to_unlock, false);
                        WindowManager.LayoutParams lp = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                                dialog.getWindow());
                        DialogWindowUtils.copyAttributes(dialog, lp);
                        lp.width = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
                        lp.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT;
                        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(
                                new ItemChoiceClickListener(adCallbackOwner, ctx, episode, position, dialog));
                        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new MultiClickListener(9, ctx, dialog));
                        dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissClickListener(dialog, 9));
                        dialog.show();
                        // Width and height wrap the content, and the attributes are applied after
                        // show.
                        dialog.getWindow().setAttributes(lp);
                    } else if (adCallbackOwner.adapter.settingsManager.getSettings().getAdUnlockPlayer() == 0
                            && ((PlayerData) ((EasyPlexMainPlayer) adCallbackOwner.adapter.context).getPlayerData()).getMediaPremium().intValue() == 0) {
                        adCallbackOwner.playEpisode(episode, position, adCallbackOwner.adapter.context);
                    } else if (com.applovin.exoplayer2.a.p0_2.a(adCallbackOwner.adapter.authManager) == 1
                            && ((PlayerData) ((EasyPlexMainPlayer) adCallbackOwner.adapter.context).getPlayerData()).getMediaPremium().intValue() == 0) {
                        adCallbackOwner.playEpisode(episode, position, adCallbackOwner.adapter.context);
                    } else {
                        MessageHelper.showPremiumOnly(adCallbackOwner.adapter.context);
                    }
                }
            }
            return;
        }

        // Episode options menu
        CheckoutDialog.AdStatus statusAdapter = (CheckoutDialog.AdStatus) selfRef;
        Episode epItem = (Episode) media;

        // Anchored to the tapped view; the comments entry is hidden when the comments setting is
        // 0.
        PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
        popupMenu.getMenuInflater().inflate(R.menu.episode_item_popup, popupMenu.getMenu());
        MenuItem commentsItem = popupMenu.getMenu().findItem(R.id.episode_comments);
        boolean commentsAvailable = statusAdapter.checkoutDialog.settingsManager.getSettings().getEnableComments() != 0;
        commentsItem.setVisible(commentsAvailable);

        // Icons are shown in the popup.
        ((MenuBuilder) popupMenu.getMenu()).setOptionalIconsVisible(true);

        // Taps on menu items go to EpisodeCommentsMenuListener, which gets the position, the row
        // and the episode.
        popupMenu.setOnMenuItemClickListener(new com.applovin.exoplayer2.a.EpisodeCommentsMenuListener(position, statusAdapter, epItem));
        popupMenu.show();
    }
}
