/*
 * Handles dialog button clicks for several screens by switching on an integer action code: it
 * starts playback of a chosen stream, shows a rewarded ad from the network named in the settings,
 * sends a typed message, or posts a comment. The constructor stores four untyped references, and
 * each branch casts them to the types its action needs, so whoever builds the listener must pass
 * matching objects or the click fails with a ClassCastException. Playback branches hide the dialog
 * once playback is started, and ad branches dismiss it after handing the SDK a callback that
 * carries the placement and media. Network requests run on the io scheduler and report back on the
 * Android main thread. Action 4 also waits for the next change of the view model's LiveData
 * through observeNextResponse.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.appnext.ads.fullscreen.RewardedVideo;
import com.appodeal.ads.Appodeal;
import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;
import com.sylario.ui.viewmodels.MovieDetailViewModel;
import com.ironsource.mediationsdk.IronSource;
import com.unity3d.ads.UnityAds;
import com.vungle.warren.AdConfig;
import com.vungle.warren.Vungle;

import app.ads.AdErrorListener;
import app.ads.AppnextClickedListener;
import app.ads.AppnextLoadedListener;
import app.ads.AppnextOpenedListener;
import app.auth.AuthManager;
import app.callbacks.LiveDataSetter;
import app.callbacks.ViewModelErrorHandler;
import app.comments.CommentObserver;
import app.episodes.Episode;
import episodes.Episode2;
import app.listeners2.AdClosedListener2;
import app.listeners2.AppodealRewardCallback;
import app.listeners2.ApplovinRewardListener;
import app.listeners2.FacebookAdLoadCallback;
import app.listeners2.IronSourceRewardListener;
import app.listeners2.MessageResultObserver;
import app.listeners2.SerieAdFullScreenCallback;
import app.listeners2.SerieEpisodeAdapter;
import app.listeners2.UnityAdsShowListener;
import app.listeners.VungleLoadCallback;
import app.listeners2.VunglePlayCallback;
import media.AdPlacement;
import app.media.MediaItem;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import app.player.ui.EpisodesAdapter;
import app.player.ui.EpisodeStreamsCallback;
import app.player.ui.RewardedAdShowCallback;
import app.player.ui.SeasonAdapter;
import app.stream.DownloadScreen;
import io.reactivex.rxjava3.core.Single;
import repository.MediaRepository;
import app.responses.MessageResponse;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.groups.MediaGroup;
import streams.StreamOption;
import app.stream.StreamSelectCallback;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.util.AppUtils;
import app.videos.MediaStream;

import java.util.ArrayList;
import java.util.Random;

/* Click listener shared by several screens; {@code action} selects which handler runs
   and how the target, payload, extra and dialog objects are interpreted. */
public final class DialogActionListener implements View.OnClickListener {
    /**
     * The object that owns the context and services for the action: an activity, an adapter view
     * holder, or a stream callback that links back to its holder.
     */
    public final Object target;
    /**
     * Action-specific data: a link string, an ad placement, a list of stream options, or the
     * EditText holding typed text.
     */
    public final Object payload;
    /**
     * Second action-specific value: the media item, episode, media stream, or id string that the
     * request or playback refers to.
     */
    public final Object extra;
    /**
     * Typed as KeyEvent.Callback because both Dialog and View implement it; most actions cast it
     * to Dialog, but action 5 passes the comments RecyclerView here.
     */
    public final KeyEvent.Callback dialog;
    /**
     * Selects the branch in onClick; 0 to 9 have their own cases, and any other value runs the
     * default branch.
     */
    public final int action;


