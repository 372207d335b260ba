package com.sylario.ui.player.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.ads.DialogCloseListenerTwo;
import app.ads.LiveTvListAdapter;
import app.ads.MovieListAdapter;
import app.ads.PlayerAdController;
import app.auth.AuthManager;
import app.binding.ActivityEasyplexPlayerBinding;
import app.controller.PlayerController;
import app.episodes.Episode;
import app.media.MediaItem;
import app.playback.PlaybackRequest;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.sylario.EasyPlexApp;
import com.sylario.R;

import adapters.ServerListAdapter;

import android.widget.ArrayAdapter;
import android.widget.AdapterView;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.actions.TertiaryClickListener;
import app.ads.InterstitialAdManager2;
import app.ads.PlayerBinder;
import app.ads.PlaylistAdapter;
import app.clicks.DispatchingClickListener;
import app.groups.MediaGroup;
import app.links.StreamLink;
import app.listeners.SwitchObserver;
import app.mappers.RxLiveData;
import app.speed.PlaybackSpeedMenu;
import app.tracks.TrackChooserDialog;
import app.util.AppUtils;

import genres.Genre;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import playerui.MovieQualityPickListener;
import playerui.ServerPickListener;
import playerui.SubtitlePickListener;

import dagger.android.AndroidInjector;

import injection.InjectorHolder;

import javax.inject.Inject;

import playback.PlayerData;

import repository.MediaRepository;

import responses.CommentsResponse;

import settings.SettingsProvider;

/**
 * The built-in player. It is opened with the request to play in the extra
 * {@link #EXTRA_MEDIA_KEY} (and the media it belongs to in {@link #EXTRA_MOVIE}); the in-player
 * lists (movies, live channels, servers), the options panel and the ad gates hand new requests
 * back to it.
 */
public class EasyPlexMainPlayer extends AppCompatActivity implements InjectorHolder, DialogCloseListenerTwo {

    public static final String EXTRA_MEDIA_KEY = "easyplex_media_key";
    public static final String EXTRA_MOVIE = "movie";
    private static final String STATE_POSITION = "player_position";
    private static final String STATE_PLAY_WHEN_READY = "player_play_when_ready";

    /** The kind of screen this is, read by the ad dialogs. */
    public static final int TYPE = 2;
    /** Where playback starts when no saved position applies. */
    public static final int DEFAULT_FLAG = 0;

    @Inject
    public SettingsProvider settingsProvider;
    @Inject
    public SettingsProvider settingsManager;
    @Inject
    public AuthManager authManager;
    @Inject
    public AuthManager preferences;
    @Inject
    public AuthManager downloadManager;
    @Inject
    public MediaRepository analyticsTracker;

    public ActivityEasyplexPlayerBinding binding;
    public SimpleExoPlayer player;
    public PlayerData playerData = new PlayerData();
    public PlaybackRequest request;
    /** The media the request belongs to, as the picker sent it. */
    public Object movie;
    public final PlaybackController playbackController = new PlaybackController();
    public Bundle savedState;

    /** The player itself, as the lists' host. */
    public final DialogCloseListenerTwo playerListener = this;
    public Dialog menuDialog;
    public MaxInterstitialAd maxInterstitialAd;
    public PlayerAdController playerAdController;
    public MovieListAdapter movieListAdapter;
    public LiveTvListAdapter liveTvListAdapter;
    public ServerListAdapter serverListAdapter;
    public PlaylistAdapter playlistAdapter;
    public PlayerBinder subtitleAdapter;
    public InterstitialAdManager2 episodeAdapter;
    /** The genre the in-player list shows, as text. */
    public final MutableLiveData<String> selectedGenreId = new MutableLiveData<>();
    /** The position picked in the in-player genre spinner. */
    public int selectedPosition;
    /** The requests that update this screen's views. */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityEasyplexPlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        savedState = savedInstanceState;
        movie = getIntent().getExtras() != null ? getIntent().getExtras().get(EXTRA_MOVIE) : null;
        menuDialog = new Dialog(this);
        setupControls();
        maxInterstitialAd = new MaxInterstitialAd(settingsProvider.getSettings().getApplovinInterstitialUnitId(), this);
        startPlayer();
        Object extra = getIntent().getExtras() != null ? getIntent().getExtras().get(EXTRA_MEDIA_KEY) : null;
        if (extra instanceof PlaybackRequest) {
            playMedia((PlaybackRequest) extra);
            if (savedState != null) {
                playbackController.restore(savedState);
            } else if (stateId() != null) {
                RxLiveData.from(analyticsTracker.getRemoteEpisodeState(stateId(), settingsProvider.getSettings().getApiKey()))
                        .observe(this, new SwitchObserver(this, 8));
            }
        } else {
            binding.mediaTitle.setText(R.string.player_no_media);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        playbackController.save(outState);
    }

