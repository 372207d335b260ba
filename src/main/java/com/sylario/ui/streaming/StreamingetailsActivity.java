package com.sylario.ui.streaming;

import android.content.SharedPreferences;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthManager;
import app.binding.StreamingDetailsBinding;
import app.links.StreamLink;
import app.listeners.ActionClickListener;
import app.listeners.DialogActionListener;
import app.listeners.RewardAdClickListener;
import app.listeners.SwitchObserver;
import app.media.MediaItem;
import app.util.AppUtils;
import app.util.PlayerPrefs;

import b9.StreamingItem;

import r9.VideoSource;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.MediaQueueItem;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.cast.framework.IntroductoryOverlay;
import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.sylario.ui.base.RewardedAds;
import com.sylario.ui.viewmodels.LoginViewModel;
import com.sylario.ui.viewmodels.StreamingDetailViewModel;

import dagger.android.AndroidInjector;

import entity.HistoryEntry;

import injection.InjectorHolder;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Provider;

import logging.Analytics;

import media.MediaInfo2;

import repository.MediaRepository;

import settings.Settings;
import settings.SettingsProvider;

/**
 * The details screen of a live channel (extra "movie"): its details, related channels,
 * favourite state, and the play button that opens the player (after a rewarded ad for a free
 * user when the channel asks for one).
 */
public class StreamingetailsActivity extends AppCompatActivity implements InjectorHolder {

    public static int DEFAULT_FLAG;
    public static int viewType;

    @Inject public AuthManager authManager;
    @Inject public SettingsProvider settingsManager;
    @Inject public MediaRepository repository;
    @Inject public SharedPreferences sharedPreferences;
    @Inject public ViewModelProvider.Factory viewModelFactory;

    /** The one session, under the names the subscription checks and favourites read. */
    public AuthManager tokenManager;
    public AuthManager userSession;
    public SettingsProvider settingsProvider;
    public MediaRepository repo;
    public MediaRepository analyticsTracker;
    public SharedPreferences prefs;
    /** The server settings, read when asked. */
    public final Provider<Settings> settings = () -> settingsManager.getSettings();

    /** The preference that holds the activation code, and its value when none was entered. */
    public final String prefKey = PlayerPrefs.ACTIVATION_CODE;
    public final String prefDefault = "";
    /** Set only by a licence check that passes; the stand-in never passes, so it stays false. */
    public boolean validated;

    public StreamingDetailsBinding binding;
    public StreamingDetailViewModel streamingDetailViewModel;
    public StreamingDetailViewModel viewModel;
    public LoginViewModel loginViewModel;
    public MediaItem media;
    public StreamingItem streamingItem;
    public MediaInfo2 streamingHistory;
    public String currentGenre;
    public boolean isFavorite;
    public AdView adView;
    public MaxRewardedAd appLovinRewardedAd;
    public IntroductoryOverlay introductoryOverlay;
    /** Whether the cast introduction was shown on this screen. */
    boolean introShown;
    /** Told when cast devices come and go. */
    public final CastStateListener castStateListener = new com.applovin.exoplayer2.a.p_2(this, 0);
    /** Records the channel in the watch history when its playback starts. */
    public final HistoryTracker tracker = new HistoryTracker();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        androidInjector().inject(this);
        super.onCreate(savedInstanceState);
        tokenManager = authManager;
        userSession = authManager;
        settingsProvider = settingsManager;
        repo = repository;
        analyticsTracker = repository;
        prefs = sharedPreferences;
        binding = StreamingDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        ViewModelProvider provider = new ViewModelProvider(this, viewModelFactory);
        streamingDetailViewModel = provider.get(StreamingDetailViewModel.class);
        viewModel = streamingDetailViewModel;
        loginViewModel = provider.get(LoginViewModel.class);
        media = getIntent().getParcelableExtra("movie");
        if (media != null) {
            streamingItem = new StreamingItem();
            streamingItem.id = media.getId();
            streamingItem.name = media.getTitle() != null ? media.getTitle() : media.getName();
            binding.textTitle.setText(streamingItem.name);
            streamingDetailViewModel.details.observe(this, new SwitchObserver(this, 10));
            streamingDetailViewModel.load(media.getId());
        }
        binding.castButton.setContentDescription(getString(R.string.stream9_cast));
        String rewardedUnit = settingsManager.getSettings().getApplovinRewardedUnitId();
        if (rewardedUnit != null) {
            appLovinRewardedAd = MaxRewardedAd.getInstance(rewardedUnit, this);
            appLovinRewardedAd.loadAd();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        CastContext.getSharedInstance(this).addCastStateListener(castStateListener);
    }

    @Override
    protected void onPause() {
        CastContext.getSharedInstance(this).removeCastStateListener(castStateListener);
        super.onPause();
    }

