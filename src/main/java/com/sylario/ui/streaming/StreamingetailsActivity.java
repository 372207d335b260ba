package com.sylario.ui.streaming;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import app.auth.AuthManager;
import app.binding.StreamingDetailsBinding;
import app.links.StreamLink;
import app.media.MediaItem;
import app.util.AppUtils;
import app.util.PlayerPrefs;

import b9.StreamingItem;

import com.applovin.mediation.ads.MaxRewardedAd;
import com.google.android.gms.ads.AdView;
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
    public static int REQUEST_CODE;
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
            binding.textOverview.setText(media.getOverview());
            AppUtils.loadImage(this, binding.imageBackdrop, media.getBackdropPath());
            binding.playButton.setOnClickListener(v -> startPlayer(media));
        }
        binding.backButton.setOnClickListener(v -> onBackPressed());
        String rewardedUnit = settingsManager.getSettings().getApplovinRewardedUnitId();
        if (rewardedUnit != null) {
            appLovinRewardedAd = MaxRewardedAd.getInstance(rewardedUnit, this);
            appLovinRewardedAd.loadAd();
        }
    }

    /** Opens the player on the channel's own link. */
    public void startPlayer(MediaItem item) {
        if (item.getLink() == null || item.getLink().isEmpty()) {
            Toast.makeText(this, R.string.stream_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtils.playStreaming(this, item.getLink(), item, settingsManager);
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
     * A free user asks for a channel that shows ads first: asks to watch the rewarded ad of the
     * configured network, then plays.
     */
    public void openLinkDialog(MediaItem item) {
        String network = settingsManager.getSettings().getRewardedAdProvider();
        if (getString(R.string.vungle).equals(network)) {
            showVungleAd(item);
        } else if (getString(R.string.appnext).equals(network)) {
            showAppNextAd(item);
        } else if (getString(R.string.facebook).equals(network)) {
            showFacebookAd(item);
        } else if (getString(R.string.applovin).equals(network) && appLovinRewardedAd != null && appLovinRewardedAd.isReady()) {
            appLovinRewardedAd.showAd();
            startPlayer(item);
        } else {
            showAdmobAd(item);
        }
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

    /** Told of the cast state while the screen shows (p_2). */
    private final com.applovin.exoplayer2.a.p_2 castStateListener = new com.applovin.exoplayer2.a.p_2(this, 0);

    @Override
    protected void onResume() {
        super.onResume();
        com.google.android.gms.cast.framework.CastContext castContext = com.google.android.gms.cast.framework.CastContext.getSharedInstance(this);
        castContext.addCastStateListener(castStateListener);
        castStateListener.onCastStateChanged(castContext.getCastState());
    }

    @Override
    protected void onPause() {
        com.google.android.gms.cast.framework.CastContext.getSharedInstance(this).removeCastStateListener(castStateListener);
        super.onPause();
    }

    /** Cast devices showed up: the cast button shows, and points the user at it once. */
    public void onCastDevicesAvailable() {
        findViewById(R.id.cast_button).setVisibility(android.view.View.VISIBLE);
        if (introductoryOverlay != null) {
            return;
        }
        introductoryOverlay = new IntroductoryOverlay.Builder(this, null)
                .setTitleText(getString(R.string.introducing_cast))
                .setSingleTime()
                .setOnOverlayDismissedListener(() -> introductoryOverlay = null)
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