    @Override
    protected void onStop() {
        super.onStop();
        pausePlayback();
        saveState();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        releasePlayer();
        super.onDestroy();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((EasyPlexApp) getApplication()).injector;
    }

    /** The state of the media now playing. */
    public PlayerData getPlayerData() {
        return playerData;
    }

    /** Same as {@link #getPlayerData()}. */
    public PlayerData playerData() {
        return playerData;
    }

    /** The state of the media now playing, as the controls see it. */
    public PlayerController getPlayerController() {
        return playerData;
    }

    /** Makes the player if there is none yet. */
    public void startPlayer() {
        if (player == null) {
            player = new SimpleExoPlayer.Builder(this).build();
        }
    }

    /**
     * Plays request: the player takes its stream url, the title shows, and the media's state is
     * kept in {@link #playerData}. A request without a url shows that there is nothing to play.
     */
    public void playMedia(PlaybackRequest request) {
        this.request = request;
        playerData = PlayerData.from(request);
        startPlayer();
        binding.mediaTitle.setText(playerData.getTitle());
        if (playerData.getStreamUrl() == null) {
            binding.mediaTitle.setText(R.string.player_no_media);
            return;
        }
        binding.loader.setVisibility(View.VISIBLE);
        player.setMediaItem(com.google.android.exoplayer2.MediaItem.fromUri(playerData.getStreamUrl()));
        player.prepare();
        player.play();
        binding.loader.setVisibility(View.GONE);
        closeMediaList();
        closeStreamList();
        closeOptionsPanel();
    }

    /** Plays request (after an ad gate). */
    public void launch(PlaybackRequest request) {
        playMedia(request);
    }

    /** Plays request. */
    public void startPlayback(PlaybackRequest request) {
        playMedia(request);
    }

    /** Plays request in place of the media now playing. */
    public void loadMedia(PlaybackRequest request) {
        playMedia(request);
    }

    /** Plays request. */
    public void loadRequest(PlaybackRequest request) {
        playMedia(request);
    }

    /** Plays request. */
    public void play(PlaybackRequest request) {
        playMedia(request);
    }

    /** Plays the request again from the start, as after a change of source. */
    public void reload() {
        if (request != null) {
            playMedia(request);
        }
    }

    /** Same as {@link #reload()}. */
    public void refresh() {
        reload();
    }

    /** Same as {@link #reload()}. */
    public void reloadPlayer() {
        reload();
    }

    /** Keeps the position when another quality of the same media was loaded. */
    public void onQualityChanged() {
        closeOptionsPanel();
        closeStreamList();
    }

    /** Pauses the player and readies the screen for an ad. */
    public void prepareAds() {
        pausePlayback();
        closeOptionsPanel();
    }

    public void pausePlayback() {
        if (player != null) {
            player.pause();
        }
    }

    public void releasePlayer() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void closeOptionsPanel() {
        binding.optionsPanel.setVisibility(View.GONE);
    }

    public void closeMediaList() {
        binding.mediaListLayout.setVisibility(View.GONE);
    }

    public void closeStreamList() {
        binding.streamList.setVisibility(View.GONE);
    }

    /** Plays the media's first video (after an ad gate). */
    public void playMedia(MediaItem media) {
        playMedia(requestFor(media, media.getVideos().get(0).getLink()));
    }

    /** The request that plays link, one of media's videos; quality and DRM come from its first video. */
    public static PlaybackRequest requestFor(MediaItem media, String link) {
        return PlaybackRequest.create(
                media.getId(), null, media.getVideos().get(0).getQuality(), "0", media.getTitle(), link,
                media.getPosterPath(), null, null, null, null, null, null, null, null, null,
                media.getPremium(), media.getVideos().get(0).getHls(), media.getExternalId(),
                media.getBackdropPath(), media.getRecapFlag(), media.getRecapStart(), null, null,
                media.getVoteAverage(), media.getVideos().get(0).getDrmUuid(),
                media.getVideos().get(0).getDrmLicenseUri(), media.getVideos().get(0).getDrm());
    }

    /** Plays the episode at position of the season that response holds, in this player. */
    public void loadStreamInPlayer(CommentsResponse response, int position) {
        playMedia(episodeRequest((Episode) response.episodes.get(position), position));
    }