    /**
     * Opens the player on the channel: its streams are offered when it has several, and the one
     * picked plays here, or on the cast device when a session is connected.
     */
    public void startPlayer(MediaItem item) {
        List<VideoSource> streams = item.getVideos();
        if (streams != null && streams.size() > 1) {
            String[] labels = new String[streams.size()];
            for (int i = 0; i < labels.length; i++) {
                labels[i] = streams.get(i).getServer();
            }
            new AlertDialog.Builder(this)
                    .setTitle(R.string.stream9_streams)
                    .setItems(labels, (dialog, which) -> playPicked((Dialog) dialog, streams.get(which)))
                    .show();
            return;
        }
        if (item.getLink() == null || item.getLink().isEmpty()) {
            Toast.makeText(this, R.string.stream_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtils.playStreaming(this, item.getLink(), item, settingsManager);
    }

    /** Plays the stream picked in the dialog: cast when a session is connected, else here. */
    void playPicked(Dialog dialog, VideoSource stream) {
        CastSession session = androidx.fragment.app.CastSessions.current(this);
        if (session != null && session.isConnected() && session.getRemoteMediaClient() != null) {
            MediaMetadata metadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
            metadata.putString(MediaMetadata.KEY_TITLE, streamingItem.name);
            MediaInfo info = new MediaInfo.Builder(stream.getLink())
                    .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                    .setMetadata(metadata)
                    .build();
            session.getRemoteMediaClient().queueLoad(new MediaQueueItem[]{new MediaQueueItem.Builder(info).setAutoplay(true).build()}, 0, 0, null);
            dialog.dismiss();
            return;
        }
        new DialogActionListener(this, stream.getLink(), stream, dialog, 9).onClick(null);
    }

    /** Opens the player on one of the channel's links (position is the link's row). */
    public void startStreaming(int position, MediaItem item, String link) {
        AppUtils.playStreaming(this, link, item, settingsManager);
    }

    /** Opens the player on a resolved link of the channel. */
    public void playStream(MediaItem item, String url, StreamLink link) {
        AppUtils.playStream(this, url, item, link);
    }

    /**
     * A free user asks for a channel that shows ads first: a rewarded ad of the configured
     * network unlocks it, or the user goes pro.
     */
    public void openLinkDialog(MediaItem item) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.dialog_subscribe);
        dialog.findViewById(R.id.view_watch_ads_to_play).setOnClickListener(new RewardAdClickListener(3, this, item, dialog));
        dialog.findViewById(R.id.text_view_go_pro).setOnClickListener(new ActionClickListener(14, this, dialog));
        dialog.findViewById(R.id.bt_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    public void showVungleAd(MediaItem item) {
        RewardedAds.showVungle(this, settingsManager.getSettings().getVungleRewardPlacementId(), () -> startPlayer(item));
    }

    public void showAppNextAd(MediaItem item) {
        RewardedAds.showAppnext(this, settingsManager.getSettings().getAppnextPlacementId(), () -> startPlayer(item));
    }

    public void showAdmobAd(MediaItem item) {
        RewardedAds.showAdmob(this, settingsManager.getSettings().getAdmobRewardedUnitId(), () -> startPlayer(item));
    }

    public void showFacebookAd(MediaItem item) {
        RewardedAds.showFacebook(this, settingsManager.getSettings().getFacebookInterstitialUnitId(), () -> startPlayer(item));
    }

    /** Cast devices showed up: the cast button shows, and the user is pointed at it once. */
    public void onCastDevicesAvailable() {
        binding.castButton.setVisibility(View.VISIBLE);
        if (introductoryOverlay != null || introShown) {
            return;
        }
        introShown = true;
        introductoryOverlay = new IntroductoryOverlay.Builder(this, null)
                .setTitleText(getString(R.string.introducing_cast))
                .setSingleTime()
                .setOnOverlayDismissedListener(new com.applovin.exoplayer2.a.j0_2(this, 0))
                .build();
        introductoryOverlay.show();
    }

    @Override
    protected void onDestroy() {
        if (streamingDetailViewModel != null) {
            streamingDetailViewModel.disposables.clear();
        }
        super.onDestroy();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((EasyPlexApp) getApplication()).injector;
    }

    /** Writes the channel shown into the watch history. */
    public class HistoryTracker {

        public void start() {
            if (media == null || media.getId() == null) {
                return;
            }
            HistoryEntry entry = new HistoryEntry(Integer.parseInt(media.getId()), media.getTitle(), "streaming");
            entry.dateWatched = System.currentTimeMillis();
            Completable.fromAction(() -> repository.historyDao.insert(entry))
                    .subscribeOn(Schedulers.io())
                    .subscribe(() -> { }, error -> Analytics.logger.log("In onError()%s", error.getMessage()));
        }
    }
}
