/*
 * Runs one of ten dialog actions chosen by type, casting first, second and third to what that
 * action needs, and most branches then hide the dialog. Most actions start playback through
 * AppUtils or a stream holder, usually with the first entry of a stream option, season or video
 * list. Type 0 sends the video to an external player by intent. Type 5 posts a report and leaves
 * closing the dialog to an observer of the view model's state.
 */
package app.download;

import dialogs.DialogWindowUtils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.MutableLiveData;

import com.sylario.ui.streaming.StreamingetailsActivity;
import com.sylario.ui.viewmodels.StreamingDetailViewModel;

import app.player.ui.AppnextHolder;
import app.player.ui.SeasonAdapter;
import app.player.ui.StreamSelectCallback;

import java.util.ArrayList;
import java.util.Objects;

import app.callbacks.ValueSetter;
import app.episodes.Episode;
import app.episodes.EpisodeItem;
import app.handlers.StateMapper;
import app.http.HeaderUtils;
import app.links.StreamLink;
import app.groups.MediaGroup;
import media.AdPlacement;
import app.media.MediaItem;
import app.model.MovieInfo;
import app.observers.ActivityDialogListener;
import streams.StreamOption;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import settings.SettingsProvider;
import app.state.MovieDetailState;
import app.stream.DownloadScreen;
import app.stream.QualityPickerCallback;
import app.player.ui.StreamResultCallback;
import app.util.AppUtils;