    /**
     * Loads the episode at position of the season that response holds the way its link asks: an
     * embed page opens in {@link EmbedActivity}, any other link plays here.
     */
    public void loadStream(CommentsResponse response, int position) {
        Episode episode = (Episode) response.episodes.get(position);
        if (episode.getEmbed() == 1) {
            Intent embed = new Intent(this, EmbedActivity.class);
            embed.putExtra("link", episode.getLink());
            startActivity(embed);
        } else {
            loadMedia(episodeRequest(episode, position));
        }
    }

    /** The request that plays episode, the one at position of the season now playing. */
    private PlaybackRequest episodeRequest(Episode episode, int position) {
        PlaybackRequest current = request != null ? request : new PlaybackRequest();
        Integer number = episode.getEpisodeNumber() == null ? null : Integer.valueOf(episode.getEpisodeNumber());
        return PlaybackRequest.create(current.getMediaId(), null, episode.getQuality(), current.getMediaType(),
                episode.getName(), episode.getLink(), episode.getStillPath(), current.getSubtitleUrl(), number,
                episode.getSeasonNumber(), episode.getEpisodeId(), current.getSeasonId(), episode.getName(),
                current.getSeasonName(), position, episode.getId(), current.getPremium(), current.getHls(),
                current.getSubtitleType(), current.getExternalId(), 0, 0, current.getMediaGenre(),
                current.getSerieName(), current.getVoteAverage(), null, null, 0);
    }

    /**
     * Joins the player's controls: the menu (restart, speed, tracks, external players), and the
     * lists of servers, subtitles, the season's episodes, live channels, movies, servers and sources
     * by genre.
     */
    private void setupControls() {
        menuDialog.setContentView(R.layout.dialog_player_menu);
        menuDialog.findViewById(R.id.restart).setOnClickListener(new TertiaryClickListener(this, 2));
        menuDialog.findViewById(R.id.launch_player).setOnClickListener(new DispatchingClickListener(this, 4));
        menuDialog.findViewById(R.id.speed).setOnClickListener(v -> {
            menuDialog.hide();
            new PlaybackSpeedMenu(this, player).show();
        });
        menuDialog.findViewById(R.id.tracks).setOnClickListener(v -> {
            menuDialog.hide();
            TrackChooserDialog.createForPlayer(player, player.getTrackSelectionParameters(),
                    player.getCurrentTrackGroups(), null).show(getSupportFragmentManager(), "tracks");
        });
        binding.menuButton.setOnClickListener(v -> menuDialog.show());
        binding.streamsButton.setOnClickListener(v -> showStreams());
        binding.subtitlesButton.setOnClickListener(v -> showSubtitles());
        binding.episodesButton.setOnClickListener(v -> showEpisodes());
        binding.channelsButton.setOnClickListener(v -> {
            loadGenres("streaming");
            binding.genreSpinner.setOnItemSelectedListener(new PlayerSpinnerListener(this));
            binding.mediaListLayout.setVisibility(View.VISIBLE);
        });
        binding.moviesButton.setOnClickListener(v -> {
            loadGenres("movie");
            new SubtitlePickListener(this).onClick(v);
        });
        binding.serversButton.setOnClickListener(v -> {
            loadGenres("servers");
            new ServerPickListener(this).onClick(v);
        });
        binding.sourcesButton.setOnClickListener(v -> {
            loadGenres("sources");
            new MovieQualityPickListener(1, this, null).onClick(v);
        });
        binding.mediaList.setLayoutManager(new LinearLayoutManager(this));
        binding.streamList.setLayoutManager(new LinearLayoutManager(this));
        binding.subtitleList.setLayoutManager(new LinearLayoutManager(this));
        binding.episodeList.setLayoutManager(new LinearLayoutManager(this));
    }

