package app.util;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.sylario.EasyPlexApp;
import android.view.ViewGroup;
import app.binding.MovieDetailsBinding;
import app.binding.StreamingDetailsBinding;
import settings.SettingsProvider;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;

import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's shared helpers: launching a stream in the built-in player or in an outside player
 * (VLC, MX Player, Web Video Caster), downloads, images, sizes and counts, toasts, window and
 * toolbar set-up. The launch helpers carry many names (one per caller); each name tells which
 * player it opens: the built-in player unless the name says VLC, MX, web cast, external or
 * download. The item being played travels to the player under "movie" when it can be put in an
 * intent, the request to play (a PlaybackRequest) under "easyplex_media_key".
 */
public final class AppUtils {

    /** Plays counted since the last interstitial; reset when an ad opens. */
    public static int adCounter;

    /** The playback state the ad callbacks last saw (0 = idle). */
    public static int state;

    static final String PLAYER = "com.sylario.ui.player.activities.EasyPlexMainPlayer";
    static final String YOUTUBE_PLAYER = "com.sylario.ui.player.activities.YoutubePlayer";
    static final String EMBED_PLAYER = "com.sylario.ui.player.activities.EmbedActivity";
    static final String VLC = "org.videolan.vlc";
    static final String MX_PLAYER = "com.mxtech.videoplayer.ad";
    static final String WEB_VIDEO_CASTER = "com.instantbits.cast.webvideo";
    private static final String PREFS = "app_utils";
    private static final String KEY_LAST_DOWNLOAD = "last_download_url";

    private static final ExecutorService IMAGES = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private AppUtils() {}

    // ---- built-in player ----
    // (The helpers here that only the player sheets' VLC, MX or Web Video Caster rows call open
    // that app through openInApp instead.)

    /**
     * Opens the built-in player on url: the request to play goes under "easyplex_media_key", and
     * media goes along under "movie" when it can.
     */
    static void openPlayer(Context context, String url, Object media) {
        openPlayer(context, url, media, media);
    }

    /**
     * Opens the built-in player on url, the request made from what (a title or an episode), media
     * beside it; the request carries the premium flag of media, the title played.
     */
    static void openPlayer(Context context, String url, Object what, Object media) {
        Intent intent = new Intent().setClassName(context, PLAYER);
        app.playback.PlaybackRequest request = playbackRequest(url, what);
        if (media instanceof app.media.MediaItem) {
            request.premium = ((app.media.MediaItem) media).getPremium();
        }
        intent.putExtra("easyplex_media_key", request);
        intent.putExtra("type", request.mediaType);
        putMedia(intent, media);
        start(context, intent);
    }

    /** The request for url, with the ids, title and poster of media (a title or an episode) where it has them. */
    static app.playback.PlaybackRequest playbackRequest(String url, Object media) {
        if (media instanceof app.media.MediaItem) {
            app.media.MediaItem item = (app.media.MediaItem) media;
            String title = item.getTitle() != null ? item.getTitle() : item.getName();
            return app.playback.PlaybackRequest.create(item.getId(), null, null, item.getType(), title, url,
                    item.getPosterPath(), null, null, null, null, null, null, null, null, item.getTmdbId(),
                    item.getPremium(), 0, null, item.getPosterPath(), null, null, null, null,
                    item.getVoteAverage(), null, null, 0);
        }
        if (media instanceof app.episodes.Episode) {
            app.episodes.Episode episode = (app.episodes.Episode) media;
            Integer number = null;
            try {
                number = episode.getEpisodeNumber() != null ? Integer.valueOf(episode.getEpisodeNumber()) : null;
            } catch (NumberFormatException e) {
                number = null;
            }
            return app.playback.PlaybackRequest.create(episode.getId(), null, episode.getQuality(), "serie",
                    episode.getName(), url, episode.getStillPath(), null, number, episode.getSeasonNumber(),
                    episode.getEpisodeId(), null, episode.getName(), null, null, null, null, 0, null,
                    episode.getStillPath(), episode.getIntroStart(), episode.getIntroEnd(), null, null, 0f, null,
                    null, 0);
        }
        return app.playback.PlaybackRequest.create(null, null, null, null, null, url, null, null, null, null,
                null, null, null, null, null, null, null, 0, null, null, null, null, null, null, 0f, null, null, 0);
    }