public final class PlayerActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch; any value outside 0 to 8 runs the default branch, which expects a stream
     * select callback, a list of stream options and a media item.
     */
    public final int type;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Unlike the three untyped arguments, the dialog is used by every branch: it is hidden, or in
     * case 5 passed to the state observer.
     */
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (type) {
            case 0:
                // Opens the video in VLC, or VLC's store page when it is missing.
                PlayerLauncher playerLauncher = (PlayerLauncher) first;
                MovieInfo movieInfo = (MovieInfo) second;
                Context context = (Context) third;
                playerLauncher.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                // Uses the link stored on the movie info, not a separate URL argument.
                intent.setDataAndType(Uri.parse(movieInfo.videoLink), "video/*");
                intent.setPackage("org.videolan.vlc");
                intent.putExtra("title", movieInfo.getTitle());
                Bundle bundle = DialogWindowUtils.putExtraWithBundle(intent, "poster", movieInfo.getPosterPath());
                HeaderUtils.putHeader(playerLauncher.ownerItem.owner.settings, bundle, "User-Agent");
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    // The dialog is hidden only when the activity starts; on
                    // ActivityNotFoundException the store page opens and the dialog stays visible.
                    context.startActivity(intent);
                    dialog.hide();
                    return;
                } catch (ActivityNotFoundException exception) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    androidx.lifecycle.OutlinedHelpers.openStorePage("market://details?id=org.videolan.vlc", intent2, context, intent2);
                    return;
                }
            case 1:
                SeasonAdapter.SeasonViewHolder seasonViewHolder = (SeasonAdapter.SeasonViewHolder) first;
                String str = (String) second;
                MediaItem mediaItem = (MediaItem) third;
                // The second argument is the stream URL and is passed last to playMedia.
                AppUtils.playMedia(seasonViewHolder.owner.context, mediaItem, seasonViewHolder.owner.settingsProvider, str);
                dialog.hide();
                return;
            case 2:
                SeasonAdapter.SeasonViewHolder.SeasonItemHolder seasonItemHolder = (SeasonAdapter.SeasonViewHolder.SeasonItemHolder) first;
                ArrayList arrayList = (ArrayList) second;
                MediaItem mediaItem2 = (MediaItem) third;
                // Plays the first stream option's URL with the first episode of the first season;
                // an empty option, season or episode list throws IndexOutOfBoundsException and the
                // dialog stays open.
                AppUtils.playEpisode(seasonItemHolder.owner.owner.context, ((StreamOption) arrayList.get(0)).url, (Episode) ((MediaGroup) mediaItem2.getSeasons().get(0)).getEpisodes().get(0), seasonItemHolder.owner.owner.settingsProvider);
                dialog.hide();
                return;
            case 3:
                AppnextHolder.AppnextAds appnextAds = (AppnextHolder.AppnextAds) first;
                String str2 = (String) second;
                EpisodeItem episodeItem = (EpisodeItem) third;
                AppnextHolder appnextHolder = appnextAds.owner;
                AppUtils.playSeriesEpisode(appnextHolder.context, str2, episodeItem, appnextHolder.settingsProvider);
                dialog.hide();
                return;
            case 4:
                StreamSelectCallback streamSelectCallback = (StreamSelectCallback) first;
                EpisodeItem episodeItem2 = (EpisodeItem) second;
                ArrayList arrayList2 = (ArrayList) third;
                streamSelectCallback.getClass();
                // Passes index 0, the episode and the first option's URL; an empty option list
                // throws before the dialog hides.
                streamSelectCallback.host.startEpisode(0, episodeItem2, ((StreamOption) arrayList2.get(0)).url);
                dialog.hide();
                return;
            case 5:
                StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) first;
                EditText editText = (EditText) second;
                String str3 = (String) third;
                // Only a null text returns early, leaving the dialog open; an empty text still
                // sends a report with an empty message.
                if (editText.getText() != null) {
                    StreamingDetailViewModel streamingDetailViewModel = streamingetailsActivity.viewModel;
                    String message = editText.getText().toString();
                    String accessToken = streamingDetailViewModel.tokenManager.getToken().accessToken;
                    // The report carries the current access token and is sent on the IO scheduler,
                    // and its result is delivered on the main thread.
                    SingleSource singleSource = streamingDetailViewModel.repository.apiService.sendReport(accessToken, str3, message).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    MutableLiveData<MovieDetailState> liveData = streamingDetailViewModel.state;
                    // Fails fast if the state LiveData is null, before subscribe is called.
                    Objects.requireNonNull(liveData);
                    // The success consumer writes the result into the state LiveData through
                    // ValueSetter, and StateMapper receives any error.
                    ConsumerSingleObserver observerPair = new ConsumerSingleObserver(new ValueSetter(liveData, 9), new StateMapper(streamingDetailViewModel, 16));
                    singleSource.subscribe(observerPair);
                    // The observer is also a Disposable, so adding it to the view model's
                    // disposables ties its lifetime to that container.
                    streamingDetailViewModel.disposables.add(observerPair);
                    // The dialog is closed once the request result arrives.
                    streamingetailsActivity.viewModel.state.observe(streamingetailsActivity, new ActivityDialogListener(3, streamingetailsActivity, dialog));
                    // A new state observer is registered on every click, so repeated sends add
                    // more observers on the activity.
                    return;
                }
                return;
            case 6:
                StreamingetailsActivity streamingetailsActivity2 = (StreamingetailsActivity) first;
                String str5 = (String) second;
                // The third argument is not read in this branch.
                AppUtils.playStreaming(streamingetailsActivity2, str5, streamingetailsActivity2.media, streamingetailsActivity2.settingsProvider);
                dialog.hide();
                return;
            case 7:
                DownloadScreen.EpisodeHolder.SeriesStreamObserver seriesStreamObserver = (DownloadScreen.EpisodeHolder.SeriesStreamObserver) first;
                MediaItem mediaItem3 = (MediaItem) second;
                AdPlacement adPlacement = (AdPlacement) third;
                seriesStreamObserver.getClass();
                // Starts the media item's first video link at index 0 with the ad placement from
                // the third argument; an empty video list throws before hide.
                DownloadScreen.EpisodeHolder.startEpisodeStream(seriesStreamObserver.owner, mediaItem3, 0, adPlacement, ((StreamLink) mediaItem3.getVideos().get(0)).getLink());
                dialog.hide();
                return;
            case 8:
                QualityPickerCallback qualityPickerCallback = (QualityPickerCallback) first;
                ArrayList arrayList3 = (ArrayList) second;
                MediaItem mediaItem4 = (MediaItem) third;
                // Context and settings are reached three owner links up from the callback.
                Context context2 = qualityPickerCallback.parent.owner.owner.context;
                String url = ((StreamOption) arrayList3.get(0)).url;
                // Starts the player with the first option's URL, the media item and the settings.
                AppUtils.startMediaPlayer(context2, mediaItem4, qualityPickerCallback.parent.owner.owner.settingsProvider, url);
                dialog.hide();
                return;
            default:
                app.stream.StreamSelectCallback streamResultCallback = (app.stream.StreamSelectCallback) first;
                ArrayList arrayList4 = (ArrayList) second;
                MediaItem mediaItem5 = (MediaItem) third;
                Context context3 = streamResultCallback.parent.owner.owner.context;
                String url2 = ((StreamOption) arrayList4.get(0)).url;
                SettingsProvider settingsProvider = streamResultCallback.parent.owner.owner.settingsProvider;
                // Follows the same steps as type 8 but hands the URL to startMxPlayer, with the
                // URL before the media item.
                AppUtils.startMxPlayer(context3, url2, mediaItem5, settingsProvider);
                dialog.hide();
                return;
        }
    }

    /**
     * Stores the arguments as given; nothing checks that the objects match the type until onClick
     * casts them.
     */
    public PlayerActionClickListener(Object first, Object second, Object third, Dialog dialog, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.dialog = dialog;
    }
}
