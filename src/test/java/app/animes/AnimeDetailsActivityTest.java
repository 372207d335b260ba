/*
 * Exercises the anime details screen against the test server, mostly on record 501, Moon Runners.
 * The tests cover loading, opening from a home card, switching seasons, rewarded-ad unlocks, and
 * server and quality pickers leading to the built-in player. They also cover casting, external
 * players, comments, reviews, reports, sharing, favourites, resuming from history and native ads.
 * The helper open starts the screen under given server settings, and fromHome goes through the
 * launcher and home row. Other helpers sign the free user in, pick dialog rows and check the
 * player intent's stream URL.
 */
package app.animes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.home.CommentsFragment;
import app.media.MediaItem;
import app.playback.PlaybackRequest;
import app.player.ui.MediaListAdapter2;

import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sylario.EasyPlexApp;
import com.sylario.Launcher;
import com.sylario.R;
import com.sylario.TestBackend;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.login.LoginActivity;
import com.xw.repo.BubbleSeekBar;

import entity.HistoryEntry;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import resolver.LinkResolver;

import settings.Settings;

@RunWith(RobolectricTestRunner.class)
public class AnimeDetailsActivityTest {

    static {
        // Asks the shared test server for its port when the class loads and drops the value, so
        // the call is made only for its side effect.
        TestBackend.server.port();
    }

    @Test
    public void detailsScreenShowsTheAnimeFromTheServer() throws InterruptedException {
        MediaItem anime = new MediaItem();
        anime.id = "5"; // data.json's "Sky Blade"; everything else comes from GET api/animes/5
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnimeDetailsActivity.class)
                .putExtra("movie", anime);
        // setup() runs the activity through its lifecycle to the resumed, visible state before the
        // waits below.
        AnimeDetailsActivity activity = Robolectric.buildActivity(AnimeDetailsActivity.class, intent).setup().get();