    public static void playEpisode(Context context, String url, Object episode, Object settings) {
        openPlayer(context, url, episode);
    }

    public static void playEpisodeAlt(Context context, String url, Object episode, Object settings) {
        openPlayer(context, url, episode);
    }

    public static void playEpisodeItem(Context context, String url, Object episode, Object settings) {
        openInApp(context, url, MX_PLAYER, episode);
    }

    public static void playEpisodeLink(Context context, String url, Object episode, Object settings) {
        openPlayer(context, url, episode);
    }

    public static void playEpisodeDetails(Context context, String url, Object episode, Object settings) {
        openPlayer(context, url, episode);
    }

    public static void playEpisodeStream(Context context, String url, Object episode, Object settings) {
        openPlayer(context, url, episode);
    }

    public static void playSeasonEpisode(Context context, String url, Object episode, Object settings) {
        openPlayer(context, url, episode);
    }

    public static void playSerieEpisode(Context context, String url, Object episode, Object settings) {
        openPlayer(context, url, episode);
    }

    public static void playSeriesEpisode(Context context, String url, Object episode, Object settings) {
        openPlayer(context, url, episode);
    }

    public static void playSeasonStream(Context context, String url, Object season, Object settings) {
        openInApp(context, url, MX_PLAYER, season);
    }

    public static void playMovieLink(Context context, String url, Object movie, Object settings) {
        openPlayer(context, url, movie);
    }

    public static void playMediaLink(Context context, String url, Object media, Object settings) {
        openPlayer(context, url, media);
    }

    public static void playMovieStream(Context context, String url, Object movie, Object stream) {
        openPlayer(context, url, movie);
    }

    public static void playStreaming(Context context, String url, Object media, Object settings) {
        openPlayer(context, url, media);
    }

    public static void playStreamLink(Context context, String url, Object media, Object stream) {
        openPlayer(context, url, media);
    }

    public static void playMediaStream(Context context, String url, Object media, Object stream) {
        openPlayer(context, url, media);
    }

    public static void playStream(Context context, String url, Object media, Object settings) {
        openPlayer(context, url, media);
    }

    public static void playStream(Context context, Object media, Object settings, String url) {
        openPlayer(context, url, media);
    }

    /** The link chosen in a stream dialog is played with the screen's media. */
    public static void playStream(Context context, settings.SettingsProvider settings, Object media, String stream) {
        openPlayer(context, stream, media);
    }

    public static void playMedia(Context context, Object media, Object settings, String url) {
        openPlayer(context, url, media);
    }

    /** Plays url for media; episode, when given, is the one of media the request names. */
    public static void playMedia(Context context, String url, Object media, Object settings, Object episode, boolean internal) {
        openPlayer(context, url, episode != null ? episode : media, media);
    }

    public static void playSerie(Context context, Object serie, Object settings, String url) {
        openPlayer(context, url, serie);
    }

    public static void playMovie(Context context, Object movie, String url, Object source, Object stream) {
        openPlayer(context, url, movie);
    }

    public static void loadEpisode(Context context, String url, Object episode, Object settings) {
        openPlayer(context, url, episode);
    }

    public static void loadEpisodeLink(Context context, String url, Object episode, Object settings) {
        openInApp(context, url, VLC, episode);
    }

    public static void loadMovieLink(Context context, String url, Object movie, Object settings) {
        openInApp(context, url, MX_PLAYER, movie);
    }

    public static void openEpisode(Context context, String url, Object episode, Object settings) {
        openInApp(context, url, MX_PLAYER, episode);
    }

    public static void openEpisodeItem(Context context, String url, Object episode, Object settings) {
        openPlayer(context, url, episode);
    }

    public static void openEpisodeLink(Context context, String url, Object episode, Object settings) {
        openPlayer(context, url, episode);
    }