    /**
     * Nothing is checked here; a mismatch between action and argument types only shows up as a
     * cast failure when the button is clicked.
     */
    public DialogActionListener(Object target, Object payload, Object extra, KeyEvent.Callback dialog, int action){
        this.action = action;
        this.target = target;
        this.payload = payload;
        this.extra = extra;
        this.dialog = dialog;
    }
    @Override
    public final void onClick(View v){
        switch (this.action) {
            case 9: {// Play the selected stream from the streaming details screen
                StreamingetailsActivity streamingActivity = (StreamingetailsActivity) this.target;
                String link = (String) this.payload;
                MediaStream mediaStream = (MediaStream) this.extra;
                Dialog dialogRegular = (Dialog) dialog;
                AppUtils.playMediaStream(streamingActivity, link, streamingActivity.media, mediaStream);
                // hide() only makes the dialog invisible and keeps the instance, whereas the ad
                // branches call dismiss().
                dialogRegular.hide();
                break;
            }
            case 8: {// Show a rewarded ad from the network configured in the settings
                SerieDetailsActivity refactorActivity = (SerieDetailsActivity) this.target;
                AdPlacement played = (AdPlacement) this.payload;
                MediaItem data = (MediaItem) this.extra;
                Dialog dialog = (Dialog) this.dialog;
                // The configured name is compared with string resources, so a match depends on the
                // settings value equalling the resource text; if no network matches, no ad is
                // shown, but the dialog is still dismissed below.
                String ad_network = refactorActivity.settingsManager.getSettings().getRewardedAdNetwork();
                if (refactorActivity.getString(R.string.applovin).equals(ad_network)) {
                    // When the AppLovin ad is not ready, nothing is shown, but the reward listener
                    // is still installed.
                    if (refactorActivity.applovinRewardedAd.isReady()) {
                        refactorActivity.applovinRewardedAd.showAd();
                    }
                    refactorActivity.applovinRewardedAd.setListener(new ApplovinRewardListener(played, data, refactorActivity));
                } else if (refactorActivity.getString(R.string.vungle).equals(ad_network)) {
                    // Loading and playing use the same placement id from the settings; the play
                    // callback receives the placement, media and activity needed to act on the
                    // reward.
                    Vungle.loadAd(refactorActivity.settingsManager.getSettings().getVungleRewardPlacementId(), new VungleLoadCallback());
                    Vungle.playAd(refactorActivity.settingsManager.getSettings().getVungleRewardPlacementId(), new AdConfig(), new VunglePlayCallback(played, data, refactorActivity));
                } else if (refactorActivity.getString(R.string.ironsource).equals(ad_network)) {
                    IronSource.showRewardedVideo(refactorActivity.settingsManager.getSettings().getIronsourceRewardPlacementName());
                    IronSource.setRewardedVideoListener(new IronSourceRewardListener(played, data, refactorActivity));
                } else if (refactorActivity.getString(R.string.appnext).equals(ad_network)) {
                    // A new Appnext RewardedVideo is built on every click; only the closed
                    // callback receives the placement and media, while the other callbacks get a
                    // numeric code.
                    RewardedVideo rewardedVideo = new RewardedVideo(refactorActivity, refactorActivity.settingsManager.getSettings().getAppnextPlacementId());
                    rewardedVideo.loadAd();
                    rewardedVideo.showAd();
                    rewardedVideo.setOnAdLoadedCallback(new AppnextLoadedListener(2));
                    rewardedVideo.setOnAdOpenedCallback(new AppnextOpenedListener(2));
                    rewardedVideo.setOnAdClickedCallback(new AppnextClickedListener(2));
                    rewardedVideo.setOnAdClosedCallback(new AdClosedListener2(played, data, refactorActivity));
                    rewardedVideo.setOnAdErrorCallback(new AdErrorListener(2));
                    rewardedVideo.setOnVideoEndedCallback(new com.applovin.exoplayer2.VideoEndedLogger(8));
                } else if (refactorActivity.getString(R.string.unityads).equals(ad_network)) {
                    UnityAds.show(refactorActivity, refactorActivity.settingsManager.getSettings().getUnityRewardPlacementId(), new UnityAdsShowListener(played, data, refactorActivity));
                } else if (refactorActivity.getString(R.string.admob).equals(ad_network)) {
                    // Without a loaded AdMob ad, the user only gets a toast and no reward flow
                    // starts.
                    if (refactorActivity.rewardedAd == null) {
                        AppUtils.showToast(refactorActivity.getApplicationContext(), "The rewarded ad wasn't ready yet");
                    } else {
                        refactorActivity.rewardedAd.setFullScreenContentCallback(new SerieAdFullScreenCallback(refactorActivity));
                        refactorActivity.rewardedAd.show(refactorActivity, new RewardedAdShowCallback(2, refactorActivity, played, data));
                    }
                } else if (refactorActivity.getString(R.string.facebook).equals(ad_network)) {
                    // The Facebook ad is only loaded here; FacebookAdLoadCallback receives the ad
                    // itself together with the placement and media, so it handles what follows the
                    // load.
                    com.facebook.ads.InterstitialAd interstitialAd = new com.facebook.ads.InterstitialAd(refactorActivity, refactorActivity.settingsManager.getSettings().getFacebookInterstitialId());
                    com.facebook.ads.InterstitialAdListener interstitialAdListener = new FacebookAdLoadCallback(refactorActivity, interstitialAd, played, data);
                    com.facebook.ads.InterstitialAd.InterstitialLoadAdConfig lac = interstitialAd.buildLoadAdConfig()
                            .withAdListener(interstitialAdListener)
                            .build();
                    interstitialAd.loadAd(lac);
                } else if (refactorActivity.getString(R.string.appodeal).equals(ad_network)) {
                    Appodeal.show(refactorActivity, Appodeal.REWARDED_VIDEO);
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardCallback(played, data, refactorActivity));
                }
                // This runs for every network, including the case where the setting matches none
                // of them.
                dialog.dismiss();
                break;
            }
            case 7:{// Play the first stream of a serie episode
                SerieEpisodeAdapter.EpisodeHolder.StreamsCallback streamsCallback = (SerieEpisodeAdapter.EpisodeHolder.StreamsCallback) target;
                ArrayList<StreamOption> streamOptions = (ArrayList<StreamOption>) payload;
                Episode episode = (Episode) extra;
                Dialog dialogRegular = (Dialog) dialog;
                SerieEpisodeAdapter.EpisodeHolder episodeHolder = streamsCallback.outer;
                // Only the first stream option is used; an empty list throws
                // IndexOutOfBoundsException.
                AppUtils.playSeasonEpisode(episodeHolder.outer.context, streamOptions.get(0).url, episode, episodeHolder.outer.authManager);
                dialogRegular.hide();
                break;
            }
            case 6:{// Send the text typed in the dialog for a serie episode
                SerieEpisodeAdapter.EpisodeHolder episodeHolder = (SerieEpisodeAdapter.EpisodeHolder) target;
                EditText editText = (EditText) payload;
                String id = (String) extra;
                Dialog dialogRegular = (Dialog) dialog;
                // The result of this call is discarded.
                editText.getText();
                // Only null is rejected, so an empty string is still posted, unlike action 5,
                // which refuses empty text.
                if (editText.getText() != null) {
                    SerieEpisodeAdapter adapter = episodeHolder.outer;
                    MediaRepository repository = adapter.mediaRepository;
                    // The request is authorised with the access token of the currently stored user
                    // info.
                    String token = adapter.authManager.getUserInfo().accessToken;
                    String message = editText.getText().toString();
                    // MessageResultObserver receives the holder and the dialog, so closing the
                    // dialog and reporting the outcome are left to that observer.
                    repository.apiService.postMessage(token, id, message).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new MessageResultObserver(episodeHolder, dialogRegular));
                }
                break;
            }
            case 5:{// Post a comment for a movie
                MovieDetailsActivity movieActivity = (MovieDetailsActivity) target;
                EditText commentText = (EditText) payload;
                String id = (String) extra;
                RecyclerView commentsView = (RecyclerView) dialog;
                // Blank text is not sent; the user gets a type_comment toast instead.
                if (!TextUtils.isEmpty(commentText.getText().toString())) {
                    MediaRepository repository = movieActivity.mediaRepository;
                    String comment = commentText.getText().toString();
                    // CommentObserver gets the EditText, id and RecyclerView so that it can
                    // refresh the list and clear the input after the reply.
                    repository.commentApiService.addComment(comment, id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommentObserver(movieActivity, commentText, id, commentsView));
                } else {
                    AppUtils.showToast(movieActivity.getApplicationContext(), movieActivity.getString(R.string.type_comment));
                }
                break;
            }
            case 4: {// Send the text typed in the dialog for a movie
                MovieDetailsActivity movieActivity = (MovieDetailsActivity) target;
                EditText messageText = (EditText) payload;
                String id = (String) extra;
                Dialog dialogRegular = (Dialog) dialog;
                messageText.getText();
                if (messageText.getText() != null) {
                    MovieDetailViewModel viewModel = movieActivity.movieDetailViewModel;
                    String message = messageText.getText().toString();
                    String token = viewModel.authManager.getUserInfo().accessToken;
                    // The raw Single is kept so that the observer built below can be tracked by
                    // the view model.
                    Single single = viewModel.mediaRepository.apiService.postMessage(token, id, message).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                    androidx.lifecycle.MutableLiveData<MessageResponse> messageResponse = viewModel.messageResponse;
                    // On success the response is written into messageResponse; errors go to the
                    // view model's handler, which is built with code 1.
                    LiveDataSetter onSuccess = new LiveDataSetter(messageResponse, 5);
                    ViewModelErrorHandler onError = new ViewModelErrorHandler(viewModel, 1);
                    ConsumerSingleObserver observer = new ConsumerSingleObserver<>(onSuccess, onError);
                    single.subscribe(observer);
                    // Registering the observer in compositeDisposable lets the view model dispose
                    // the request when it is cleared.
                    viewModel.compositeDisposable.add(observer);
                    // The result is observed through the LiveData rather than the Single; because
                    // onClick runs on the main thread and the result is delivered there later,
                    // this observer is registered before the new value can arrive.
                    observeNextResponse(movieActivity, movieActivity.movieDetailViewModel.messageResponse, new ResponseObserver(3, movieActivity, dialogRegular));
                }
                break;
            }
            case 3: {// Play the first stream of an episode
                EpisodeStreamsCallback streamsCallback = (EpisodeStreamsCallback) target;
                ArrayList<StreamOption> streamOptions2 = (ArrayList<StreamOption>) payload;
                Episode2 episode2 = (Episode2) extra;
                Dialog dialogRegular2 = (Dialog) dialog;
                EpisodesAdapter.EpisodeViewHolder viewHolder = streamsCallback.holder;
                // As in action 7, the first stream option's URL is used and the episode is passed
                // along with the adapter's auth manager.
                AppUtils.startWebCast(viewHolder.outer.context, streamOptions2.get(0).url, episode2, viewHolder.outer.authManager);
                dialogRegular2.hide();
                break;
            }
            case 2:{// Play the given link of an episode
                EpisodesAdapter.EpisodeViewHolder viewHolder = (EpisodesAdapter.EpisodeViewHolder) target;
                String link = (String) payload;
                Episode2 episode = (Episode2) extra;
                Dialog dialogRegular = (Dialog) dialog;
                EpisodesAdapter adapter = viewHolder.outer;
                // The link comes directly from the payload, so this action needs no stream list.
                AppUtils.playEpisodeLink(adapter.context, link, episode, adapter.authManager);
                dialogRegular.hide();
                break;
            }
            case 1:{// Play the first stream of the first episode of the first season
                SeasonAdapter.SeasonViewHolder.StreamsCallback streamsCallback = (SeasonAdapter.SeasonViewHolder.StreamsCallback) target;
                ArrayList<StreamOption> streamOptions = (ArrayList<StreamOption>) payload;
                MediaItem media_obj = (MediaItem) extra;
                Dialog dialogRegular = (Dialog) dialog;
                SeasonAdapter.SeasonViewHolder outerHolder = streamsCallback.outer;
                // The first episode of the first season is always chosen, whichever season was
                // clicked; missing seasons or episodes throw IndexOutOfBoundsException.
                AppUtils.playEpisode(outerHolder.outer.context, streamOptions.get(0).url, (Episode) ((MediaGroup) media_obj.getSeasons().get(0)).getEpisodes().get(0), outerHolder.outer.authManager);
                dialogRegular.hide();
                break;
            }
            case 0: {// Show a rewarded ad from the network configured in the settings
                AnimeDetailsActivity refactor = (AnimeDetailsActivity) this.target;
                AdPlacement played_ = (AdPlacement) this.payload;
                MediaItem data_ = (MediaItem) this.extra;
                Dialog dialog_ = (Dialog) this.dialog;
                // Unlike action 8, this branch compares the setting with fixed literals, so their
                // case must match exactly; unmatched values show nothing and only dismiss the
                // dialog.
                String ad_network_ = refactor.settingsManager.getSettings().getRewardedAdNetwork();
                if ("UnityAds".equals(ad_network_)) {
                    UnityAds.show(refactor, refactor.settingsManager.getSettings().getUnityRewardPlacementId(), new ServerHolder(played_, data_, refactor));
                } else if ("Admob".equals(ad_network_)) {
                    refactor.showAdmobReward(played_, data_);
                } else if ("Facebook".equals(ad_network_)) {
                    refactor.showFacebookReward(played_, data_);
                } else if ("Appodeal".equals(ad_network_)) {
                    Appodeal.show(refactor, Appodeal.REWARDED_VIDEO);
                    // Appodeal is asked to show first, and its reward callbacks are set afterwards
                    // with the placement and media.
                    Appodeal.setRewardedVideoCallbacks(new AppodealRewardListener(played_, data_, refactor));
                } else if ("Auto".equals(ad_network_)) {// Pick one of the networks at random
                    // nextInt(4) yields 0 to 3. 1 picks Unity, 3 picks Facebook, and 0 and 2 fall
                    // to AdMob, so AdMob gets about half of the picks and Appodeal is never
                    // chosen.
                    int i_ = (new Random()).nextInt(4);
                    switch (i_) {
                        case 1:
                            UnityAds.show(refactor, refactor.settingsManager.getSettings().getUnityRewardPlacementId(), new ServerHolder(played_, data_, refactor));
                            break;
                        case 3:
                            refactor.showFacebookReward(played_, data_);
                            break;
                        default:
                            refactor.showAdmobReward(played_, data_);
                    }
                }
                dialog_.dismiss();
                break;
            }
            default: {// Play the first video of the media with the first stream's link
                StreamSelectCallback subItem = (StreamSelectCallback) target;
                ArrayList<StreamOption> streamOptions_3 = (ArrayList<StreamOption>) payload;
                MediaItem movieItem = (MediaItem) extra;
                Dialog dialogRegular_3 = (Dialog) dialog;
                DownloadScreen.EpisodeHolder.SeriesSessionListener parent = subItem.parent;
                Context context = parent.episodeHolder.downloadScreen.context;
                String link = streamOptions_3.get(0).url;
                AuthManager authManager = parent.episodeHolder.downloadScreen.authManager;
                // The link comes from the first stream option, but the stream object is the
                // media's first video; an empty list or empty video list throws.
                AppUtils.playMediaStream(context, link, movieItem, (MediaStream) movieItem.getVideos().get(0));
                dialogRegular_3.hide();
                break;
            }
        }
    }

    /**
     * Forwards the first value that differs from the one held when this is called, then stops
     * observing. LiveData delivers its current value to a newly attached observer, so capturing
     * that value and skipping it keeps a stale response from reaching the target.
     */
    private static void observeNextResponse(MovieDetailsActivity owner, final androidx.lifecycle.MutableLiveData<MessageResponse> liveData, final Observer<? super MessageResponse> target) {
        final MessageResponse previous = liveData.getValue();
        liveData.observe(owner, new Observer<MessageResponse>() {
            @Override
            public void onChanged(MessageResponse response) {
                // The comparison is by reference, so a new response object with equal content
                // still counts as a change.
                if (response == previous) {
                    return;
                }
                // Removing the observer before forwarding ensures the target runs at most once per
                // call, even if the LiveData changes again.
                liveData.removeObserver(this);
                target.onChanged(response);
            }
        });
    }
}
