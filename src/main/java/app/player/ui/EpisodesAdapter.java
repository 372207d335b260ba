/*
 * Lists episodes in a RecyclerView, each row showing a poster and a title such as "Show : S01E3 :
 * Pilot", and turns row clicks into playback. The first bind sets up rewarded ads. A row click
 * then goes to an embed screen, a link resolver, a Cast queue menu, a player-choice sheet or the
 * built-in player, checked in that order. After starting the player, openPlayer and playInEasyPlex
 * fill the adapter's currentPlaybackItem and run a background task. The adapter holds the shared
 * state (selectedKey, currentPlaybackItem, rewardedAd, adsInitialized, disposables) that the
 * holder's methods and the listener classes read and write.
 */
package app.player.ui;

import io.reactivex.rxjava3.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.appodeal.ads.Appodeal;
import com.sylario.R;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.activities.EmbedActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.common.images.WebImage;

import app.adapters.ResultAdapter;
import app.binding.EpisodeItemBinding;
import app.home.DialogActionListener;
import app.listeners.DismissClickListener;
import app.listeners.DismissClickListener3;
import app.listeners.EpisodeItemClickListener;
import app.listeners.ItemChoiceClickListener;
import app.listeners.MultiClickListener;
import app.listeners.PlayMxListener;
import app.listeners.SubscribeClickListener;
import clicks.ItemClickListener;
import repository.MediaRepository;
import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import episodes.Episode2;
import media.AdPlacement;
import app.playback.PlaybackRequest;
import cast.CastQueueManager;
import resolver.LinkResolver;
import app.auth.AuthManager;
import settings.SettingsProvider;
import tasks.PlaybackTask;
import app.util.PlayerPrefs;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public final class EpisodesAdapter extends ResultAdapter {

    /**
     * Both callbacks cast their arguments to Episode2, so every item submitted to this adapter has
     * to be an Episode2. areItemsTheSame also needs a non-null id on the first episode, since it
     * calls equals on it.
     */
    public static final androidx.recyclerview.widget.DiffUtil.ItemCallback<Object> DIFF_CALLBACK;

    static {
        DIFF_CALLBACK = new androidx.recyclerview.widget.DiffUtil.ItemCallback<Object>() {
            // Same contents: full equality of the episodes
            @Override
            @SuppressLint({"DiffUtilEquals"})
            public final boolean areContentsTheSame(Object obj, @NotNull Object obj2) {
                return ((Episode2) obj).equals((Episode2) obj2);
            }

            // Same item: equal ids
            @Override
            public final boolean areItemsTheSame(Object obj, Object obj2) {
                return ((Episode2) obj)
                        .getId().equals(((Episode2) obj2).getId());
            }
        };
    }

    /**
     * Null until an episode is first played. openPlayer and playInEasyPlex each replace it with a
     * new AdPlacement after starting the player activity, so it describes the most recent
     * playback.
     */
    public AdPlacement currentPlaybackItem;
    public final Context context;
    /**
     * Collects the subscriptions of the background tasks that openPlayer and playInEasyPlex start
     * after playback.
     */
    public final io.reactivex.rxjava3.disposables.CompositeDisposable disposables;
    /**
     * apiClient is the first repository argument. seriesRepository is the second, passed as
     * analyticsTracker, and is the one loadEpisodeDetails queries.
     */
    public final MediaRepository apiClient;
    public final MediaRepository seriesRepository;
    /**
     * Starts false and is set true on the first bind, so ad setup and the first rewarded-ad load
     * happen once per adapter; nothing in this class sets it back to false.
     */
    public boolean adsInitialized;
    /**
     * prefs and authManager are the same object, the constructor's last argument.
     */
    public final AuthManager prefs;
    /** The session, under the name the play listeners read it by (DialogActionListener 2, 3). */
    public final AuthManager authManager;
    /**
     * A separate AuthManager from prefs (the fourth constructor argument). openPlayer and
     * playInEasyPlex copy its settings' user id into currentPlaybackItem when one is set.
     */
    public final AuthManager settingsProvider;
    /**
     * appConfig, settingsManager and settings are one object. Its settings supply the rewarded ad
     * network and Appodeal key, the ad unit id, the custom link key, the player mode and the
     * country code.
     */
    public final SettingsProvider appConfig;
    /** The app settings under the names the listeners read them by. */
    public final SettingsProvider settingsManager;
    public final SettingsProvider settings;
    /**
     * Key of the episode last acted on. openPlayer, onEpisodeClicked and loadEpisodeDetails set it
     * before use, and it is passed into the PlaybackRequest and copied into currentPlaybackItem.
     */
    public String selectedKey;
    /**
     * Filled by loadRewardedAd's callback when an ad loads and set to null when loading fails.
     * While it is null, a later loadRewardedAd call starts a new load.
     */
    public RewardedAd rewardedAd;

    /**
     * The activity is kept as context for dialogs, starting activities and loading ads. When the
     * Appodeal branch runs it is cast to BaseActivity, so in that case it must be one.
     */
    public EpisodesAdapter(FragmentActivity fragmentActivity, MediaRepository apiClient,
                           MediaRepository analyticsTracker, AuthManager settingsProvider,
                           SettingsProvider appConfig, AuthManager prefs) {
        super(DIFF_CALLBACK);
        this.disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();
        this.adsInitialized = false;
        this.context = fragmentActivity;
        this.seriesRepository = analyticsTracker;
        this.settingsProvider = settingsProvider;
        this.prefs = prefs;
        this.authManager = prefs;
        this.appConfig = appConfig;
        this.settingsManager = appConfig;
        this.settings = appConfig;
        this.apiClient = apiClient;
    }

    /**
     * Reads the item through the holder's adapter, which is this adapter. On the first bind only,
     * it may initialize Appodeal and starts a rewarded-ad load. On every bind it resets and
     * reloads the poster, sets the title and attaches the play-button and row listeners; the row
     * listener carries the bind position i.
     */
    @Override
    @SuppressLint({"SetTextI18n"})
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder) viewHolder;
        EpisodesAdapter episodesAdapter = episodeViewHolder.getAdapter();
        Episode2 item = (Episode2) episodesAdapter.getItem(i);
        if (!episodesAdapter.adsInitialized) {
            SettingsProvider settingsProvider = episodesAdapter.appConfig;
            // Appodeal is initialized only when the configured network is exactly "Appodeal" and a
            // key is present. In every case the rewarded-ad load below still runs.
            if ("Appodeal".equals(settingsProvider.getSettings().getRewardedAdNetwork())
                    && settingsProvider.getSettings().getAppodealKey() != null) {
                Appodeal.initialize((BaseActivity) episodesAdapter.context, settingsProvider.getSettings().getAppodealKey(), 128, new InitializationCallback(0));
            }
            // Set before the load, so later binds skip this block even if that load fails or is
            // still pending.
            episodesAdapter.adsInitialized = true;
            episodeViewHolder.loadRewardedAd();
        }
        // Cleared to the background color first, so a recycled row does not show the previous
        // episode's poster while the new one loads.
        episodeViewHolder.binding.poster.setImageResource(R.color.app_background);
        app.util.AppUtils.loadImage(episodesAdapter.context, episodeViewHolder.binding.poster, item.getPosterUrl());
        episodeViewHolder.binding.playButton.setOnClickListener(new ItemClickListener(4, episodeViewHolder, item));
        // Seasons below 10 get a leading zero, episodes none: season 1, episode 3, "Pilot" gives
        // "S01E3 : Pilot", and season 12 gives "S12E3 : Pilot".
        String title = (String.valueOf(item.getSeasonNumber()).length() < 2 ? "S0" : "S") + item.getSeasonNumber() + "E" + item.getEpisodeNumber() + " : " + item.getTitle();
        // The show title goes in front: show "Show", season 1, episode 3, title "Pilot" displays
        // "Show : S01E3 : Pilot".
        episodeViewHolder.binding.title.setText(item.getShowTitle() + " : " + title);
        episodeViewHolder.binding.container
                .setOnClickListener(new EpisodeItemClickListener(episodeViewHolder, item, i, 1));
    }

    /**
     * viewType is ignored: every row uses the item_episodes_genres layout. It is inflated through
     * data binding with attachToRoot false, because the RecyclerView attaches the row itself.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        EpisodeItemBinding binding = (EpisodeItemBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_episodes_genres, viewGroup, false);
        return new EpisodeViewHolder(binding);
    }

    /**
     * An inner class, so each holder reaches its adapter's state. The fields adapter, outer and
     * owner, and getAdapter(), all give that same adapter.
     */
    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {

        public static final int VIEW_TYPE = 0;
        public static final int viewType = VIEW_TYPE;
        public final EpisodeItemBinding binding;
        /** The enclosing adapter, under the names the listeners read it by. */
        public final EpisodesAdapter adapter = EpisodesAdapter.this;
        public final EpisodesAdapter outer = EpisodesAdapter.this;
        public final EpisodesAdapter owner = EpisodesAdapter.this;

        public EpisodeViewHolder(EpisodeItemBinding episodeItemBinding) {
            super(episodeItemBinding.getRoot());
            binding = episodeItemBinding;
        }

        /**
         * Starts the built-in player for an episode with link str and media type "anime", then
         * builds currentPlaybackItem and schedules a background task. The episode's time offset,
         * end position and speed must be non-null, as they are unboxed with intValue(), and the
         * string form of the episode number must parse as an int.
         */
        public static void openPlayer(EpisodeViewHolder episodeViewHolder,
                                      Episode2 episode, String str) {
            EpisodesAdapter adapter = episodeViewHolder.getAdapter();
            // Set first because both the PlaybackRequest and the AdPlacement read selectedKey from
            // the adapter.
            adapter.selectedKey = episode.getKey();
            String referer = episode.getReferer();
            int posIndex = episode.getPosition();
            String episodeNumber = String.valueOf(episode.getEpisodeNumber());
            String tmdbId = String.valueOf(episode.getTmdbId());
            String title = episode.getTitle();
            String posterUrl = episode.getPosterUrl();
            String description = episode.getDescription();
            String label = (String.valueOf(episode.getSeasonNumber()).length() < 2 ? "S0" : "S") + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getTitle();
            float rating = episode.getRating();
            Context context = adapter.context;
            Intent intent = new Intent(context, EasyPlexMainPlayer.class);
            // The tmdb id is passed in two places and the episode's position, as a string, in
            // another. The episode number goes through its string form and back to an Integer.
            intent.putExtra("easyplex_media_key", PlaybackRequest.create(
                    String.valueOf(episode.getId()),
                    null,
                    description,
                    "anime",
                    label,
                    str,
                    posterUrl,
                    null,
                    Integer.valueOf(Integer.parseInt(episodeNumber)),
                    String.valueOf(episode.getSeasonNumber()),
                    tmdbId,
                    String.valueOf(posIndex),
                    title,
                    episode.getRuntime(),
                    Integer.valueOf(0),
                    String.valueOf(episode.getTmdbId()),
                    episode.getPremium(),
                    episode.getTimeOffset().intValue(),
                    referer,
                    episode.getImageUrl(),
                    episode.getEndPosition().intValue(),
                    episode.getSpeed().intValue(),
                    adapter.selectedKey,
                    episode.getShowTitle(),
                    rating,
                    episode.getTag(),
                    episode.getFlags(),
                    episode.getServer()
            ));
            // The record below is built after the activity is started, on the calling thread, and
            // is complete before the background task is scheduled.
            context.startActivity(intent);
            // The constructor gets the id twice, the poster url, the label and two empty strings.
            // The rest of the record is then set field by field from the episode.
            adapter.currentPlaybackItem = new AdPlacement(
                    String.valueOf(episode.getId()),
                    String.valueOf(episode.getId()),
                    episode.getPosterUrl(),
                    label,
                    "",
                    ""
            );
            AuthManager playbackHandler = adapter.settingsProvider;
            // The user id is copied only when the settings hold one; otherwise userId keeps
            // whatever AdPlacement's constructor gave it.
            if (playbackHandler.getSettings().getUserId() != null) {
                adapter.currentPlaybackItem.userId = String.valueOf(playbackHandler.getSettings().getUserId());
            }
            adapter.currentPlaybackItem.setRating(rating);
            adapter.currentPlaybackItem.showTitle = episode.getShowTitle();
            adapter.currentPlaybackItem.setImageUrl(episode.getImageUrl());
            adapter.currentPlaybackItem.setTitle(label);
            adapter.currentPlaybackItem.setPosterUrl(episode.getPosterUrl());
            adapter.currentPlaybackItem.episodeNumber = String.valueOf(episode.getEpisodeNumber());
            adapter.currentPlaybackItem.position = String.valueOf(posIndex);
            adapter.currentPlaybackItem.index = posIndex;
            adapter.currentPlaybackItem.mediaType = "anime";
            adapter.currentPlaybackItem.setMediaId(String.valueOf(episode.getId()));
            // startIndex is 0 here, whereas playInEasyPlex stores the row position.
            adapter.currentPlaybackItem.startIndex = 0;
            adapter.currentPlaybackItem.tmdbId = tmdbId;
            adapter.currentPlaybackItem.episodeTitle = episode.getTitle();
            adapter.currentPlaybackItem.externalId = tmdbId;
            adapter.currentPlaybackItem.mediaKey = String.valueOf(episode.getId());
            adapter.currentPlaybackItem.season = String.valueOf(episode.getSeasonNumber());
            adapter.currentPlaybackItem.position = String.valueOf(posIndex);
            adapter.currentPlaybackItem.runtime = episode.getRuntime();
            adapter.currentPlaybackItem.setSubtitleUrl(referer);
            adapter.currentPlaybackItem.setAudioLanguage(episode.getLanguage());
            adapter.currentPlaybackItem.selectedKey = adapter.selectedKey;
            // Runs the task on the computation scheduler and adds its subscription to the
            // adapter's disposables.
            adapter.disposables.add(io.reactivex.rxjava3.core.Completable.fromRunnable(
                    new com.applovin.exoplayer2.a.d_2(episodeViewHolder, 10))
                    .subscribeOn(Schedulers.computation()).subscribe());
        }

        /**
         * Resolves the episode's link through a new LinkResolver, whose result goes to
         * QualityListCallback with this holder and episode. overrideKey and defaultKey are static,
         * so the keys set here also apply to resolvers made elsewhere, such as the one
         * onEpisodeClicked creates for link type 1 without setting them.
         */
        public static void resolveAndPlay(EpisodeViewHolder episodeViewHolder, Episode2 episodeItem) {
            EpisodesAdapter adapter = episodeViewHolder.getAdapter();
            LinkResolver linkResolver = new LinkResolver(adapter.context);
            SettingsProvider appConfig = adapter.appConfig;
            // The custom key replaces overrideKey only when the settings have one and
            // KeyCheckHelpers.lacksKey returns false; otherwise overrideKey keeps its earlier
            // value.
            if (appConfig.getSettings().getCustomLinkKey() != null
                    && !android.support.v4.media.session.KeyCheckHelpers.lacksKey(appConfig)) {
                LinkResolver.overrideKey = appConfig.getSettings().getCustomLinkKey();
            }
            LinkResolver.defaultKey = PlayerPrefs.defaultKey;
            // The callback is set before resolve, so that results reach QualityListCallback.
            linkResolver.callback = new QualityListCallback(episodeViewHolder, episodeItem);
            linkResolver.resolve(episodeItem.getLink());
        }

        /**
         * Resolves the item's hoster link into direct links, as resolveAndPlay does; the item is
         * one of this adapter's episodes.
         */
        public static void resolveStream(EpisodeViewHolder episodeViewHolder, series.MovieItem item) {
            resolveAndPlay(episodeViewHolder, (Episode2) item);
        }

        /**
         * Plays link for the item in the built-in player, as openPlayer does.
         */
        public static void playStream(EpisodeViewHolder episodeViewHolder, series.MovieItem item, String link) {
            openPlayer(episodeViewHolder, (Episode2) item, link);
        }

        /**
         * Loads a rewarded ad with the settings' ad unit id unless one is already held. The result
         * arrives later through the callback, so two calls made before the first load finishes
         * each start a load.
         */
        public final void loadRewardedAd() {
            EpisodesAdapter adapter = EpisodesAdapter.this;
            if (adapter.rewardedAd == null) {
                AdRequest request = new AdRequest.Builder().build();
                RewardedAd.load(adapter.context, adapter.appConfig.getSettings().getAdUnitId(), request, new RewardedAdLoadCallback() {
                    @Override
                    public final void onAdFailedToLoad(LoadAdError loadAdError) {
                        EpisodesAdapter.this.rewardedAd = null;
                    }

                    @Override
                    public final void onAdLoaded(RewardedAd rewardedAd) {
                        EpisodesAdapter.this.rewardedAd = rewardedAd;
                    }
                });
            }
        }

        /**
         * Routes a row click. Embed flag "1" opens EmbedActivity with the link. Link type 1
         * resolves the link with QualitySelectionCallback. A connected Cast session shows an
         * add-to-queue menu. Player mode 1 shows a player-choice sheet. Anything else plays the
         * link in the built-in player. The embed flag must be non-null, since equals is called on
         * it.
         */
        public final void onEpisodeClicked(Episode2 episode, int i) {
            EpisodesAdapter adapter = EpisodesAdapter.this;
            adapter.selectedKey = episode.getKey();
            if (episode.getEmbedFlag().equals("1")) {
                String link = episode.getLink();
                Intent intent = new Intent(adapter.context, EmbedActivity.class);
                intent.putExtra("link", link);
                adapter.context.startActivity(intent);
            } else if (episode.getLinkType() == 1) {
                // This resolver does not set the static LinkResolver keys; it uses whatever
                // resolveAndPlay or other code last set.
                LinkResolver linkResolver = new LinkResolver(adapter.context);
                linkResolver.callback = new QualitySelectionCallback(this, episode);
                linkResolver.resolve(episode.getLink());
            } else {
                Session session = androidx.fragment.app.CastSessions.current(adapter.context);
                if (session != null && session.isConnected()) {
                    CastSession castSession = androidx.fragment.app.CastSessions.current(adapter.context);
                    String title = (String.valueOf(episode.getSeasonNumber()).length() < 2 ? "S0" : "S") + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getTitle();
                    // The Cast metadata title uses the same S/E label and the subtitle is the show
                    // title. The single image is the episode's image url, which Uri.parse needs to
                    // be non-null.
                    MediaMetadata mediaMetadata = new MediaMetadata(1);
                    mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", title);
                    mediaMetadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", episode.getShowTitle());
                    mediaMetadata.addImage(new WebImage(Uri.parse(episode.getImageUrl())));
                    ArrayList<MediaTrack> arrayList = new ArrayList<>();
                    // The raw episode link is sent as the media content, with an empty track list.
                    MediaInfo build = new MediaInfo.Builder(episode.getLink())
                            .setStreamType(1)
                            .setMetadata(mediaMetadata)
                            .setMediaTracks(arrayList)
                            .build();
                    RemoteMediaClient remoteMediaClient = castSession.getRemoteMediaClient();
                    // Without a remote media client the click only logs and returns; nothing is
                    // queued or played.
                    if (remoteMediaClient == null) {
                        android.util.Log.i("TAG", "showQueuePopup(): null RemoteMediaClient");
                        return;
                    }
                    CastQueueManager instance = CastQueueManager.getInstance(adapter.context);
                    androidx.appcompat.widget.PopupMenu popupMenu = new androidx.appcompat.widget.PopupMenu(adapter.context, binding.menuAnchor);
                    // A detached queue manager or an empty queue gets the detached menu; otherwise
                    // the regular add-to-queue menu is shown. The menu listener receives the built
                    // MediaInfo and the remote client.
                    popupMenu.getMenuInflater().inflate((instance.detached || instance.getCount() == 0) ? R.menu.detached_popup_add_to_queue : R.menu.popup_add_to_queue, popupMenu.getMenu());
                    popupMenu.setOnMenuItemClickListener(new com.applovin.exoplayer2.a.EpisodeCastQueueMenuListener(3, this, build, remoteMediaClient));
                    popupMenu.show();
                } else if (adapter.appConfig.getSettings().getPlayerMode() == 1) {
                    // Player-choice sheet: each of its four buttons gets the episode and the
                    // dialog, and the built-in player button also gets the row position i.
                    Dialog dialog = androidx.datastore.preferences.protobuf.PreparedDialogs.create(adapter.context, 1, R.layout.dialog_bottom_stream, false);
                    WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, dialog.getWindow());
                    DialogWindowUtils.applyLayout(dialog, layoutParams);
                    // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet fills the window
                    // and sits at the bottom. The params reach the window through setAttributes
                    // after show.
                    layoutParams.gravity = 80;
                    layoutParams.width = -1;
                    layoutParams.height = -1;
                    LinearLayout vlc = (LinearLayout) dialog.findViewById(R.id.vlc);
                    LinearLayout mxPlayerButton = (LinearLayout) dialog.findViewById(R.id.mxPlayer);
                    LinearLayout easyPlexButton = (LinearLayout) dialog.findViewById(R.id.easyplexPlayer);
                    LinearLayout cast = (LinearLayout) dialog.findViewById(R.id.webCast);
                    vlc.setOnClickListener(new DialogActionListener(this, episode, dialog, 2));
                    mxPlayerButton.setOnClickListener(new SubscribeClickListener(this, episode, dialog, 1));
                    cast.setOnClickListener(new DialogClickListener(0, this, episode, dialog));
                    easyPlexButton.setOnClickListener(new PlayMxListener(this, episode, i, dialog, 1));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                    dialog.findViewById(R.id.bt_close)
                            .setOnClickListener(new DismissClickListener3(dialog, 4));
                    dialog.show();
                    dialog.getWindow().setAttributes(layoutParams);
                } else {
                    // Neither Cast nor the chooser applies, so the episode's own link plays
                    // directly.
                    playInEasyPlex(i, episode, episode.getLink());
                }
            }
        }

        /**
         * Sets selectedKey, then asks seriesRepository's api for the episode details by tmdb id
         * and the settings' country code. The request runs on the computation scheduler. Its
         * result is handed on the main thread to SourceObserver, together with the episode and the
         * link read before the call.
         */
        public final void loadEpisodeDetails(Episode2 episode) {
            String link = episode.getLink();
            String key = episode.getKey();
            EpisodesAdapter episodesAdapter = EpisodesAdapter.this;
            episodesAdapter.selectedKey = key;
            episodesAdapter.seriesRepository.api.getEpisodeDetails(
                            String.valueOf(episode.getTmdbId()),
                            episodesAdapter.appConfig.getSettings().countryCode)
                    .subscribeOn(Schedulers.computation()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new SourceObserver(this, episode, link));
        }

        /**
         * Offers three actions for the episode. The watch-ads view passes position, episode and
         * str to ItemChoiceClickListener, the go-pro text goes to MultiClickListener, and the
         * close button goes to DismissClickListener. -2 is WRAP_CONTENT, so the dialog sizes to
         * its content; the attributes are applied after show.
         */
        public final void showSubscribeDialog(int position, Episode2 episode, String str) {
            Dialog dialog = new Dialog(EpisodesAdapter.this.context);
            WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                    DialogFactory.create(dialog, 1, R.layout.dialog_subscribe, false));
            DialogWindowUtils.applyLayout(dialog, layoutParams);
            layoutParams.width = -2;
            layoutParams.height = -2;
            dialog.findViewById(R.id.view_watch_ads_to_play)
                    .setOnClickListener(new ItemChoiceClickListener(this, episode, position, str, dialog, 2));
            dialog.findViewById(R.id.text_view_go_pro)
                    .setOnClickListener(new MultiClickListener(1, this, dialog));
            dialog.findViewById(R.id.bt_close)
                    .setOnClickListener(new DismissClickListener(dialog, 3));
            dialog.show();
            dialog.getWindow().setAttributes(layoutParams);
        }

        /**
         * Plays link str in the built-in player like openPlayer, with these differences: media
         * type "1"; the quality value where openPlayer passes the tmdb id; the source index where
         * it passes the position; the image url in the AdPlacement constructor; startIndex set to
         * row position i; and a PlaybackTask as the background work. It does not set selectedKey
         * and uses whatever value the adapter holds.
         */
        public final void playInEasyPlex(int i, Episode2 episode, String str) {
            String referer = episode.getReferer();
            int sourceIndex = episode.getSourceIndex();
            String episodeNumber = String.valueOf(episode.getEpisodeNumber());
            String quality = String.valueOf(episode.getQuality());
            String title = episode.getTitle();
            String posterUrl = episode.getPosterUrl();
            String description = episode.getDescription();
            String label = (String.valueOf(episode.getSeasonNumber()).length() < 2 ? "S0" : "S") + episode.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getTitle();
            float rating = episode.getRating();
            EpisodesAdapter adapter = EpisodesAdapter.this;
            Intent intent = new Intent(adapter.context, EasyPlexMainPlayer.class);
            intent.putExtra("easyplex_media_key", PlaybackRequest.create(
                    String.valueOf(episode.getId()),
                    null,
                    description,
                    "1",
                    label,
                    str,
                    posterUrl,
                    null,
                    Integer.valueOf(Integer.parseInt(episodeNumber)),
                    String.valueOf(episode.getSeasonNumber()),
                    String.valueOf(episode.getQuality()),
                    String.valueOf(episode.getSourceIndex()),
                    title,
                    episode.getRuntime(),
                    Integer.valueOf(0),
                    String.valueOf(episode.getQuality()),
                    episode.getPremium(),
                    episode.getTimeOffset().intValue(),
                    referer,
                    episode.getImageUrl(),
                    episode.getEndPosition().intValue(),
                    episode.getSpeed().intValue(),
                    adapter.selectedKey,
                    episode.getShowTitle(),
                    rating,
                    episode.getTag(),
                    episode.getFlags(),
                    episode.getServer()
            ));
            adapter.context.startActivity(intent);
            adapter.currentPlaybackItem = new AdPlacement(
                    String.valueOf(episode.getId()),
                    String.valueOf(episode.getId()),
                    episode.getImageUrl(),
                    label,
                    "",
                    ""
            );
            AuthManager playbackHandler = adapter.settingsProvider;
            if (playbackHandler.getSettings().getUserId() != null) {
                adapter.currentPlaybackItem.userId = String.valueOf(playbackHandler.getSettings().getUserId());
            }
            adapter.currentPlaybackItem.showTitle = episode.getShowTitle();
            adapter.currentPlaybackItem.setImageUrl(episode.getImageUrl());
            adapter.currentPlaybackItem.setTitle(label);
            adapter.currentPlaybackItem.setPosterUrl(episode.getPosterUrl());
            adapter.currentPlaybackItem.episodeNumber = String.valueOf(episode.getEpisodeNumber());
            adapter.currentPlaybackItem.position = String.valueOf(sourceIndex);
            adapter.currentPlaybackItem.index = sourceIndex;
            adapter.currentPlaybackItem.startIndex = i;
            adapter.currentPlaybackItem.mediaType = "1";
            adapter.currentPlaybackItem.setMediaId(String.valueOf(episode.getId()));
            // tmdbId and externalId both take the quality string here, so a quality of 2 stores
            // "2" in each.
            adapter.currentPlaybackItem.tmdbId = quality;
            adapter.currentPlaybackItem.episodeTitle = episode.getTitle();
            adapter.currentPlaybackItem.externalId = quality;
            adapter.currentPlaybackItem.mediaKey = String.valueOf(episode.getId());
            adapter.currentPlaybackItem.season = String.valueOf(episode.getSeasonNumber());
            adapter.currentPlaybackItem.position = String.valueOf(episode.getSourceIndex());
            adapter.currentPlaybackItem.runtime = episode.getRuntime();
            adapter.currentPlaybackItem.setSubtitleUrl(referer);
            adapter.currentPlaybackItem.setAudioLanguage(episode.getLanguage());
            adapter.currentPlaybackItem.setRating(episode.getRating());
            adapter.currentPlaybackItem.selectedKey = adapter.selectedKey;
            // PlaybackTask gets this holder and 7, runs on the computation scheduler, and its
            // subscription joins the adapter's disposables.
            adapter.disposables.add(
                    io.reactivex.rxjava3.core.Completable.fromRunnable(new PlaybackTask(this, 7))
                            .subscribeOn(Schedulers.computation())
                            .subscribe()
            );
        }

        /** An anime episode the user may watch: its details and sources are loaded. */
        public final void playAnime(Episode2 episode) {
            loadEpisodeDetails(episode);
        }

        /** A serie episode the user may watch: routed to a player as a row click is. */
        public final void playSerie(Episode2 episode, int position) {
            onEpisodeClicked(episode, position);
        }

        /** A free user with ad unlock on: offered an ad to watch, going pro, or closing. */
        public final void showUnlockDialog(int position, Episode2 episode, String type) {
            showSubscribeDialog(position, episode, type);
        }

        /**
         * A rewarded ad for a serie episode paid out: plays the episode at position.
         */
        public final void handleSerieReward(Episode2 episode, int position) {
            onEpisodeClicked(episode, position);
        }

        /**
         * A rewarded ad paid out: loads the episode's details and sources.
         */
        public final void handleReward(Episode2 episode) {
            loadEpisodeDetails(episode);
        }

        /**
         * Hears the server video a user picked for an episode: its list position, the episode,
         * the video entry and the stream url.
         */
        public interface QualitySelectedListener {
            void onQualitySelected(int position, app.episodes.Episode episode, app.episodes.CartEntry video, String url);
        }

        /**
         * An episode's server-list pick, handed on to the listener the row was given.
         */
        public static final class QualityCallback {
            public final QualitySelectedListener listener;

            public QualityCallback(QualitySelectedListener listener) {
                this.listener = listener;
            }
        }

        /**
         * Returns the enclosing adapter; the static helpers use it to reach shared state through a
         * holder.
         */
        public final EpisodesAdapter getAdapter() {
            return EpisodesAdapter.this;
        }
    }

}