    public static void openEpisodeStream(Context context, String url, Object episode, Object settings) {
        openInApp(context, url, WEB_VIDEO_CASTER, episode);
    }

    public static void openMovieStream(Context context, String url, Object movie, Object settings) {
        openInApp(context, url, MX_PLAYER, movie);
    }

    public static void openMovieEpisodeStream(Context context, String url, Object movie, Object settings) {
        openInApp(context, url, WEB_VIDEO_CASTER, movie);
    }

    public static void openSeasonStream(Context context, String url, Object season, Object settings) {
        openInApp(context, url, MX_PLAYER, season);
    }

    public static void openStream(Context context, String url, Object episode, Object settings) {
        openInApp(context, url, MX_PLAYER, episode);
    }

    public static void openStreamInPlayer(Context context, String url, Object episode, Object settings) {
        openPlayer(context, url, episode);
    }

    public static void openMovieInPlayer(Context context, String url, Object movie, Object option) {
        openPlayer(context, url, movie);
    }

    public static void openMediaStream(Context context, Object media, Object settings, String url) {
        openPlayer(context, url, media);
    }

    public static void openItem(Context context, Object media, Object settings, String type) {
        Intent intent = new Intent().setClassName(context, PLAYER);
        intent.putExtra("type", type);
        app.playback.PlaybackRequest request = playbackRequest(media instanceof app.media.MediaItem ? ((app.media.MediaItem) media).getLink() : null, media);
        request.mediaType = type;
        intent.putExtra("easyplex_media_key", request);
        putMedia(intent, media);
        start(context, intent);
    }

    public static void launchEpisode(Context context, String url, Object episode, Object settings) {
        openPlayer(context, url, episode);
    }

    public static void launchEpisodeStream(Context context, String url, Object episode, Object settings) {
        openInApp(context, url, VLC, episode);
    }

    public static void startEpisodeStream(Context context, String url, Object episode, Object settings) {
        openInApp(context, url, WEB_VIDEO_CASTER, episode);
    }

    public static void startEpisodePlayer(Context context, String url, Object episode, Object settings) {
        openPlayer(context, url, episode);
    }

    public static void startEpisodePlayer(Context context, String url, Object media, Object settings, Object season, boolean internal) {
        openPlayer(context, url, season != null ? season : media);
    }

    public static void startSeasonEpisodePlayer(Context context, String url, Object episode, Object settings) {
        openPlayer(context, url, episode);
    }

    public static void startStreamPlayer(Context context, String url, Object media, Object settings) {
        openInApp(context, url, VLC, media);
    }

    public static void startMediaLinkPlayer(Context context, String url, Object media, Object settings) {
        openPlayer(context, url, media);
    }

    public static void startMediaLink(Context context, String url, Object media, Object settings) {
        openInApp(context, url, MX_PLAYER, media);
    }

    public static void startMediaPlayer(Context context, Object media, Object settings, String url) {
        openInApp(context, url, WEB_VIDEO_CASTER, media);
    }

    public static void startEpisodeLink(Object settings, String url, Object episode, Context context) {
        openPlayer(context, url, episode);
    }

    public static void startEpisodeLinkInternal(Object settings, String url, Object episode, Context context) {
        openPlayer(context, url, episode);
    }

    public static void startEpisode(Context context, String url, Object auth, Object settings, Object episode, boolean internal) {
        openPlayer(context, url, episode);
    }

    public static void streamEpisode(Context context, String url, Object repository, Object settings, Object episode, boolean internal) {
        openPlayer(context, url, episode);
    }

    public static void startStream(Context context, String url, Object media, Object settings) {
        openPlayer(context, url, media);
    }

    public static void startStream(Context context, String url, Object media, Object settings, Object episode, boolean internal) {
        openPlayer(context, url, episode != null ? episode : media);
    }

    public static void startPlayer(Context context, Object movie, String url, Object stream) {
        openPlayer(context, url, movie);
    }

