/*
 * A single LiveData observer shared by many screens, where the kind fixed at construction picks
 * what onChanged does with each value. For each kind the target is cast to the screen or view that
 * kind expects and the value to its payload type, so a target or value of the wrong type throws
 * ClassCastException. Kinds 0 to 12 update app screens directly: comments, list sections,
 * favorites, payment and profile results, playback resume, stream details, trailers and download
 * progress. Kinds 13 to 25 and the default only hand off to static methods on library classes.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.casts.CastDetailsActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.payment.Payment;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.profile.EditProfileActivity;
import com.sylario.ui.settings.SettingsActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;
import com.sylario.ui.trailer.TrailerPreviewActivity;
import com.sylario.ui.viewmodels.LoginViewModel;
import com.sylario.ui.viewmodels.StreamingDetailViewModel;
import com.google.android.exoplayer2.BasePlayer;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.Result;
import com.paypal.android.platform.authsdk.stepup.ui.StepUpChallengeFragment;
import com.paypal.pyplcheckout.data.model.pojo.ShippingMethods;
import com.paypal.pyplcheckout.data.model.pojo.response.AddressAutoCompletePlaceIdResponse;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalAddressBookInfoView;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalNewShippingAddressSearchView;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsTextView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalCurrencyConversionView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalHomeBodyContainer;
import com.paypal.pyplcheckout.ui.feature.home.customviews.ShippingView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.availablebalance.AvailablePpBalanceView;
import com.paypal.pyplcheckout.ui.feature.home.fragments.HomeFragment;
import com.paypal.pyplcheckout.ui.feature.shipping.view.PayPalShippingMethodsInfoView;
import com.paypal.pyplcheckout.ui.feature.threeds.ThreeDSTopBanner;
import com.paypal.pyplcheckout.ui.utils.SingleLiveEvent;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionViewModel;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity;
import com.stripe.android.paymentsheet.PaymentSheetActivity;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import app.binding.ProgressViews;
import app.clicks.DispatchingClickListener;
import app.observers.ObserverDispatcher;
import app.player.ui.ClickHandlerThree;
import app.stream.DownloadScreen;
import cache.CachePolicy;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import callbacks.ErrorHandler;
import clicks.ItemClickHandler;
import callbacks.LiveDataForwarder;
import forwarders.LiveDataForwarderTwo;
import genres.GenreItem;
import imaging.ImageLoader;
import media.MediaInfo2;
import app.media.MediaItem;
import w4.ListData;
import paymentui.ClickHandler;
import app.observers.ClickHandlerTwo;
import playback.PlayerData;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.Scheduler;
import responses.CommentsResponse;
import io.reactivex.rxjava3.schedulers.Schedulers;
import listing.GridUpdater;
import listing.ListUpdater;
import sections.RowUpdater;
import sections.SectionUpdater;
import v9.PaymentResult;
import transitions.ImageTransitions;
import app.progress.DownloadProgress;
import favorites.FavoriteResult;
import app.util.AppUtils;
import app.dialogs.DialogUtils;
import dialogs.DialogWindowUtils;

import java.util.List;
import java.util.Objects;

public final class SwitchObserver implements androidx.lifecycle.Observer {
  /**
   * Chooses the branch in onChanged; 0 to 25 have their own cases and any other value, negative
   * included, takes the default branch.
   */
  public final int kind;
  /**
   * Must be an instance of the class the kind's case casts to.
   */
  public final Object target;

  public SwitchObserver(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onChanged(Object v) {
    int n = kind;
    Object t = target;
    switch (n) {
      case 0: {
        // Appends the loaded comments to the activity's adapter, passing the activity as context
        // together with its auth manager and repository.
        AnimeDetailsActivity self = (AnimeDetailsActivity) t;

        CommentsResponse comments = (CommentsResponse) v;

        self
                .commentsAdapter
                .addComments(comments.getComments(), self, self
                                .authManager, self
                                .repository);
        return;
      }
      case 1: {
        CastDetailsActivity self = (CastDetailsActivity) t;

        String occupation = (String) v;

        // Wraps the occupation in parentheses, so "Directing" is shown as "(Directing)".
        self.binding.textDepartment.setText(
                "(" +
                        (occupation) +
                        ")"
        );
        return;
      }
      case 2: {
        // Kinds 2 to 5 are the same step for four section owners: the paged ListData is submitted
        // to that section's adapter.
        ListUpdater self = (ListUpdater) t;

        ListData content = (ListData) v;

        self.section.adapter.submitData(content);
        return;
      }
      case 3: {
        SectionUpdater self = (SectionUpdater) t;

        ListData content = (ListData) v;

        self.section.adapter.submitData(content);
        return;
      }
      case 4: {
        RowUpdater self = (RowUpdater) t;

        ListData content = (ListData) v;

        self.section.adapter.submitData(content);
        return;
      }
      case 5: {
        GridUpdater self = (GridUpdater) t;

        ListData content = (ListData) v;

        self.section.adapter.submitData(content);
        return;
      }
      case 6: {
        MovieDetailsActivity self = (MovieDetailsActivity) t;

        FavoriteResult resource = (FavoriteResult) v;

        self.getClass();
        // Only status 1 counts as a favorite. Any other status clears isFavorite and shows the add
        // icon, so the flag and the icon always agree.
        if ("1".equals(resource.getStatus())) {
          self.isFavorite = true;
          self
                  .binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);

        } else {
          self.isFavorite = false;
          self
                  .binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);

        }
        return;
      }
      case 7: {
        Payment self = (Payment) t;

        PaymentResult plan = (PaymentResult) v;

        self.getClass();
        // On success the payment form and loader are hidden and a bottom, full-size success dialog
        // is shown.
        if (plan.status == PaymentResult.RequestStatus.SUCCESS) {
          self
                  .binding.paymentLayout.setVisibility(View.GONE);

          self
                  .binding.loader.setVisibility(View.GONE);

          Dialog dialog = new Dialog(self);
          dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          dialog.setContentView(R.layout.dialog_success_payment);
          // With cancelling off, the back key does not dismiss the dialog, so it closes only
          // through its two buttons.
          dialog.setCancelable(false);
          // The layout params start from the dialog's own window, and copyAttributes fills them
          // before gravity and size are overridden.
          final WindowManager.LayoutParams lp = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, dialog.getWindow());
          DialogWindowUtils.copyAttributes(dialog, lp);
          lp.gravity = Gravity.BOTTOM;
          lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
          lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
          // The start-watching button is handled by ClickHandler kind 3 and the close button by
          // ClickHandlerTwo kind 7, both holding the payment screen.
          dialog.findViewById(R.id.btn_start_watching).setOnClickListener(new ClickHandler(self, 3));
          dialog.show();
          dialog.getWindow().setAttributes(lp);
          dialog.findViewById(R.id.bt_close).setOnClickListener(new ClickHandlerTwo(self, 7));
          dialog.show();
          dialog.getWindow().setAttributes(lp);
        } else {
          // On failure the payment form comes back, the loader is hidden and an error dialog is
          // shown.
          self
                  .binding.paymentLayout.setVisibility(View.VISIBLE);

          self
                  .binding.loader.setVisibility(View.GONE);

          DialogUtils.showErrorDialog(self);
        }
        return;
      }
      case 8: {
        EasyPlexMainPlayer self = (EasyPlexMainPlayer) t;

        DownloadProgress downloadProgress = (DownloadProgress) v;

        self.getClass();
        // A null update leaves the player where it is. Otherwise playback resumes from the saved
        // position only when the update's media id equals the player's and its device id equals
        // this device's; every other case seeks to 0. For example, a saved position of 45000 for
        // the same media on the same device seeks to 45000 ms, while a saved position of -1 also
        // seeks to 0.
        if (downloadProgress != null) {
          if (downloadProgress
                  .getMediaId() != null) {
            if (downloadProgress
                    .getMediaId().
                            equals(((PlayerData) self
                                    .getPlayerData()).
                                            getMediaId())
                    && AppUtils.getDeviceId(self)
                    .equals(
                            downloadProgress.getDeviceId())) {
              if (downloadProgress
                      .getPosition() < 0) {
                ((BasePlayer) self
                        .player).seekTo(

                        0
                );

              } else {
                ((BasePlayer) self
                        .player).seekTo(

                                downloadProgress
                                        .getPosition()

                        );

              }
            } else {
              ((BasePlayer) self
                      .player).seekTo(

                      0
              );

            }
          } else {
            ((BasePlayer) self
                    .player).seekTo(

                    0
            );

          }
        }
        return;
      }
      case 9: {
        EditProfileActivity self = (EditProfileActivity) t;

        PaymentResult file = (PaymentResult) v;

        self.getClass();
        // On success, shows a short toast, opens settings and finishes this screen.
        // On failure, the save button comes back, the spinner is hidden and the user stays on the
        // form.
        if (file.status == PaymentResult.RequestStatus.SUCCESS) {
          Toast toast = Toast.makeText(
                  self,
                  "Your profile has been updated successfully ! ",
                  Toast.LENGTH_SHORT
          );
          toast.show();
          // Opening settings and then calling finish removes the edit screen, so going back from
          // settings does not return to the form.
          Intent mainActivity = new Intent(self, SettingsActivity.class);
          self.startActivity(mainActivity);
          self.finish();
        } else {
          self
                  .binding.saveButton.setVisibility(View.VISIBLE);
          self
                  .binding.progressBar.setVisibility(View.GONE);
          Toast toast2 = Toast.makeText(
                  self,
                  "Your profile is not  updated ! ",
                  Toast.LENGTH_SHORT
          );
          toast2.show();
        }
        return;
      }
      case 10: {
        StreamingetailsActivity self = (StreamingetailsActivity) t;

        MediaItem media = (MediaItem) v;

        self.getClass();
        // Records the stream for history from its id (used for two fields), poster, title and
        // backdrop.
        self.streamingHistory = new MediaInfo2(media.getId(),
                media.getId(),
                media
                        .getPosterPath()
                ,
                media
                        .getTitle()
                ,
                media
                        .getBackdropPath(),
                "");

        String imagePath = media
                .getPosterPath();
        // The poster, not the backdrop, is loaded into the backdrop image, centre-cropped with a
        // colour placeholder, the default cache policy and a cross-fade.
        ImageLoader.with(
                        self
                                .getApplicationContext())
                .asBitmap()
                .load(imagePath)
                .centerCrop()
                .placeholder(R.color.fragment_content_detail_overlay_end
                )
                .cachePolicy(
                        CachePolicy.DEFAULT
                )
                .transition(
                        ImageTransitions
                                .crossFade())
                .into(self
                        .binding.imageBackdrop);
        String title = media
                .getTitle();
        String mediaId = media
                .getId();
        self
                .binding.textTitle
                .setText(title);
        // The share button gets a ClickHandlerThree of kind 2 carrying this stream's title and id.
        self
                .binding.shareIcon
                .setOnClickListener(new ClickHandlerThree(2,
                        self,
                        title,
                        mediaId));
        String description = media
                .getOverview();
        self
                .binding.textOverview
                .setText(description);
        // Each genre overwrites the previous one, so only the last is shown and kept; for example
        // [Drama, Comedy] leaves "Comedy". An empty list leaves both the text and currentGenre
        // unchanged.
        for (GenreItem genre : media
                .getGenres())
        {
          self
                  .binding.textGenre
                  .setText(genre.getName());
          self
                  .currentGenre = genre.getName();
        }
        // finishAffinity closes this activity and those below it in the task, but the rest of this
        // case still runs.
        if (!self
                .validated) {
          self
                  .finishAffinity();
        }
        self
                .binding.backButton.setOnClickListener(new DispatchingClickListener(self, 7));
        // The media id must be numeric; otherwise parseInt throws NumberFormatException before the
        // comments are requested.
        int id = Integer.parseInt(
                media
                        .getId()
        );
        StreamingDetailViewModel streamingDetailViewModel = self.streamingDetailViewModel;

        // The stream's comments are fetched on the io scheduler and delivered on the main thread.
        // Success is forwarded into commentsLiveData, and errors go to the second consumer built
        // from the view model.
        final Single<CommentsResponse> detailObservable = streamingDetailViewModel.repository.api.getStreamComments(id, streamingDetailViewModel
                .tokenManager.getToken().accessToken);
        Scheduler ioScheduler = Schedulers.io();
        Single detailObservableObserveOn = detailObservable.subscribeOn(ioScheduler).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
        androidx.lifecycle.MutableLiveData<CommentsResponse> objectMediatorLiveData = streamingDetailViewModel
                .commentsLiveData;
        Objects.requireNonNull(objectMediatorLiveData);
        LiveDataForwarder liveDataForwarder = new LiveDataForwarder(objectMediatorLiveData, 10);

        com.applovin.exoplayer2.h.l0_2 consumerEventTrailers = new com.applovin.exoplayer2.h.l0_2(streamingDetailViewModel, 14);
        final ConsumerSingleObserver observer = new ConsumerSingleObserver(
                liveDataForwarder, consumerEventTrailers);
        detailObservableObserveOn.subscribe(observer);

        // Registering the subscription with the view model's disposables lets the view model
        // dispose of it.
        streamingDetailViewModel.disposables.add(observer);
        // Comments reach the screen through this LiveData, observed for the activity's lifecycle
        // by ObserverDispatcher kind 8.
        self
                .streamingDetailViewModel.commentsLiveData.observe(self, new ObserverDispatcher(self,8));
        String views = media
                .getViews();
        // The view count string is parsed as an int before formatting, so "1500" is formatted from
        // 1500; a non-numeric value throws NumberFormatException.
        self
                .binding.textViews.setText(self
                .getString(R.string.views) + AppUtils.formatNumber(Integer.valueOf(Integer.parseInt(views))));
        if (!self
                .validated) {
          self
                  .finishAffinity();
        }
        // Any result other than 1 from the check on the auth manager initialises ads and loads
        // banners; a result of exactly 1 hides the banner, its container and the ad frame.
        if (com.applovin.exoplayer2.a.p0_2.a(self
                .authManager) != 1) {
          AppUtils.initAds(self
                  .settingsManager, self, self

                  .adView);
          AppUtils.loadBanners(self
                  .settingsManager, self,null,null,null, self
                  .binding);
        } else {
          self
                  .binding.adBanner.setVisibility(View.GONE);
          self
                  .binding.adContainer.setVisibility(View.GONE);
          self
                  .binding.adFrame.setVisibility(View.GONE);
        }
        // The premium badge appears only when premium equals 1; every other value hides it.
        if (media
                .getPremium() == 1) {
          self
                  .binding.premiumBadge.setVisibility(View.VISIBLE);
        } else {
          self
                  .binding.premiumBadge.setVisibility(View.GONE);
        }
        self
                .binding.playButton.setOnClickListener(new ItemClickHandler(13, self, media));
        self
                .binding.reportButton.setOnClickListener(new ItemClickHandlerTwo(9, self, media));
        // Online favorites are used only when the setting is 1 and an access token exists. The
        // server answer goes into favoriteLiveData, and DetailsObserver kind 10 applies it.
        // Otherwise the local favorites DAO is asked by numeric id and the icon is set at once.
        if (self.settingsManager.getSettings().getFavoriteOnline() == 1 && self
                .tokenManager
                .getToken().getAccessToken() != null) {
          LoginViewModel loginViewModel = self.loginViewModel;

          final String id2 = media
                  .getId();
          Single callSync2 = loginViewModel.authRepository.api.isStreamFavorite(id2);
          // Reuses the io scheduler taken earlier for the comments request.
          Single callSyncObserveOn2 = callSync2.subscribeOn(ioScheduler).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread());
          androidx.lifecycle.MutableLiveData<FavoriteResult> liveData2 = loginViewModel.favoriteLiveData;
          Objects.requireNonNull(liveData2);
          LiveDataForwarderTwo liveDataForwarderTwo = new LiveDataForwarderTwo(liveData2, 2);
          ErrorHandler errorHandler = new ErrorHandler(loginViewModel, 1);
          final ConsumerSingleObserver observer2 = new ConsumerSingleObserver(
                  liveDataForwarderTwo, errorHandler);
          callSyncObserveOn2.subscribe(observer2);

          loginViewModel.disposables.add(observer2);
          self
                  .loginViewModel.favoriteLiveData.observe(self, new DetailsObserver(self, 10));
        } else {
          if (self
                  .repository.favoritesDao
                  .isFavorite(Integer.parseInt(
                          media
                                  .getId()
                  ))) {
            self
                    .binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
          } else {
            self
                    .binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
          }
        }
        self
                .binding.favoriteLayout
                .setOnClickListener(new ItemClickHandlerThree(18, self, media));
        // The content and favorite areas are revealed, and the progress bar hidden, only after
        // every step above has run.
        self
                .binding.progressBar.setVisibility(View.GONE);
        self
                .binding.contentLayout.setVisibility(View.VISIBLE);
        self
                .binding.favoriteLayout.setVisibility(View.VISIBLE);
        return;
      }
      case 11: {
        TrailerPreviewActivity self = (TrailerPreviewActivity) t;

        MediaItem media = (MediaItem) v;

        // The configured source picks the trailer. "All" offers both trailers. "Youtube" plays the
        // YouTube trailer when it is non-empty. Otherwise a non-empty direct trailer plays, and
        // with neither a no-trailer dialog appears. For example, source "Youtube" with an empty
        // YouTube link but a direct link plays the direct one with the flag false.
        if (self
                .settingsManager
                .getSettings().getTrailerSource().equals("All")) {
          self.showTrailerChoice(media
                          .getYoutubeTrailer(),
                  media
                          .getTitle(),
                  media
                          .getBackdropPath()
                  ,
                  media
                          .getDirectTrailer()
          );
        } else if (self
                .settingsManager
                .getSettings().getTrailerSource().equals("Youtube")
                && media
                .getYoutubeTrailer() != null && !media
                .getYoutubeTrailer().isEmpty()) {
          self.playTrailer(media
                          .getYoutubeTrailer(),
                  media
                          .getTitle(),
                  media
                          .getBackdropPath()
                  , true);
        } else if (media
                .getDirectTrailer() != null
                && !media
                .getDirectTrailer().isEmpty()) {
          self.playTrailer(media
                          .getDirectTrailer(),
                  media
                          .getTitle(),
                  media
                          .getBackdropPath()
                  , false);
        } else {
          DialogUtils.showNoTrailerDialog(self);
        }
        // The rest of the screen is filled whichever trailer branch ran, including when the
        // no-trailer dialog was shown.
        self.loadBackdrop(media
                .getPosterPath());

        String movieTitle = media
                .getTitle();

        self
                .binding.textTitle
                .setText(movieTitle);
        self
                .setGenres(media
                .getGenres());

        String movieTxt = media
                .getOverview();
        self
                .binding.textOverview.setText(movieTxt);
        AppUtils.loadNativeAd(self, self
                .binding.adContainer,  null);

        AppUtils.loadBannerAd(self, self
                .binding.bannerContainer);

        self
                .setupActions(media);

        return;
      }
      case 12: {
        DownloadScreen.EpisodeHolder self = (DownloadScreen.EpisodeHolder) t;

        DownloadProgress update = (DownloadProgress) v;

        ProgressViews views2 = self.views;
        if (update != null) {
          // Progress is shown only for a non-null update with a position whose episode id matches
          // this holder's (compared as strings) and whose device id matches this device.
          if (update
                  .getPosition() != null) {
            if (self
                    .screen.mediaModel.getMedia().getEpisodeId() != null
                    && self
                    .screen.mediaModel
                    .getMedia().getEpisodeId().toString().equals(update
                    .getEpisodeId()) && update
                    .getDeviceId().equals(
                            AppUtils.getDeviceId(self
                                    .screen.context))) {
              // Percentage of position over duration, e.g. position 30 and duration 120 give 25.0
              // and a bar at 25. A zero duration makes the double division Infinity, or NaN when
              // the position is also 0, which the int cast turns into Integer.MAX_VALUE or 0.
              double progress = (update
                      .getPosition().intValue() * 100.0) / update
                      .getDuration().intValue();

              views2.progressLayout.setVisibility(View.VISIBLE);
              views2.progressBar.setProgress((int) progress);
              String downloadedBytes = AppUtils.formatProgress(androidx.appcompat.widget.DownloadSizes.totalBytes(update, update.getDuration()), true);

              views2.remainingText.setText(downloadedBytes);
              views2.remainingText.setVisibility(View.VISIBLE);
              return;
            }
          }
        }
        // Every non-matching case hides only the remaining-bytes text; the progress layout and bar
        // keep whatever they last showed.
        views2.remainingText.setVisibility(View.GONE);
        return;
      }
      // Kinds 13 to 25 and the default each cast the target to its class and hand it, with the
      // value (left uncast for kind 23), to a static method on that same class; nothing else
      // happens here.
      case 13:
        StepUpChallengeFragment.p((StepUpChallengeFragment) t, (Result) v);
        return;
      case 14:
        PayPalAddressBookInfoView.g((PayPalAddressBookInfoView) t, (List) v);
        return;
      case 15:
        PayPalNewShippingAddressSearchView.c((PayPalNewShippingAddressSearchView) t, (AddressAutoCompletePlaceIdResponse) v);
        return;
      case 16:
        PayPalBillingAgreementsTextView.e((PayPalBillingAgreementsTextView) t, (Boolean) v);
        return;
      case 17:
        PayPalCurrencyConversionView.b((PayPalCurrencyConversionView) t, (Boolean) v);
        return;
      case 18:
        PayPalHomeBodyContainer.d((PayPalHomeBodyContainer) t, (Boolean) v);
        return;
      case 19:
        ShippingView.a((ShippingView) t, (Boolean) v);
        return;
      case 20:
        AvailablePpBalanceView.c((AvailablePpBalanceView) t, (Boolean) v);
        return;
      case 21:
        HomeFragment.p((HomeFragment) t, (ThreeDSTopBanner) v);
        return;
      case 22:
        PayPalShippingMethodsInfoView.a((PayPalShippingMethodsInfoView) t, (ShippingMethods) v);
        return;
      case 23:
        SingleLiveEvent.b((SingleLiveEvent) t, v);
        return;
      case 24:
        PaymentSession.b((PaymentSession) t, (PaymentSessionViewModel.FetchCustomerResult) v);
        return;
      case 25:
        GooglePayLauncherActivity.n((GooglePayLauncherActivity) t, (GooglePayLauncher.Result) v);
        return;
      // Reached by any kind outside 0 to 25, so the target must then be a PaymentSheetActivity.
      default:
        PaymentSheetActivity.F((PaymentSheetActivity) t, (BaseSheetViewModel.Event) v);
        return;
    }
  }
}