    /** Fills the genre spinner with the genres of the titles of type; picking one loads its list. */
    private void loadGenres(String type) {
        disposables.add(analyticsTracker.apiService.getGenreList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(genres -> binding.genreSpinner.setAdapter(
                        new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, genres)), error -> { }));
    }

    /** The media the request belongs to, when the picker sent one. */
    private MediaItem media() {
        return movie instanceof MediaItem ? (MediaItem) movie : null;
    }

    /** The servers and qualities of the media, to switch to another one. */
    public void showStreams() {
        playlistAdapter = new PlaylistAdapter();
        playlistAdapter.context = this;
        playlistAdapter.activity = this;
        playlistAdapter.manager = settingsProvider;
        playlistAdapter.request = request;
        playlistAdapter.items = media() != null && media().videos != null ? new ArrayList<StreamLink>(media().videos) : null;
        binding.streamList.setAdapter(playlistAdapter);
        binding.streamList.setVisibility(View.VISIBLE);
    }

    /** The media's subtitles in the options panel; a tapped one is downloaded and loaded. */
    public void showSubtitles() {
        subtitleAdapter = new PlayerBinder(this);
        subtitleAdapter.setSubtitles(media() != null ? media().getSubtitles() : null);
        binding.subtitleList.setAdapter(subtitleAdapter);
        binding.optionsPanel.setVisibility(View.VISIBLE);
    }

    /**
     * The episodes of the season playing (the one of the request's season id, or of its season
     * number when it names no id, as an episode played from the serie screen; else the serie's first).
     */
    public void showEpisodes() {
        episodeAdapter = new InterstitialAdManager2(this, settingsProvider, authManager);
        List<MediaGroup> seasons = media() != null ? media().getSeasons() : null;
        if (seasons != null && !seasons.isEmpty()) {
            MediaGroup playing = seasons.get(0);
            for (MediaGroup season : seasons) {
                if (season.getId() != null && season.getId().equals(playerData.getSeasonId())
                        || playerData.getSeasonId() == null && season.getSeasonNumber() != null
                        && season.getSeasonNumber().equals(playerData.getSeasonNumber())) {
                    playing = season;
                }
            }
            episodeAdapter.items = playing.getEpisodes();
        }
        binding.episodeList.setAdapter(episodeAdapter);
        binding.episodeList.setVisibility(View.VISIBLE);
    }

    /** The id the resume position is kept under: the episode's, else the media's. */
    private String stateId() {
        return playerData.getEpisodeId() != null ? playerData.getEpisodeId() : playerData.getMediaId();
    }

    /**
     * Tells the server where playback stopped and how long the media is (0 while unknown), so a
     * later start resumes there.
     */
    private void saveState() {
        if (player == null || stateId() == null || playerData.getStreamUrl() == null) {
            return;
        }
        analyticsTracker.apiService.saveEpisodeState(stateId(), playerData.getMediaId(), playerData.getMediaType(),
                        AppUtils.getDeviceId(this), player.getCurrentPosition(), Math.max(player.getDuration(), 0))
                .subscribeOn(Schedulers.io())
                .subscribe(saved -> { }, error -> { });
    }

    /**
     * Saves and restores the playback position and play/pause state across a recreation.
     */
    public final class PlaybackController {

        public void save(Bundle outState) {
            if (player != null) {
                outState.putLong(STATE_POSITION, player.getCurrentPosition());
                outState.putBoolean(STATE_PLAY_WHEN_READY, player.getPlayWhenReady());
            }
        }

        public void restore(Bundle state) {
            if (state == null || player == null) {
                return;
            }
            player.seekTo(state.getLong(STATE_POSITION, DEFAULT_FLAG));
            player.setPlayWhenReady(state.getBoolean(STATE_PLAY_WHEN_READY, true));
        }
    }

    /**
     * Plays the media now playing again with the subtitle file beside it (mimeType one of
     * ExoPlayer's MimeTypes, selectionFlags its C.SELECTION_FLAG_* bits), from where it was.
     */
    public void loadSubtitle(java.io.File subtitle, String mimeType, int selectionFlags) {
        if (playerData.getStreamUrl() == null) {
            return;
        }
        startPlayer();
        long position = player.getCurrentPosition();
        com.google.android.exoplayer2.MediaItem.SubtitleConfiguration config =
                new com.google.android.exoplayer2.MediaItem.SubtitleConfiguration.Builder(android.net.Uri.fromFile(subtitle))
                        .setMimeType(mimeType)
                        .setSelectionFlags(selectionFlags)
                        .build();
        player.setMediaItem(new com.google.android.exoplayer2.MediaItem.Builder()
                .setUri(playerData.getStreamUrl())
                .setSubtitleConfigurations(java.util.Collections.singletonList(config))
                .build());
        player.seekTo(position);
        player.prepare();
        player.play();
        playerData.subtitleUrl = android.net.Uri.fromFile(subtitle).toString();
    }

    /**
     * Receives the subtitles downloaded for the media now playing; the subtitle loaders reach the
     * player through {@link #outer}.
     */
    public final class SubtitleDownloadObserver {
        public final EasyPlexMainPlayer outer = EasyPlexMainPlayer.this;
    }
}
