package com.sylario.ui.trailer;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.MutableLiveData;

import app.binding.ActivityTrailerPreviewBinding;
import app.dialogs.DialogUtils;
import app.listeners.SwitchObserver;
import app.listeners2.PlayerOptionClickListener;
import app.media.MediaItem;
import app.util.AppUtils;

import com.sylario.EasyPlexApp;
import com.sylario.R;
import com.sylario.ui.player.activities.YoutubePlayer;

import dagger.android.AndroidInjector;

import genres.GenreItem;

import injection.InjectorHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import resolver.LinkResolver;

import settings.SettingsProvider;

import streams.StreamOption;

/**
 * A media's trailer page, opened with the media in the extra "movie": its title, genres and
 * overview, and its trailer, from YouTube or a direct link as the server's settings choose.
 */
public class TrailerPreviewActivity extends AppCompatActivity implements InjectorHolder {

    @Inject
    public SettingsProvider settingsManager;

    public ActivityTrailerPreviewBinding binding;
    public final MutableLiveData<MediaItem> media = new MutableLiveData<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTrailerPreviewBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        Object movie = getIntent().getExtras() != null ? getIntent().getExtras().get("movie") : null;
        media.observe(this, new SwitchObserver(this, 11));
        if (movie instanceof MediaItem) {
            media.setValue((MediaItem) movie);
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return ((EasyPlexApp) getApplication()).injector;
    }

    /** Lets the user pick the YouTube or the direct trailer. */
    public void showTrailerChoice(String youtubeTrailer, String title, String backdrop, String directTrailer) {
        String[] sources = {getString(R.string.trailer_source_youtube), getString(R.string.trailer_source_direct)};
        new AlertDialog.Builder(this)
                .setTitle(R.string.trailer_choose_source)
                .setItems(sources, (dialog, which) -> {
                    if (which == 0) {
                        playTrailer(youtubeTrailer, title, backdrop, true);
                    } else {
                        playTrailer(directTrailer, title, backdrop, false);
                    }
                })
                .show();
    }

    /**
     * Plays link: a YouTube trailer in {@link YoutubePlayer}, a direct one in the built-in player
     * as it is. An empty link shows the no-trailer dialog.
     */
    public void playTrailer(String link, String title, String backdrop, boolean youtube) {
        if (link == null || link.isEmpty()) {
            DialogUtils.showNoTrailerDialog(this);
            return;
        }
        if (youtube) {
            Intent intent = new Intent(this, YoutubePlayer.class);
            intent.putExtra("link", link);
            startActivity(intent);
            return;
        }
        StreamOption direct = new StreamOption();
        direct.url = link;
        new TrailerLinkCallback(title, backdrop).onLinksResolved(new ArrayList<>(Collections.singletonList(direct)), false);
    }

    public void loadBackdrop(String path) {
        AppUtils.loadImage(this, binding.imageBackdrop, path);
    }

    /** Shows the genres' names, comma-separated. */
    public void setGenres(List<GenreItem> genres) {
        StringBuilder names = new StringBuilder();
        if (genres != null) {
            for (GenreItem genre : genres) {
                if (names.length() > 0) {
                    names.append(", ");
                }
                names.append(genre.getName());
            }
        }
        binding.textGenres.setText(names.toString());
    }

    /** The play button plays the trailer the settings choose, as the page did when it opened. */
    public void setupActions(MediaItem item) {
        binding.buttonPlayTrailer.setOnClickListener(view -> media.setValue(item));
    }

    /**
     * Receives a direct trailer's streams: several are offered as qualities
     * ({@link PlayerOptionClickListener}), one plays at once in the built-in player.
     */
    public final class TrailerLinkCallback implements LinkResolver.ActionHolder {
        public final TrailerPreviewActivity activity = TrailerPreviewActivity.this;
        public final String title;
        public final String image;

        public TrailerLinkCallback(String title, String image) {
            this.title = title;
            this.image = image;
        }

        @Override
        public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
            if (streams.isEmpty()) {
                onError();
                return;
            }
            PlayerOptionClickListener pick = new PlayerOptionClickListener(this, title, streams, image, 1);
            if (multiple) {
                String[] qualities = new String[streams.size()];
                for (int i = 0; i < streams.size(); i++) {
                    qualities[i] = streams.get(i).label;
                }
                new AlertDialog.Builder(TrailerPreviewActivity.this)
                        .setTitle(R.string.trailer_choose_quality)
                        .setItems(qualities, pick)
                        .show();
            } else {
                pick.onClick(null, 0);
            }
        }

        @Override
        public void onError() {
            DialogUtils.showNoTrailerDialog(TrailerPreviewActivity.this);
        }
    }
}
