package com.sylario.ui.seriedetails;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;

import androidx.appcompat.app.AppCompatActivity;

import app.auth.AuthManager;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.sylario.ui.base.AdGate;

import dagger.android.AndroidInjector;

import episodes.Episode2;

import injection.InjectorHolder;

import javax.inject.Inject;

import series.MovieItem;

import settings.SettingsProvider;

/**
 * The details screen of one episode: it plays the episode, after a rewarded ad where the
 * settings ask for one.
 */
public class EpisodeDetailsActivity extends AppCompatActivity implements InjectorHolder {

    public static int TYPE;
    public static int SELECTED_POSITION;
    public static int DOUBLE_BACK_PRESS_INTERVAL = 2000;

    @Inject public AuthManager statusManager;
    @Inject public SettingsProvider settingsManager;
    @Inject public SettingsProvider settingsProvider;
    @Inject public SharedPreferences prefs;

    public AdGate adsManager;
    public RewardedAd rewardedAd;
    public CountDownTimer timer;
    /** The episode shown (extra "movie"). */
    public Episode2 episode;
    /** When back was last pressed: a second press within DOUBLE_BACK_PRESS_INTERVAL leaves. */
    public long backPressedAt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        androidInjector().inject(this);
        super.onCreate(savedInstanceState);
        adsManager = new AdGate(this);
        setContentView(R.layout.activity_episode_detail);
        episode = getIntent().getParcelableExtra("movie");
        ((android.widget.TextView) findViewById(R.id.episode_title)).setText(episode.getTitle());
        findViewById(R.id.episode_play).setOnClickListener(new app.listeners.ActionClickListener(10, this, episode));
        findViewById(R.id.episode_countdown).setOnClickListener(new app.clicks.DispatchingClickListener(this, 6));
        if ("Admob".equals(settingsManager.getSettings().getRewardedAdNetwork())) {
            RewardedAd.load(this, settingsManager.getSettings().getAdmobRewardedUnitId(),
                    new com.google.android.gms.ads.AdRequest.Builder().build(),
                    new com.google.android.gms.ads.rewarded.RewardedAdLoadCallback() {
                        @Override
                        public void onAdLoaded(RewardedAd ad) {
                            rewardedAd = ad;
                        }
                    });
        }
    }

    /** Plays the episode's stream. */
    public void playEpisode(Episode2 episode) {
        loadStreams(episode);
    }

    /**
     * Plays the episode: a hosted link (link type 1) is resolved first and its qualities go to
     * EpisodeQualityCallback; any other link plays at once.
     */
    public void loadStreams(Episode2 episode) {
        if (episode.getLinkType() == 1) {
            resolver.LinkResolver resolver = new resolver.LinkResolver(this);
            resolver.callback = new app.listeners2.EpisodeQualityCallback(this, episode);
            resolver.resolve(episode.getLink());
        } else {
            startStream(episode, episode.getLink());
        }
    }

    @Override
    public void onBackPressed() {
        long now = android.os.SystemClock.uptimeMillis();
        if (backPressedAt != 0 && now - backPressedAt < DOUBLE_BACK_PRESS_INTERVAL) {
            super.onBackPressed();
            return;
        }
        backPressedAt = now;
        android.widget.Toast.makeText(this, R.string.series7_back_again, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Plays the chosen stream url of the episode in the app's player. */
    public void startStream(Episode2 episode, String url) {
        app.util.AppUtils.playEpisode(this, url, episode, settingsManager);
    }

    /** Opens the stream at url of the episode in the player the settings name. */
    public void playEpisodeStream(MovieItem episode, String url) {
        app.util.AppUtils.playEpisodeStream(this, url, episode, settingsProvider);
    }

    /** Plays the stream url of the episode in the app's player. */
    public void startStreaming(MovieItem episode, String url) {
        app.util.AppUtils.playEpisode(this, url, episode, settingsManager);
    }

    /** Plays the chosen stream url of the episode in the app's player. */
    public void playEpisode(MovieItem episode, String url) {
        startStreaming(episode, url);
    }

    /** Plays the stream url picked in a quality list (the player chooser is off) in the app's player. */
    public void playStream(MovieItem episode, String url) {
        startStreaming(episode, url);
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((EasyPlexApp) getApplication()).injector;
    }

    /**
     * The screen's ten-second countdown (its countdown button starts one, DispatchingClickListener 6):
     * each tick shows the seconds left; at the end the text clears and the screen forgets the timer.
     */
    public static class EpisodeTimer extends CountDownTimer {

        public final EpisodeDetailsActivity activity;

        public EpisodeTimer(EpisodeDetailsActivity activity) {
            super(10000, 1000);
            this.activity = activity;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ((android.widget.TextView) activity.findViewById(R.id.episode_timer)).setText(String.valueOf((millisUntilFinished + 999) / 1000));
        }

        @Override
        public void onFinish() {
            ((android.widget.TextView) activity.findViewById(R.id.episode_timer)).setText("");
            activity.timer = null;
        }
    }
}