        TestBackend.await(() -> "Sky Blade".contentEquals(activity.binding.titleText.getText()));
        assertEquals("Sky Blade", activity.binding.toolbarTitle.getText().toString());
        assertEquals("Action", activity.mediaGenre);
        // The loading view gone and the content view visible together mean the screen has left its
        // loading state.
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.contentView.getVisibility());
    }

    @Test
    public void homeCardOpensTheAnime() throws InterruptedException {
        BaseActivity main = Robolectric.buildActivity(BaseActivity.class).setup().get();
        CommentsFragment home = (CommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        RecyclerView row = home.binding.mediaList2Recycler;
        int[] at = {-1};
        // Waits until the home row's adapter has items and Moon Runners is among them; at keeps
        // its index for the scroll and lookup below.
        TestBackend.await(() -> home.mediaListAdapter2.items != null
                && (at[0] = indexOf(home.mediaListAdapter2.items, "Moon Runners")) >= 0);
        // Scrolling first lets the row lay out a holder at that position, since
        // findViewHolderForAdapterPosition returns null for positions not laid out.
        row.scrollToPosition(at[0]);
        RecyclerView.ViewHolder[] card = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> (card[0] = row.findViewHolderForAdapterPosition(at[0])) != null);
        ((MediaListAdapter2.MediaViewHolder) card[0]).binding.itemLayout.performClick();

        // The card click is only recorded as the next started intent, so the test builds that
        // activity itself to follow it.
        Intent next = shadowOf(main).getNextStartedActivity();
        AnimeDetailsActivity activity = Robolectric.buildActivity(AnimeDetailsActivity.class, next).setup().get();
        // Two episodes in the adapter mark the first season as loaded.
        TestBackend.await(() -> activity.episodeAdapter != null && activity.episodeAdapter.getItemCount() == 2);
        assertEquals("Moon Runners", activity.binding.titleText.getText().toString());
    }

    @Test
    public void seasonSpinnerRebuildsTheEpisodeListAndTheToolbarFadesOnScroll() throws InterruptedException {
        AnimeDetailsActivity activity = open("{}");
        // open has already waited for the first season, whose first episode is Launch Window.
        assertEquals("Launch Window", activity.episodeAdapter.episodes.get(0).getName());

        // Selecting the second spinner entry must rebuild the list as the second season, which
        // holds one episode, Earthrise.
        activity.binding.seasonsSpinner.setSelection(1);
        TestBackend.await(() -> activity.episodeAdapter.episodes.size() == 1
                && "Earthrise".equals(activity.episodeAdapter.episodes.get(0).getName()));

        // Scrolling the content 300 pixels down must bring the toolbar title into view, showing
        // the anime's title.
        activity.binding.scrollView.scrollTo(0, 300);
        TestBackend.await(() -> activity.binding.toolbarTitle.getVisibility() == View.VISIBLE);
        assertEquals("Moon Runners", activity.binding.toolbarTitle.getText().toString());
    }

    @Test
    public void freeUserWatchesTheRewardedAdThenPicksAServerForTheBuiltInPlayer() throws InterruptedException {
        // Settings that turn on ad unlocking with a rewarded ad from the AdMob network and its
        // unit id.
        AnimeDetailsActivity activity = open("{\"adUnlockEnabled\": 1, \"rewardedAdNetwork\": \"Admob\", \"admobRewardedUnitId\": \"rewarded-1\"}");
        // Waits for the adapter's rewarded ad and for at least one laid-out episode row before
        // tapping.
        TestBackend.await(() -> activity.episodeAdapter.rewardedAd != null
                && activity.binding.recyclerViewEpisodes.getChildCount() > 0);

        activity.binding.recyclerViewEpisodes.getChildAt(0).performClick();
        // The first dialog offers to watch an ad; tapping it must lead to the server list, which
        // arrives as an AlertDialog.
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        pick((AlertDialog) ShadowDialog.getLatestDialog(), 1); // "Server B - EN"

        assertPlayerStarted(activity, TestBackend.file("anime/moon-1-en.m3u8"));
    }

    @Test
    public void signedOutCommentsAskToSignInAndSignedInUsersPostAndDeleteTheirOwn() throws InterruptedException {
        AnimeDetailsActivity activity = open("{}");
        activity.binding.commentsButton.performClick();
        // The comments view appears asynchronously; for a signed-out user, tv_undo is the view the
        // test taps to reach sign-in.
        TestBackend.await(() -> activity.findViewById(R.id.tv_undo) != null);
        activity.findViewById(R.id.tv_undo).performClick();
        // The tap must start the login activity; only its class name is compared.
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // Signs in without the login screen, then reopens the comments, this time as the free
        // user.
        signIn(activity);
        activity.binding.commentsButton.performClick();
        Dialog comments = ShadowDialog.getLatestDialog();
        // Waits until the add button has a click listener before typing and posting.
        TestBackend.await(() -> comments.findViewById(R.id.add_comment_btn).hasOnClickListeners());
        ((EditText) comments.findViewById(R.id.comment_message)).setText("Great opening");
        comments.findViewById(R.id.add_comment_btn).performClick();
        // Posting is confirmed by the adapter holding one comment with the typed text and the
        // signed-in user's name.
        TestBackend.await(() -> activity.commentsAdapter.getItemCount() == 1);
        assertEquals("Great opening", activity.commentsAdapter.items.get(0).getComment());
        assertEquals("Ada Reader", activity.commentsAdapter.items.get(0).getUserName());

        RecyclerView list = comments.findViewById(R.id.rv_comments);
        TestBackend.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.comment_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The delete item goes straight to the popup's click listener instead of being tapped in a
        // shown menu.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete_menu));
        TestBackend.await(() -> activity.commentsAdapter.getItemCount() == 0);
        // Besides the emptied list, no stored comment on the server may still carry the deleted
        // text.
        TestBackend.server.data.getAsJsonArray("comments").forEach(c ->
                assertNotEquals("Great opening", c.getAsJsonObject().get("comment").getAsString()));
    }

    @Test
    public void episodeCommentsAndAServerSentToTheConnectedCastDevice() throws InterruptedException {
        AnimeDetailsActivity activity = open("{}");
        signIn(activity);
        TestBackend.await(() -> activity.binding.recyclerViewEpisodes.getChildCount() > 0);
        View row = activity.binding.recyclerViewEpisodes.getChildAt(0);
        // This comment belongs to the first episode's row, not to the anime, so it lands in the
        // episode adapter's comments.
        row.findViewById(R.id.episode_comments).performClick();
        Dialog comments = ShadowDialog.getLatestDialog();
        TestBackend.await(() -> comments.findViewById(R.id.add_comment_btn).hasOnClickListeners());
        ((EditText) comments.findViewById(R.id.comment_message)).setText("That launch!");
        comments.findViewById(R.id.add_comment_btn).performClick();
        TestBackend.await(() -> activity.episodeAdapter.commentsAdapter.getItemCount() == 1);
        assertEquals("That launch!", activity.episodeAdapter.commentsAdapter.items.get(0).getComment());
        // Its author deletes it: the list loads again without it.
        RecyclerView list = comments.findViewById(R.id.rv_comments);
        TestBackend.await(() -> list.getChildCount() == 1);
        list.getChildAt(0).findViewById(R.id.comment_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(R.id.delete_menu));
        TestBackend.await(() -> activity.episodeAdapter.commentsAdapter.getItemCount() == 0);

        // A cast session is connected before the tap, so the chosen server goes to the cast
        // device's queue instead of the player.
        CastSession session = CastContext.getSharedInstance().getSessionManager().connectCastSession();
        try {
            row.performClick(); // a free episode without ad unlock offers its servers at once
            TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            pick((AlertDialog) ShadowDialog.getLatestDialog(), 0);
            // The first queue item's content id must be episode one's first server stream.
            assertEquals(TestBackend.file("anime/moon-1.m3u8"), session.getRemoteMediaClient().queue.get(0).getMedia().getContentId());
        } finally {
            // Ends the shared session even when an assertion fails, so later tests do not start
            // with a connected cast device.
            CastContext.getSharedInstance().getSessionManager().endCurrentSession(true);
        }
    }

    @Test
    public void signedInUserReviewsWithFourSliders() throws InterruptedException {
        AnimeDetailsActivity activity = open("{}");
        signIn(activity);
        activity.binding.reviewButton.performClick();
        Dialog review = ShadowDialog.getLatestDialog();
        ((BubbleSeekBar) review.findViewById(R.id.storySeekbar)).setProgress(8);
        ((BubbleSeekBar) review.findViewById(R.id.caractersSeekbar)).setProgress(9);
        ((BubbleSeekBar) review.findViewById(R.id.mottionsdesginSeekbar)).setProgress(7);
        ((BubbleSeekBar) review.findViewById(R.id.musicSeekbar)).setProgress(6);
        // The review dialog's send button has the view_report id, as the report dialog's button
        // does.
        review.findViewById(R.id.view_report).performClick();

        // Waits for any toast, then checks that it is the sent message and that the stored rating
        // changed.
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        // The mean 7.5 and the anime's rating 7.9 round to 15, halved with its half point as
        // ReviewSubmitClickListener sends it: 7.5 joins the anime's one earlier vote of 7.9.
        assertEquals(7.7, anime("501").get("voteAverage").getAsDouble(), 0.001);
        assertEquals(activity.getString(R.string.review_sent), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void reportShareAndFavourite() throws InterruptedException {
        // appUrl is set so that the share text ends with it.
        AnimeDetailsActivity activity = open("{\"appUrl\": \"https://app.example/get\"}");

        activity.binding.reportButton.performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        ((EditText) report.findViewById(R.id.et_post)).setText("Episode 2 has no sound");
        report.findViewById(R.id.view_report).performClick();
        TestBackend.await(() -> ShadowToast.getLatestToast() != null);
        // The newest report is the last element of the server's reports array.
        JsonArray reports = TestBackend.server.data.getAsJsonArray("reports");
        JsonObject sent = reports.get(reports.size() - 1).getAsJsonObject();
        assertEquals("Moon Runners", sent.get("title").getAsString());
        assertEquals("Episode 2 has no sound", sent.get("message").getAsString());

        activity.binding.shareButton.performClick();
        // Sharing starts a chooser, and the real share intent is carried in its EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Moon Runners - https://app.example/get", share.getStringExtra(Intent.EXTRA_TEXT));

        activity.binding.favoriteButton.performClick();
        // The favourite is stored locally: the test waits for the anime dao to hold id 501, then
        // checks that the button shows the in-favourite drawable.
        TestBackend.await(() -> activity.repository.animeDao.hasAnime(501));
        assertEquals(R.drawable.ic_in_favorite, shadowOf(activity.binding.favoriteButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void continueWatchingResumesAfterTheRewardedAd() throws InterruptedException {
        HistoryEntry watched = new HistoryEntry(50121, "Earthrise", "anime");
        watched.dateWatched = 1;
        AnimeDetailsActivity activity = open("{\"adUnlockEnabled\": 1, \"rewardedAdNetwork\": \"Admob\", \"admobRewardedUnitId\": \"rewarded-1\"}");
        // The entry is inserted after the screen has opened, and the wait below expects the resume
        // layout to show it.
        activity.repository.historyDao.insert(watched);
        TestBackend.await(() -> activity.binding.resumeLayout.getVisibility() == View.VISIBLE);
        assertEquals("1 - Earthrise", activity.binding.resumeTitle.getText().toString());

        activity.binding.resumePlay.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.view_watch_ads_to_play).performClick();

        // peek leaves the started intent in place for assertPlayerStarted, which consumes it.
        TestBackend.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertPlayerStarted(activity, TestBackend.file("anime/moon-3.m3u8"));
    }

    @Test
    public void resolvedEpisodeOffersItsQualitiesThenThePlayerSheet() throws InterruptedException {
        // Points the link resolver's extractor at the test server's /extract endpoint; the finally
        // block resets the static so that other tests do not inherit it.
        LinkResolver.extractorUrl = "http://127.0.0.1:" + TestBackend.server.port() + "/extract";
        try {
            AnimeDetailsActivity activity = open("{\"playerSelection\": 1}");
            // Episode 50112 in the history makes the resume bar offer Dark Side.
            HistoryEntry watched = new HistoryEntry(50112, "Dark Side", "anime");
            activity.repository.historyDao.insert(watched);
            TestBackend.await(() -> "2 - Dark Side".contentEquals(activity.binding.resumeTitle.getText()));

            activity.binding.resumePlay.performClick(); // free episode, no ad unlock: it plays
            TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
            pick((AlertDialog) ShadowDialog.getLatestDialog(), 1); // "720p"
            // With playerSelection set, a quality pick is followed by a dialog holding the
            // easyplexPlayer row, which is tapped here.
            ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();

            assertPlayerStarted(activity, TestBackend.file("anime/moon-2-720.m3u8"));
        } finally {
            LinkResolver.extractorUrl = null;
        }
    }

    @Test
    public void theQualitySheetsWebCastRowSendsTheQualityToWebVideoCaster() throws InterruptedException {
        // Opened from home first; the settings are then replaced, with resolverConfig naming an
        // extractor URL built from the sylario.base_url system property.
        AnimeDetailsActivity activity = fromHome();
        com.sylario.TestSession.settings("{\"playerSelection\": 1, \"resolverConfig\": \""
                + System.getProperty("sylario.base_url") + "extract\"}");
        activity.repository.historyDao.insert(new HistoryEntry(50112, "Dark Side", "anime"));
        TestBackend.await(() -> "2 - Dark Side".contentEquals(activity.binding.resumeTitle.getText()));

        activity.binding.resumePlay.performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        pick((AlertDialog) ShadowDialog.getLatestDialog(), 1); // "720p"
        ShadowDialog.getLatestDialog().findViewById(R.id.webCast).performClick();

        // The web cast row must start an intent for a fixed external package, with the 720p stream
        // as its data and the anime's title as the title extra.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.instantbits.cast.webvideo", started.getPackage());
        assertEquals(TestBackend.file("anime/moon-2-720.m3u8"), started.getDataString());
        assertEquals("Moon Runners", started.getStringExtra("title"));
    }

    @Test
    public void aQualityOfAnEpisodesHostedServerPlaysInTheBuiltInPlayerOrFromThePlayerSheet() throws InterruptedException {
        AnimeDetailsActivity activity = fromHome();
        // "Dark Side" has one hosted server, resolved by the extractor the settings name.
        activity.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits for a showing AlertDialog, the quality list of the hosted server once it has been
        // resolved.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        pick((AlertDialog) ShadowDialog.getLatestDialog(), 1); // "720p"
        assertPlayerStarted(activity, TestBackend.file("anime/moon-2-720.m3u8"));

        // Saving playerChooser replaces the settings from here on, so the second tap must show the
        // player sheet after the quality pick.
        app().appComponent.saveSettings(new Gson().fromJson("{\"playerChooser\": 1}", Settings.class));
        // The previous quality dialog is kept so that the wait can tell a newer dialog from it.
        Dialog qualities = ShadowDialog.getLatestDialog();
        activity.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits for a newer dialog that is showing, since the stale one would also pass an
        // instanceof check.
        TestBackend.await(() -> ShadowDialog.getLatestDialog() != qualities && ShadowDialog.getLatestDialog().isShowing());
        pick((AlertDialog) ShadowDialog.getLatestDialog(), 0); // "1080p"
        ShadowDialog.getLatestDialog().findViewById(R.id.easyplexPlayer).performClick();
        assertPlayerStarted(activity, TestBackend.file("anime/moon-2-1080.m3u8"));
    }

    @Test
    public void theQualitySheetsVlcRowOnADeviceWithoutVlcOrAStoreLeavesTheSheetOpen() throws InterruptedException {
        AnimeDetailsActivity activity = fromHome();
        com.sylario.TestSession.settings("{\"playerSelection\": 1, \"resolverConfig\": \""
                + System.getProperty("sylario.base_url") + "extract\"}");
        activity.repository.historyDao.insert(new HistoryEntry(50112, "Dark Side", "anime"));
        TestBackend.await(() -> "2 - Dark Side".contentEquals(activity.binding.resumeTitle.getText()));
        // With checkActivities on, Robolectric throws for intents that no activity can handle, so
        // the device has neither the external player nor a store.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);

        activity.binding.resumePlay.performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        pick((AlertDialog) ShadowDialog.getLatestDialog(), 1); // "720p"
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.vlc).performClick(); // ChoiceActionClickListener: VLC is missing, and so is a store

        // Both checks together show the click was handled without leaving the sheet or starting
        // anything.
        assertTrue(sheet.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void anEpisodePlayedFromItsRowIsOfferedToResume() throws InterruptedException {
        AnimeDetailsActivity activity = fromHome();
        activity.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(0).itemView.performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        pick((AlertDialog) ShadowDialog.getLatestDialog(), 0);

        assertPlayerStarted(activity, TestBackend.file("anime/moon-1.m3u8"));
        // After episode one plays from its row, the resume bar must switch to Launch Window.
        TestBackend.await(() -> "1 - Launch Window".contentEquals(activity.binding.resumeTitle.getText()));
    }

    @Test
    public void theWebCastRowOfAnEpisodeRowsQualitySheetSendsTheEpisodesName() throws InterruptedException {
        AnimeDetailsActivity activity = fromHome();
        app().appComponent.saveSettings(new Gson().fromJson("{\"playerChooser\": 1}", Settings.class));
        activity.binding.recyclerViewEpisodes.findViewHolderForAdapterPosition(1).itemView.performClick();
        TestBackend.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        pick((AlertDialog) ShadowDialog.getLatestDialog(), 1); // "720p"
        ShadowDialog.getLatestDialog().findViewById(R.id.webCast).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestBackend.file("anime/moon-2-720.m3u8"), started.getDataString());
        // Unlike the resume path, which sends the anime's title, a row's quality sheet sends the
        // episode's name.
        assertEquals("Dark Side", started.getStringExtra("title"));
    }

    @Test
    public void nativeAdSlotShowsTheMaxOrAdMobAdTheSettingsAskFor() throws InterruptedException {
        // Native ads are on with the AppLovin network; the slot must hold one MaxNativeAdView, and
        // the activity must keep the loaded ad.
        AnimeDetailsActivity max = open("{\"adsEnabled\": 1, \"nativeAdNetwork\": \"Applovin\", \"applovinNativeUnitId\": \"native-1\"}");
        TestBackend.await(() -> max.binding.adContainer.getChildCount() == 1);
        assertTrue(max.binding.adContainer.getChildAt(0) instanceof MaxNativeAdView);
        assertNotNull(max.maxNativeAd);

        // The ad is placed in AdLoader.nextAd before the second screen opens, and the headline
        // shown must come from it.
        AdLoader.nextAd = new HeadlineAd("Moon gear");
        AnimeDetailsActivity admob = open("{\"adsEnabled\": 1, \"nativeAdNetwork\": \"Admob\", \"admobNativeUnitId\": \"native-2\"}");
        TestBackend.await(() -> admob.binding.adContainer.getChildCount() == 1);
        NativeAdView shown = (NativeAdView) admob.binding.adContainer.getChildAt(0);
        assertEquals("Moon gear", ((TextView) shown.getHeadlineView()).getText().toString());
    }

    /** A native ad of the AdMob stand-in with a headline only. */
    static final class HeadlineAd extends NativeAd {
        private final String headline;

        HeadlineAd(String headline) {
            this.headline = headline;
        }

        @Override public String getHeadline() { return headline; }
        /**
         * Every other field is null and destroy does nothing, so only the headline can reach the
         * ad view.
         */
        @Override public String getBody() { return null; }
        @Override public String getCallToAction() { return null; }
        @Override public Image getIcon() { return null; }
        @Override public String getPrice() { return null; }
        @Override public String getStore() { return null; }
        @Override public Double getStarRating() { return null; }
        @Override public String getAdvertiser() { return null; }
        @Override public MediaContent getMediaContent() { return null; }
        @Override public void destroy() { }
    }

    /** Opens "Moon Runners" (data.json id 501) under these server settings, its first season shown. */
    static AnimeDetailsActivity open(String settings) throws InterruptedException {
        // Saved before the activity is built; Gson leaves fields not named in the JSON at their
        // defaults, so "{}" gives plain settings.
        app().appComponent.saveSettings(new Gson().fromJson(settings, Settings.class));
        MediaItem anime = new MediaItem();
        anime.id = "501";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AnimeDetailsActivity.class)
                .putExtra("movie", anime);
        AnimeDetailsActivity activity = Robolectric.buildActivity(AnimeDetailsActivity.class, intent).setup().get();
        // Returns only once the first season's two episodes are in the adapter.
        TestBackend.await(() -> activity.episodeAdapter != null && activity.episodeAdapter.getItemCount() == 2);
        return activity;
    }

    /** Runs the launcher and opens Moon Runners from the home's latest row, its first season shown. */
    static AnimeDetailsActivity fromHome() throws InterruptedException {
        BaseActivity main = Launcher.home();
        CommentsFragment home = (CommentsFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        int[] at = {-1};
        TestBackend.await(() -> home.mediaListAdapter2.items != null
                && (at[0] = indexOf(home.mediaListAdapter2.items, "Moon Runners")) >= 0);
        home.binding.mediaList2Recycler.scrollToPosition(at[0]);
        RecyclerView.ViewHolder[] card = new RecyclerView.ViewHolder[1];
        TestBackend.await(() -> (card[0] = home.binding.mediaList2Recycler.findViewHolderForAdapterPosition(at[0])) != null);
        ((MediaListAdapter2.MediaViewHolder) card[0]).binding.itemLayout.performClick();
        AnimeDetailsActivity activity = Launcher.next(main, AnimeDetailsActivity.class);
        // Waits for two episodes in the adapter and two laid-out rows, since callers tap rows by
        // adapter position right away.
        TestBackend.await(() -> activity.episodeAdapter != null && activity.episodeAdapter.getItemCount() == 2
                && activity.binding.recyclerViewEpisodes.getChildCount() == 2);
        return activity;
    }

    /**
     * Linear search of the server's media array by id; it returns null when nothing matches, so a
     * missing id surfaces at the caller.
     */
    static JsonObject anime(String id) {
        for (JsonElement item : TestBackend.server.data.getAsJsonArray("media")) {
            if (id.equals(item.getAsJsonObject().get("id").getAsString())) {
                return item.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Gives the index of the first item whose title equals the given title exactly, or -1; the
     * callers' waits loop until it is non-negative.
     */
    static int indexOf(List<? extends MediaItem> items, String title) {
        for (int i = 0; i < items.size(); i++) {
            if (title.equals(items.get(i).getTitle())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * The application is cast to EasyPlexApp to reach its appComponent for saving settings.
     */
    static EasyPlexApp app() {
        return (EasyPlexApp) RuntimeEnvironment.getApplication();
    }

    /** Signs data.json's free user in through the server's login, as the login screen stores it. */
    static void signIn(AnimeDetailsActivity activity) {
        // Logs in through the API service, blocking for the first reply, and stores the token
        // through the auth manager.
        activity.authManager.saveToken(activity.repository.apiService.login("ada@example.com", "lighthouse-42").blockingFirst());
    }

    static void pick(AlertDialog dialog, int position) {
        ListView list = dialog.getListView();
        // Builds the row's view from the adapter and passes the position as both position and id,
        // so the dialog's item listener gets a real row view.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static void assertPlayerStarted(AnimeDetailsActivity activity, String url) {
        // Consumes the next started intent, so each expected start needs its own call; the target
        // must be the player activity.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.sylario.ui.player.activities.EasyPlexMainPlayer", started.getComponent().getClassName());
        // The play request travels as a parcelable extra under easyplex_media_key.
        PlaybackRequest request = started.getParcelableExtra("easyplex_media_key");
        assertEquals(url, request.getStreamUrl());
    }
}