    public static void startPlayer(Context context, String url, Object settings, Object auth, Object media, boolean internal) {
        openPlayer(context, url, media);
    }

    public static void handleLink(Context context, String url, Object media, Object settings) {
        openPlayer(context, url, media);
    }

    public static void handleStreamLink(Context context, String url, Object media, Object stream) {
        openPlayer(context, url, media);
    }

    public static void onEpisodeSelected(Context context, String url, Object episode, Object settings) {
        openInApp(context, url, VLC, episode);
    }

    public static void onMediaQualitySelect(Context context, Object media, Object settings, String url) {
        openInApp(context, url, WEB_VIDEO_CASTER, media);
    }

    public static void payForEpisode(Context context, String url, Object episode, Object settings) {
        openPlayer(context, url, episode);
    }

    public static void openContentLink(Context context, String url, String title, String type, Object settings, String link) {
        Intent intent = new Intent().setClassName(context, PLAYER);
        app.playback.PlaybackRequest request = playbackRequest(url, null);
        request.title = title;
        request.mediaType = type;
        intent.putExtra("easyplex_media_key", request);
        intent.putExtra("title", title);
        intent.putExtra("type", type);
        start(context, intent);
    }

    /** Sends url to Web Video Caster, which casts it. */
    public static void castEpisodeStream(Context context, String url, Object episode, Object settings) {
        openInApp(context, url, WEB_VIDEO_CASTER, episode);
    }

    public static void startCastStream(Context context, String url, Object media, Object settings) {
        openPlayer(context, url, media);
    }

    /** YouTube trailers open in the YouTube player, other trailer links in the embed player. */
    public static void playTrailer(Context context, String trailer, String title, String poster, Object settings, String source) {
        boolean youtube = source == null || source.toLowerCase(Locale.ROOT).contains("youtube");
        Intent intent = new Intent().setClassName(context, youtube ? YOUTUBE_PLAYER : EMBED_PLAYER);
        intent.putExtra("link", trailer);
        intent.putExtra("title", title);
        intent.putExtra("poster", poster);
        start(context, intent);
    }

    // ---- outside players ----

    /** Opens url in the given player app, under the title of media (a title or an episode), or its store page when it is not installed. */
    static void openInApp(Context context, String url, String packageName, Object media) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        if (packageName != null) {
            intent.setPackage(packageName);
        }
        intent.putExtra("title", playbackRequest(url, media).title);
        intent.putExtra("secure_uri", true);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (packageName == null) {
                Toast.makeText(context, com.sylario.R.string.infra_no_player, Toast.LENGTH_SHORT).show();
                return;
            }
            Intent market = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            if (!(context instanceof Activity)) {
                market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            try {
                context.startActivity(market);
            } catch (ActivityNotFoundException noStore) {
                Toast.makeText(context, com.sylario.R.string.infra_no_player, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void openInVlc(Context context, String url, Object episode, Object settings) {
        openInApp(context, url, VLC, episode);
    }

    public static void startVlcPlayer(Context context, String url, Object episode, Object settings) {
        openInApp(context, url, VLC, episode);
    }

    public static void startEpisodeVlcPlayer(Context context, String url, Object episode, Object settings) {
        openInApp(context, url, VLC, episode);
    }

    public static void startMxPlayer(Context context, String url, Object episode, Object settings) {
        openInApp(context, url, MX_PLAYER, episode);
    }

    public static void startEpisodeMxPlayer(Context context, String url, Object episode, Object settings) {
        openInApp(context, url, MX_PLAYER, episode);
    }

    public static void startWebCast(Context context, String url, Object episode, Object settings) {
        openInApp(context, url, WEB_VIDEO_CASTER, episode);
    }

    /** Sends media's link to Web Video Caster. */
    public static void openWebCaster(Context context, app.media.MediaItem media, Object settings, String title) {
        openInApp(context, media.getLink(), WEB_VIDEO_CASTER, media);
    }

    public static void openInExternalPlayer(Context context, String url, Object episode, Object settings) {
        openInApp(context, url, null, episode);
    }

    public static void openStreamExternally(Context context, String url, Object episode, Object settings) {
        openInApp(context, url, null, episode);
    }

    public static void startMediaLinkExternal(Context context, Object media, Object settings, String url) {
        openInApp(context, url, null, media);
    }

    public static void startEpisodeLinkExternal(Object settings, String url, Object episode, Context context) {
        openInApp(context, url, null, episode);
    }

    /** Lets the user pick any app that plays video for the item's stream. */
    public static void openPlayerChooser(Context context, Object media, String url, String server, Object stream) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(url), "video/*");
        intent.putExtra("title", server);
        Intent chooser = Intent.createChooser(intent, server);
        start(context, chooser);
    }

    /** "Title" on the app, with the app's address when the settings have one. */
    static String shareText(Context context, app.media.MediaItem item, Object provider) {
        String title = item.getTitle() != null ? item.getTitle() : item.getName();
        settings.Settings config = provider instanceof settings.SettingsProvider ? ((settings.SettingsProvider) provider).getSettings() : null;
        String url = config != null ? config.getAppUrl() : null;
        return url != null ? title + " - " + url : title;
    }

    public static void openShareDialog(Context context, Object media, Object settings, String type) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, media instanceof app.media.MediaItem ? shareText(context, (app.media.MediaItem) media, settings) : String.valueOf(media));
        share.putExtra("type", type);
        start(context, Intent.createChooser(share, context.getString(com.sylario.R.string.infra_share)));
    }

    // ---- downloads ----

    /**
     * Hands url to the app's download manager (engine.DownloadEngine), which stores it and fetches
     * it into app storage, and remembers it as the current download. Without a fileName the file
     * is named after the title, with the url's extension.
     */
    public static void downloadFile(Context context, String title, String url, String fileName) {
        downloadFile(context, title, url, fileName, null, null);
    }

    /** Downloads url as title; mediaId and type tell which title or episode it is. */
    public static void downloadFile(Context context, String title, String url, String fileName, String mediaId, String type) {
        if (fileName == null) {
            String path = Uri.parse(url).getLastPathSegment();
            String extension = path != null && path.lastIndexOf('.') > 0 ? path.substring(path.lastIndexOf('.')) : "";
            fileName = String.valueOf(title).replaceAll("[^\\w .-]", "_") + extension;
        }
        prefs(context).edit().putString(KEY_LAST_DOWNLOAD, url).apply();
        engine.DownloadEngine.getInstance(context).enqueue(url, fileName, mediaId, type);
        Toast.makeText(context, com.sylario.R.string.download_started, Toast.LENGTH_SHORT).show();
    }

    /** Downloads url as the given title or episode (a MediaItem, an Episode or a StreamItem). */
    private static void downloadItem(Context context, String url, Object item) {
        if (item instanceof app.media.MediaItem) {
            app.media.MediaItem media = (app.media.MediaItem) item;
            downloadFile(context, media.getTitle() != null ? media.getTitle() : media.getName(), url, null, media.getId(), media.getType());
        } else if (item instanceof app.episodes.Episode) {
            app.episodes.Episode episode = (app.episodes.Episode) item;
            downloadFile(context, episode.getName(), url, null, episode.getId(), "episode");
        } else if (item instanceof app.episodes.StreamItem) {
            app.episodes.StreamItem episode = (app.episodes.StreamItem) item;
            downloadFile(context, episode.getTitle(), url, null, episode.getId(), "episode");
        } else {
            downloadFile(context, String.valueOf(item), url, null);
        }
    }

    public static void downloadStream(Context context, String url, Object owner, Object stream) {
        downloadItem(context, url, owner);
    }

    /** The name aside, only the serie quality sheet's VLC row calls it: it opens VLC. */
    public static void downloadEpisodeStream(Context context, String url, Object episode, Object settings) {
        openInApp(context, url, VLC, episode);
    }

    public static void startDownload(Context context, String url, Object episode, Object settings) {
        downloadItem(context, url, episode);
    }

    /** The url of the download started last. */
    public static String getStoredValue(Context context) {
        return prefs(context).getString(KEY_LAST_DOWNLOAD, "");
    }

    // ---- ids ----

    /** This device's id (Android ID). */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }

    /** The key the progress records of this device and user carry: the device id. */
    public static String getUserKey(Context context) {
        return getDeviceId(context);
    }

    public static String getCurrentUserId(Context context) {
        return getDeviceId(context);
    }

    /** The media type ("movie", "serie", "anime", ...) the player was opened with. */
    public static String getMediaType(Activity player) {
        String type = player.getIntent().getStringExtra("type");
        return type != null ? type : "";
    }

    // ---- images ----

    /** Loads the image at url (http(s), file or content) into view; no url leaves it as is. */
    public static void loadImage(Context context, ImageView view, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        view.setTag(url);
        IMAGES.execute(() -> {
            try (InputStream in = openStream(context, url)) {
                android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeStream(in);
                MAIN.post(() -> {
                    if (bitmap != null && url.equals(view.getTag())) {
                        view.setImageBitmap(bitmap);
                    }
                });
            } catch (Exception ignored) {
                // The view keeps its placeholder when the image can't be had.
            }
        });
    }

    public static void loadPoster(Context context, ImageView view, String url) {
        loadImage(context, view, url);
    }

    /** Shows the app's own icon as the logo. */
    public static void loadLogo(Activity activity, ImageView view) {
        view.setImageDrawable(activity.getApplicationInfo().loadIcon(activity.getPackageManager()));
    }

    private static InputStream openStream(Context context, String url) throws java.io.IOException {
        Uri uri = Uri.parse(url);
        if ("content".equals(uri.getScheme()) || "file".equals(uri.getScheme())) {
            return context.getContentResolver().openInputStream(uri);
        }
        return new URL(url).openStream();
    }

    // ---- sizes, counts, texts ----

    public static int dpToPx(Context context, int dp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics()));
    }

    public static int toPixels(Context context, int dp) {
        return dpToPx(context, dp);
    }

    public static int getDivider(Context context, int dp) {
        return dpToPx(context, dp);
    }

    /** 1536 → "1.5 KiB" (si: 1000-based "1.5 kB"). */
    public static String formatBytes(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String pre = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.getDefault(), "%.1f %sB", bytes / Math.pow(unit, exp), pre);
    }

    public static String formatSize(long bytes, boolean si) {
        return formatBytes(bytes, si);
    }

    public static String formatFileSize(long bytes, boolean si) {
        return formatBytes(bytes, si);
    }

    public static String formatProgress(long bytes, boolean si) {
        return formatBytes(bytes, si);
    }

    /** 950 → "950", 1500 → "1.5K", 2300000 → "2.3M". */
    public static String formatCount(long count) {
        if (count < 1000) {
            return String.valueOf(count);
        }
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format(Locale.getDefault(), "%.1f%c", count / Math.pow(1000, exp), "KMBTPE".charAt(exp - 1));
    }

    public static String formatNumber(Integer count) {
        return formatCount(count == null ? 0 : count);
    }

    public static boolean isRtl(Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale) == View.LAYOUT_DIRECTION_RTL;
    }

    /** The mean of the four review sliders; rounded to a whole number when round is set. */
    public static float calculateRating(float first, float second, float third, float fourth, boolean round) {
        float mean = (first + second + third + fourth) / 4f;
        return round ? Math.round(mean) : mean;
    }

    public static float calculateTotal(float first, float second, float third, float fourth, boolean round) {
        return calculateRating(first, second, third, fourth, round);
    }

    public static float combineProgress(float first, float second, float third, float fourth, boolean round) {
        return calculateRating(first, second, third, fourth, round);
    }

    public static float computeProgress(float first, float second, float third, float fourth, boolean round) {
        return calculateRating(first, second, third, fourth, round);
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /** A content:// or file:// uri as a file path where the media store knows it; else the uri. */
    public static Object resolveUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        if ("content".equals(uri.getScheme())) {
            try (Cursor cursor = context.getContentResolver().query(uri,
                    new String[] {MediaStore.MediaColumns.DATA}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst() && cursor.getString(0) != null) {
                    return cursor.getString(0);
                }
            } catch (RuntimeException ignored) {
                // Providers without a DATA column answer with the uri itself.
            }
        }
        return uri;
    }

    // ---- screens ----

    /** Recreates the activity after delayMs (finishes it instead when finish is set). */
    public static void refresh(Activity activity, boolean finish, int delayMs) {
        MAIN.postDelayed(() -> {
            if (activity.isFinishing()) {
                return;
            }
            if (finish) {
                activity.finish();
            } else {
                activity.recreate();
            }
        }, delayMs);
    }

    /** Keeps the screen on while the activity shows. */
    public static void configureWindow(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Full screen (hiding the status bar) when fullscreen is set; color tints the status bar. */
    public static void configureWindow(Activity activity, boolean fullscreen, int color) {
        Window window = activity.getWindow();
        if (fullscreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        window.setStatusBarColor(color);
    }

    /** Player windows, once their content is set: no title bar, screen kept on. */
    public static void prepareWindow(Activity activity) {
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            ((AppCompatActivity) activity).getSupportActionBar().hide();
        }
        configureWindow(activity);
    }

    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar) {
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> activity.onBackPressed());
    }

    /** As above; the app bar starts expanded. */
    public static void setupToolbar(AppCompatActivity activity, Toolbar toolbar, AppBarLayout appBar) {
        setupToolbar(activity, toolbar);
        appBar.setExpanded(true, false);
    }

    // ---- ads ----

    /**
     * Starts the AdMob SDK when ads are on (adsEnabled 1) and loads the screen's banner into
     * adView; with ads off the banner is hidden.
     */
    public static void initAds(SettingsProvider provider, Activity activity, AdView adView) {
        settings.Settings config = provider.getSettings();
        if (!adsOn(config)) {
            if (adView != null) {
                adView.setVisibility(View.GONE);
            }
            return;
        }
        MobileAds.initialize(activity, null);
        if (adView != null) {
            loadBanner(adView, config);
        }
    }

    /**
     * Starts the AdMob SDK when ads are on. The screen's ad gate (launcher) shows its own
     * interstitials, so only the SDK start is done here.
     */
    public static void setupAds(SettingsProvider provider, Activity activity, Object launcher) {
        if (adsOn(provider.getSettings())) {
            MobileAds.initialize(activity, null);
        }
    }

    /**
     * Fills the movie screen's three ad areas: banner, native ad and the spacer between them. A
     * view the caller passes goes into its area as it is; a null one gets a new AdMob banner (the
     * banner area) or native ad (the ads area). With ads off all three areas are hidden.
     */
    public static void setupAdViews(SettingsProvider provider, Activity activity, MovieDetailsBinding binding, View banner, View nativeAd, View spacer) {
        settings.Settings config = provider.getSettings();
        if (!adsOn(config)) {
            binding.bannerContainer.setVisibility(View.GONE);
            binding.adsContainer.setVisibility(View.GONE);
            binding.adsSpacer.setVisibility(View.GONE);
            return;
        }
        fillBannerArea(activity, config, binding.bannerContainer, banner);
        fillNativeArea(activity, binding.adsContainer, nativeAd);
        if (spacer != null) {
            binding.adsSpacer.setVisibility(spacer.getVisibility());
        } else {
            binding.adsSpacer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills the streaming screen's three ad areas (banner, container, frame) the same way: a
     * given view as it is, or a new AdMob banner (banner and frame) or native ad (container).
     */
    public static void loadBanners(SettingsProvider provider, Activity activity, View banner, View nativeAd, View frame, StreamingDetailsBinding binding) {
        settings.Settings config = provider.getSettings();
        if (!adsOn(config)) {
            binding.adBanner.setVisibility(View.GONE);
            binding.adContainer.setVisibility(View.GONE);
            binding.adFrame.setVisibility(View.GONE);
            return;
        }
        fillBannerArea(activity, config, binding.adBanner, banner);
        fillNativeArea(activity, binding.adContainer, nativeAd);
        fillBannerArea(activity, config, binding.adFrame, frame);
    }

    /**
     * Loads an AdMob native ad into container, shown in a NativeAdView; the listener, when given,
     * also gets the ad. A failed load or ads off hide the container.
     */
    public static void loadNativeAd(Activity activity, ViewGroup container, NativeAd.OnNativeAdLoadedListener listener) {
        settings.Settings config = settingsOf(activity);
        if (!adsOn(config) || config.getAdmobNativeUnitId() == null) {
            container.setVisibility(View.GONE);
            return;
        }
        AdLoader loader = new AdLoader.Builder(activity, config.getAdmobNativeUnitId())
                .forNativeAd(ad -> {
                    if (activity.isFinishing()) {
                        ad.destroy();
                        return;
                    }
                    NativeAdView adView = new NativeAdView(activity);
                    android.widget.LinearLayout column = new android.widget.LinearLayout(activity);
                    column.setOrientation(android.widget.LinearLayout.VERTICAL);
                    android.widget.TextView headline = new android.widget.TextView(activity);
                    headline.setText(ad.getHeadline());
                    column.addView(headline);
                    com.google.android.gms.ads.nativead.MediaView mediaView = new com.google.android.gms.ads.nativead.MediaView(activity);
                    column.addView(mediaView);
                    adView.addView(column);
                    adView.setHeadlineView(headline);
                    adView.setMediaView(mediaView);
                    adView.setNativeAd(ad);
                    container.removeAllViews();
                    container.addView(adView);
                    container.setVisibility(View.VISIBLE);
                    if (listener != null) {
                        listener.onNativeAdLoaded(ad);
                    }
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        container.setVisibility(View.GONE);
                    }
                })
                .build();
        loader.loadAd(new AdRequest.Builder().build());
    }

    /** Loads a new AdMob banner into container; ads off hide the container. */
    public static void loadBannerAd(Activity activity, ViewGroup container) {
        settings.Settings config = settingsOf(activity);
        if (!adsOn(config)) {
            container.setVisibility(View.GONE);
            return;
        }
        fillBannerArea(activity, config, container, null);
    }

    private static boolean adsOn(settings.Settings config) {
        return config != null && config.getAdsEnabled() == 1;
    }

    private static settings.Settings settingsOf(Activity activity) {
        SettingsProvider provider = ((EasyPlexApp) activity.getApplication()).appComponent;
        return provider == null ? null : provider.getSettings();
    }

    private static void fillBannerArea(Activity activity, settings.Settings config, ViewGroup area, View supplied) {
        View view = supplied;
        if (view == null) {
            AdView adView = new AdView(activity);
            loadBanner(adView, config);
            view = adView;
        }
        if (view.getParent() != area) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            area.removeAllViews();
            area.addView(view);
        }
        area.setVisibility(View.VISIBLE);
    }

    private static void fillNativeArea(Activity activity, ViewGroup area, View supplied) {
        if (supplied == null) {
            loadNativeAd(activity, area, null);
            return;
        }
        if (supplied.getParent() instanceof ViewGroup) {
            ((ViewGroup) supplied.getParent()).removeView(supplied);
        }
        area.removeAllViews();
        area.addView(supplied);
        area.setVisibility(View.VISIBLE);
    }

    /** Sets the banner unit from the settings and loads it; a failed load hides the banner. */
    private static void loadBanner(AdView adView, settings.Settings config) {
        String unit = config.getAdmobBannerUnitId() != null ? config.getAdmobBannerUnitId() : config.getAdUnitId();
        adView.setAdUnitId(unit);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                adView.setVisibility(View.GONE);
            }
        });
        adView.loadAd(new AdRequest.Builder().build());
    }

    // ---- internals ----

    private static void putMedia(Intent intent, Object media) {
        if (media instanceof Parcelable) {
            intent.putExtra("movie", (Parcelable) media);
        } else if (media instanceof Serializable) {
            intent.putExtra("movie", (Serializable) media);
        }
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
