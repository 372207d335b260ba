/*
 * Routes LiveData change events to many different screens and views, with the integer kind fixed
 * at construction choosing which branch of onChanged runs and what types the stored target and
 * each delivered value are cast to. Most branches are thin: they cast and pass the value to a
 * static method of the target's class or to an adapter's differ. The cast-details and
 * movie-details branches instead bind a whole screen, attach click listeners, start RxJava Singles
 * on the io scheduler with results delivered on the Android main thread into view-model
 * MutableLiveData, and then observe that LiveData with further observer objects. A target, or a
 * non-null value, whose type does not match the kind fails with ClassCastException when a change
 * arrives.
 */
package app.observers;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listeners.ActionClickListener;
import app.listeners.ActivityObserver;
import app.listeners.ClickHandler;
import app.listeners.ClickRouter;
import app.listeners.CreditsObserver;
import app.listeners.DispatchClickListener;
import app.listeners.DispatchObserver;
import app.listeners.MediaActionListener;
import app.listeners.MultiClickListener;
import app.listeners.SwitchObserver;

import caching.CacheStrategy;

import callbacks.ErrorConsumer;
import callbacks.ErrorHandler;
import callbacks.LiveDataForwarder;
import callbacks.ValueConsumer;

import clicks.ActivityClickHandler;
import clicks.ItemClickHandler;

import com.applovin.exoplayer2.a.j0_2;
import com.applovin.exoplayer2.a.p0_2;
import com.applovin.exoplayer2.MessageOkListener;
import com.sylario.R;
import com.sylario.ui.casts.CastDetailsActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.settings.SettingsActivity;
import com.sylario.ui.splash.SplashActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;
import com.sylario.ui.viewmodels.LoginViewModel;
import com.sylario.ui.viewmodels.MovieDetailViewModel;
import com.google.android.exoplayer2.BasePlayer;
import com.paypal.android.platform.authsdk.authcommon.ui.webview.WebViewFragment;
import com.paypal.pyplcheckout.ui.feature.addcard.view.customview.PayPalAddCardNoFIHeader;
import com.paypal.pyplcheckout.ui.feature.addcard.viewmodel.AddCardLoadingState;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.AddressFieldLabels;
import com.paypal.pyplcheckout.ui.feature.addressbook.view.customviews.PayPalNewShippingAddressReviewView;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsTermsFooterLink;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsToggle;
import com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel.BaTermsFooterState;
import com.paypal.pyplcheckout.ui.feature.conversionrate.customviews.PayPalConversionRateInfoView;
import com.paypal.pyplcheckout.ui.feature.home.activities.PYPLHomeActivity;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalContinueButton;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalCurrencyConversionView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalExpandedCartDetails;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalSnappingRecyclerView;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalTopBannerView;
import com.paypal.pyplcheckout.ui.feature.home.fragments.HomeFragment;
import com.stripe.android.paymentsheet.PaymentOptionResult;
import com.stripe.android.paymentsheet.PaymentOptionsActivity;
import com.stripe.android.paymentsheet.paymentdatacollection.ComposeFormDataCollectionFragment;

import credits.DetailsAdapter;

import repository.MediaRepository;

import alerts.MessageDialog;

import app.home.CommentsFragment;
import fragments.CommentsObserver;

import imaging.ImageLoader;

import java.text.ParseException;
import java.util.List;
import java.util.Objects;

import listing.DetailsObserver;
import listing.GridUpdater;
import listing.ListUpdater;
import listing.LiveDataTransform;
import listing.ResultUpdater;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import model.cast.CastMember;
import model.cast.Credits;
import genres.GenreItem;
import model.lists.MediaResponse;
import app.media.MediaItem;
import app.model.MovieInfo;
import responses.CommentsResponse;
import app.progress.DownloadProgress;
import favorites.FavoriteResult;

import w4.ListData;

import playback.PlayerData;

import io.reactivex.rxjava3.core.Single;

import io.reactivex.rxjava3.schedulers.Schedulers;

import scroll.ScrollListener;

import streaming.StreamingAdapter;

import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;

import tasks.DelayedTask;

import transitions.ImageTransitions;

import app.util.AppUtils;
import utils.DividerDecoration;

/**
 * Kinds 0 through 22 each have their own case; any other kind falls to the default branch. One
 * instance serves one pairing of kind and target, so the same target type can be observed for
 * different purposes only by building instances with different kinds.
 */
public final class ObserverDispatcher implements Observer {

    /**
     * Chooses the case in onChanged; being final, an instance never changes which branch it runs.
     */
    public final int kind;
    /**
     * The object the chosen case acts on; each case casts it to one concrete activity, fragment,
     * view or updater type, so it must be of the type expected by the case for kind.
     */
    public final Object target;

    /**
     * Takes the target first and the kind second, unlike several listener constructors called
     * below, which take an int first.
     */
    public ObserverDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * LiveData calls this with each new value while the owner is active and delivers on the main
     * thread, so the view updates here need no thread switch. Only cases 2 and 6 test value for
     * null; cases 0, 4, 5 and 8 call methods on it and throw NullPointerException on null.
     */
    @Override
    public final void onChanged(Object value) {
                // Case order in the source does not affect matching: Java selects by value, and
                // the default branch, though placed among the cases, only runs for kinds outside 0
                // to 22.
                switch (kind) {

                        // Fills the cast-details screen from one CastMember, sets up a horizontal
                        // filmography list fed by a switchMap over the cast id, and starts a
                        // credits request whose result lands in the view model's castCredits.
                        case 0: {
                        CastDetailsActivity castDetailsActivity = (CastDetailsActivity) target;
                        CastMember castMember = (CastMember) value;
                        int i = CastDetailsActivity.DEFAULT_FLAG;
                        castDetailsActivity.getClass();
                        String name_cast = castMember.getName();

                        castDetailsActivity.binding.castName.setText(name_cast);

                        String image_cast = castMember.getProfilePath();
                        AppUtils.loadImage(castDetailsActivity, castDetailsActivity.binding.castImage, image_cast);
                        String description_cast = castMember.getBiography();
                        String date_cast = castMember.getBirthday();
                        int gender = castMember.getGender();
                        castDetailsActivity.binding.castBiography.setText(description_cast);
                        // Gender 1 shows "Actress"; every other value, including 0 or any unknown
                        // code, shows "Actor".
                        if (gender == 1) {
                            castDetailsActivity.binding.castGender.setText("Actress");
                        } else {
                            castDetailsActivity.binding.castGender.setText("Actor");
                        }
                        castDetailsActivity.binding.castBirthday.setText(date_cast);
                        int id = castMember.getId();

                        // A new adapter is built each time this case runs, set on the list and
                        // also passed to the DispatchObserver below, so that observer fills the
                        // same adapter the list displays.
                        FilmographyAdapter detailsAdapter = new FilmographyAdapter(castDetailsActivity);
                        castDetailsActivity.binding.filmographyList.setHasFixedSize(true);
                        castDetailsActivity.binding.filmographyList.setNestedScrollingEnabled(false);
                        castDetailsActivity.binding.filmographyList.setLayoutManager(new LinearLayoutManager(castDetailsActivity, RecyclerView.HORIZONTAL, false));
                        castDetailsActivity.binding.filmographyList.addItemDecoration(new DividerDecoration(1, AppUtils.dpToPx(castDetailsActivity, 0)));
                        castDetailsActivity.binding.filmographyList.setAdapter(detailsAdapter);
                        // The id is written to castId before the switchMap is built; when the
                        // result is observed, switchMap receives the current castId and runs the
                        // transform for it, so the filmography load starts without another
                        // setValue.
                        castDetailsActivity.viewModel.castId.setValue(String.valueOf(id));

                        MovieDetailViewModel filmographyViewModel = castDetailsActivity.viewModel;
                        LiveData<ListData> data = Transformations.switchMap(filmographyViewModel.castId, new LiveDataTransform(filmographyViewModel, 1));

                        data.observe(castDetailsActivity, new DispatchObserver(1, castDetailsActivity, detailsAdapter));
                        int id1 = castMember.getId();
                        MovieDetailViewModel creditsViewModel = castDetailsActivity.viewModel;
                        MediaRepository repository = creditsViewModel.repository;
                        // The credits Single does its network work on the io scheduler and
                        // delivers on the main thread, so LiveDataForwarder can set castCredits
                        // there and the observer on that LiveData may touch views.
                        Single creditsSource = repository.apiService.getCastCredits(id1, repository.settingsManager.getSettings().getApiKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        MutableLiveData<Credits> castCredits = creditsViewModel.castCredits;
                        // Throws NullPointerException right here if the view model has no
                        // castCredits LiveData, before any request is subscribed.
                        Objects.requireNonNull(castCredits);
                        LiveDataForwarder onCredits = new LiveDataForwarder(castCredits, 3);
                        ErrorHandler onCreditsError = new ErrorHandler(creditsViewModel, 1);
                        // ConsumerSingleObserver passes the success value to onCredits or the
                        // error to onCreditsError; it is also a Disposable, which is why it is
                        // added to the view model's disposables after subscribing.
                        ConsumerSingleObserver creditsObserver = new ConsumerSingleObserver<>(onCredits, onCreditsError);
                        creditsSource.subscribe(creditsObserver);
                        creditsViewModel.disposables.add(creditsObserver);
                        // Registered after subscribing; because the result is posted to the main
                        // thread, which is busy running this method, it cannot arrive before this
                        // observer exists, and any value already held by castCredits is delivered
                        // to the new observer at once.
                        castDetailsActivity.viewModel.castCredits.observe(castDetailsActivity, new CreditsObserver(castDetailsActivity, 2));

                        int view = castMember.getViews();
                        // "%s%s" joins the views label and the formatted count with no separator,
                        // so any spacing has to come from the string resource itself.
                        castDetailsActivity.binding.castViews.setText(String.format("%s%s", castDetailsActivity.getString(R.string.views), AppUtils.formatCount(view)));

                        break;
                    }


                            // Passes the Boolean unchanged to a static method of the home
                            // activity; nothing is checked here, so a null value is passed through
                            // too.
                            case 15: {
                            PYPLHomeActivity homeActivity = (PYPLHomeActivity) this.target;
                            Boolean visible = (Boolean) value;
                            PYPLHomeActivity.q(homeActivity, visible);

                        break;}


                            // Binds the movie-details screen from one MediaItem: header, texts and
                            // ratings, cast list by source setting, optional status request, ads,
                            // click listeners, favorite and download state, and a delayed task at
                            // the end.
                            case 4: {
                            MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target;
                            MediaItem mediaItem = (MediaItem) value;
                            int i = MovieDetailsActivity.DEFAULT_FLAG;
                            movieDetailsActivity.getClass();
                            // The MovieInfo keeps the id, tmdb id, poster path and title, with an
                            // empty string in the last slot, and is stored on the activity.
                            MovieInfo movieInfo = new MovieInfo(mediaItem.getId(),
                                    mediaItem.getTmdbId(),
                                    mediaItem.getPosterPath(),
                                    mediaItem.getTitle(), "");
                            movieDetailsActivity.mediaInfo = movieInfo;
                            List<GenreItem> genreItemList = mediaItem.getGenres();
                            // Each pass overwrites mediaGenre, so it ends as the last genre's
                            // name; an empty list leaves the previous value in place, and a null
                            // list throws NullPointerException.
                            for (GenreItem g : genreItemList) {
                                movieDetailsActivity.mediaGenre = g.getName();
                            }

                            String linkImage = mediaItem.getBackdropPath();
                            // The backdrop is loaded as a bitmap, center-cropped, shows a color
                            // placeholder until it arrives and cross-fades in, using the
                            // application context instead of the activity.
                            ImageLoader.with(movieDetailsActivity.getApplicationContext())
                                    .asBitmap()
                                    .load(linkImage)
                                    .centerCrop()
                                    .placeholder(R.color.fragment_content_detail_overlay_end)
                                    .cacheStrategy(CacheStrategy.DEFAULT).transition(ImageTransitions.crossFade())
                                    .into(movieDetailsActivity.binding.backdropImage);
                            String label = mediaItem.getTitle();
                            movieDetailsActivity.binding.titleText.setText(label);

                            // A ParseException from the release date is printed and swallowed, so
                            // an unparsable date does not stop the rest of the screen from
                            // binding.
                            try {
                                movieDetailsActivity.loadReleaseDate(mediaItem.getReleaseDate());
                            } catch (ParseException e1) {
                                e1.printStackTrace();
                            }
                            String description = mediaItem.getOverview();
                            movieDetailsActivity.binding.overviewText.setText(description);
                            List<GenreItem> genreItems = mediaItem.getGenres();
                            // As with mediaGenre above, each pass replaces the text, so genreText
                            // shows only the last genre's name.
                            for (GenreItem genreItem : genreItems) {
                                String genre = genreItem.getName();
                                movieDetailsActivity.binding.genreText.setText(genre);
                            }
                            // finishAffinity asks to finish this activity and those below it with
                            // the same affinity, but the method does not return here, so the rest
                            // of the case still runs.
                            if (!movieDetailsActivity.verified) {
                                movieDetailsActivity.finishAffinity();
                            }
                            movieDetailsActivity.binding.backButton.setOnClickListener(new ActivityClickHandler(movieDetailsActivity, 4));
                            movieDetailsActivity.movieDetailViewModel.movieDetails.observe(movieDetailsActivity, new ActivityObserver(movieDetailsActivity, 4));
                            // The null check comes first, so a missing cast-source setting takes
                            // the else branch instead of throwing from equals.
                            if (movieDetailsActivity.settingsManager.getSettings().getCastSource() != null && movieDetailsActivity.settingsManager.getSettings().getCastSource().equals("IMDB")) {
                                // When the source setting matches but the tmdb id is null, neither
                                // branch runs, so no cast adapter is created on this path.
                                if (mediaItem.getTmdbId() != null) {
                                    movieDetailsActivity.castAdapter = new DetailsAdapter(movieDetailsActivity.settingsManager, movieDetailsActivity, false);
                                    MovieDetailViewModel movieDetailViewModel = movieDetailsActivity.movieDetailViewModel;
                                    // parseInt throws NumberFormatException if the tmdb id is not
                                    // a plain decimal integer.
                                    int id_imdb = Integer.parseInt(mediaItem.getTmdbId());
                                    MediaRepository creditsRepository = movieDetailViewModel.repository;
                                    Single creditsSource = creditsRepository.apiService.getMovieCredits(id_imdb, creditsRepository.settingsManager.getSettings().getApiKey()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                                    MutableLiveData<Credits> movieCredits = movieDetailViewModel.movieCredits;
                                    Objects.requireNonNull(movieCredits);
                                    // Same pattern as the cast credits request: a success consumer
                                    // feeding movieCredits, an error consumer, a
                                    // ConsumerSingleObserver added to disposables, then
                                    // movieCredits observed for the result.
                                    com.applovin.exoplayer2.a.d_2 onCredits = new com.applovin.exoplayer2.a.d_2(movieCredits, 17);
                                    j0_2 onCreditsError = new j0_2(movieDetailViewModel, 12);
                                    ConsumerSingleObserver creditsObserver = new ConsumerSingleObserver<>(onCredits, onCreditsError);
                                    creditsSource.subscribe(creditsObserver);
                                    movieDetailViewModel.disposables.add(creditsObserver);
                                    movieDetailsActivity.movieDetailViewModel.movieCredits.observe(movieDetailsActivity, new DetailsObserver(movieDetailsActivity, 4));
                                }

                            } else {
                                // Otherwise the cast comes straight from the MediaItem and the
                                // adapter is attached to castList at once, with no request.
                                movieDetailsActivity.castAdapter = new DetailsAdapter(movieDetailsActivity.settingsManager, movieDetailsActivity, true);
                                movieDetailsActivity.castAdapter.setItems(mediaItem.getCast());
                                movieDetailsActivity.binding.castList.setAdapter(movieDetailsActivity.castAdapter);
                            }
                            float rating_movie = mediaItem.getVoteAverage();
                            // The vote average is halved for the rating bar, so 8.4 shows as 4.2
                            // there, while ratingText below shows the unhalved 8.4.
                            movieDetailsActivity.binding.ratingBar.setRating(rating_movie / 2);
                            String vote_count = mediaItem.getViews();
                            // The views value arrives as a String; parseInt throws
                            // NumberFormatException for text that is not a plain integer, such as
                            // "1,200" or an empty string.
                            movieDetailsActivity.binding.viewsText.setText(movieDetailsActivity.getString(R.string.views) + AppUtils.formatCount(Integer.parseInt(vote_count)));
                            movieDetailsActivity.loadMediaExtras(mediaItem.getId());
                            movieDetailsActivity.binding.playButton.setOnClickListener(new ActionClickListener(6, movieDetailsActivity, mediaItem));
                            float rating_imdb = mediaItem.getVoteAverage();
                            movieDetailsActivity.binding.ratingText.setText(String.valueOf(rating_imdb));
                            movieDetailsActivity.binding.downloadButton.setOnClickListener(new MultiClickListener(4, movieDetailsActivity, mediaItem));

                            // The status request runs only when enableStatus is exactly 1; any
                            // other value, including 0, hides the status layout instead.
                            if (movieDetailsActivity.settingsManager.getSettings().getEnableStatus() == 1) {
                                movieDetailsActivity.repository.statusService.getMovieStatus(Integer.parseInt(mediaItem.getId()),
                                                movieDetailsActivity.settingsManager.getSettings().apiToken)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new MovieDetailsActivity.MovieDetailsObserver(movieDetailsActivity));
                            } else {
                                movieDetailsActivity.binding.statusLayout.setVisibility(View.GONE);
                            }
                            int NetworkFlag = p0_2.a(movieDetailsActivity.accessMode);

                            // A result of 1 hides all three ad containers; any other value runs
                            // both ad setup calls.
                            if (NetworkFlag != 1) {
                                AppUtils.setupAds(movieDetailsActivity.settingsManager, movieDetailsActivity, movieDetailsActivity.adsLauncher);
                                AppUtils.setupAdViews(movieDetailsActivity.settingsManager, movieDetailsActivity, movieDetailsActivity.binding, null, null, null);
                            } else {

                                movieDetailsActivity.binding.adsContainer.setVisibility(View.GONE);
                                movieDetailsActivity.binding.bannerContainer.setVisibility(View.GONE);
                                movieDetailsActivity.binding.adsSpacer.setVisibility(View.GONE);
                            }
                            // Premium 1 shows the badge; every other value hides it.
                            if (mediaItem.getPremium() == 1) {
                                movieDetailsActivity.binding.premiumBadge.setVisibility(View.VISIBLE);
                            } else {
                                movieDetailsActivity.binding.premiumBadge.setVisibility(View.GONE);
                            }

                            movieDetailsActivity.binding.scrollView.getViewTreeObserver().addOnScrollChangedListener(new ScrollListener(movieDetailsActivity, mediaItem));
                            AppUtils.setupToolbar(movieDetailsActivity, movieDetailsActivity.binding.toolbar, movieDetailsActivity.binding.appBar);
                            int trailerEnable = movieDetailsActivity.settingsManager.getSettings().getEnableTrailer();

                            // With trailers disabled only the icon changes; the trailer click
                            // listener on the next line is still attached.
                            if (trailerEnable == 0) {
                                movieDetailsActivity.binding.trailerIcon.setImageResource(R.drawable.ic_notavailable);
                            }
                            movieDetailsActivity.binding.trailerButton.setOnClickListener(new app.observers.ClickHandler(8, movieDetailsActivity, mediaItem));
                            movieDetailsActivity.binding.shareButton.setOnClickListener(new DispatchClickListener(9, movieDetailsActivity, mediaItem));
                            movieDetailsActivity.binding.favoriteButton.setOnClickListener(new ClickRouter(7, movieDetailsActivity, mediaItem));
                            movieDetailsActivity.binding.reportButton.setOnClickListener(new MediaActionListener(10, movieDetailsActivity, mediaItem));
                            movieDetailsActivity.binding.optionsButton.setOnClickListener(new DialogActionListener(7, movieDetailsActivity, mediaItem));
                            // The remote favorite check needs both syncFavorites equal to 1 and a
                            // non-null auth token; otherwise the local favorites table decides the
                            // icon directly.
                            if (movieDetailsActivity.settingsManager.getSettings().getSyncFavorites() == 1 && movieDetailsActivity.authManager.getAuth().getToken() != null) {
                                LoginViewModel loginViewModel = movieDetailsActivity.loginViewModel;
                                String id = mediaItem.getId();
                                // The result reaches favoriteResult through ValueConsumer and
                                // errors go to ErrorConsumer; SwitchObserver then reacts to
                                // favoriteResult on the activity.
                                Single favoriteSource = loginViewModel.authRepository.api.checkFavorite(id).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                                MutableLiveData<FavoriteResult> favoriteResult = loginViewModel.favoriteResult;
                                Objects.requireNonNull(favoriteResult);
                                ValueConsumer onFavorite = new ValueConsumer(favoriteResult, 3);
                                ErrorConsumer onFavoriteError = new ErrorConsumer(loginViewModel, 1);
                                ConsumerSingleObserver favoriteObserver = new ConsumerSingleObserver<>(onFavorite, onFavoriteError);
                                favoriteSource.subscribe(favoriteObserver);
                                loginViewModel.disposables.add(favoriteObserver);
                                movieDetailsActivity.loginViewModel.favoriteResult.observe(movieDetailsActivity, new SwitchObserver(movieDetailsActivity, 6));

                            } else {
                                // The local lookup uses the numeric id, so an id that does not
                                // parse as an integer throws NumberFormatException here.
                                if (movieDetailsActivity.repository.favoritesDao.isFavorite(Integer.parseInt(mediaItem.getId()))) {
                                    movieDetailsActivity.binding.favoriteIcon.setImageResource(R.drawable.ic_in_favorite);
                                } else {
                                    movieDetailsActivity.binding.favoriteIcon.setImageResource(R.drawable.add_from_queue);
                                }
                            }

                            // The offline button is shown and given its listener only when the
                            // downloads table has this id; otherwise it is hidden.
                            if (movieDetailsActivity.repository.downloadsDao.isDownloaded(Integer.parseInt(mediaItem.getId()))) {
                                movieDetailsActivity.binding.offlineButton.setVisibility(View.VISIBLE);
                                movieDetailsActivity.binding.offlineButton.setOnClickListener(new ItemClickHandler(movieDetailsActivity, 6));

                            } else {
                                movieDetailsActivity.binding.offlineButton.setVisibility(View.GONE);
                            }
                            movieDetailsActivity.binding.commentsButton.setOnClickListener(new ClickHandler(6, movieDetailsActivity, mediaItem));
                            if (movieDetailsActivity.binding != null) {
                                // Posts the DelayedTask to the main looper to run 200 ms later,
                                // after all the bindings above are in place.
                                new Handler(Looper.getMainLooper()).postDelayed(new DelayedTask(movieDetailsActivity, 4), 200);
                            }
                        break;}

                            // Passes the AddressFieldLabels value unchanged to a static method of
                            // the address review view.
                            case 11: {
                            PayPalNewShippingAddressReviewView payPalNewShippingAddressReviewView = (PayPalNewShippingAddressReviewView) this.target;
                            AddressFieldLabels addressFieldLabels = (AddressFieldLabels) value;
                            PayPalNewShippingAddressReviewView.g(payPalNewShippingAddressReviewView, addressFieldLabels);

                        break;}

                            // Reuses the fragment's existing adapter: swaps in the new item list
                            // and the current activity, notifies it, then attaches it and the
                            // empty view to the grid.
                            case 5: {
                            CommentsFragment commentsFragment = (CommentsFragment) this.target;
                            MediaResponse mediaResponse = (MediaResponse) value;
                            CommentsObserver commentsObserver = commentsFragment.adapter;
                            List<MediaItem> comments = mediaResponse.getItems();
                            // requireActivity throws IllegalStateException if the fragment is not
                            // attached, before the adapter is changed.
                            FragmentActivity activity = commentsFragment.requireActivity();
                            commentsObserver.items = comments;
                            commentsObserver.activity = activity;
                            commentsObserver.notifyDataSetChanged();
                            commentsFragment.binding.mediaGrid.setAdapter(commentsFragment.adapter);
                            commentsFragment.binding.mediaGrid.setEmptyView(commentsFragment.binding.emptyView);

                        break;}

                            // Passes the Boolean unchanged to a static method of the home
                            // fragment.
                            case 21: {
                            HomeFragment homeFragment = (HomeFragment) this.target;
                            Boolean visible = (Boolean) value;
                            HomeFragment.o(homeFragment, visible);

                        break;}


                            // Calls the player's g method with the stored position when the
                            // progress record matches the current media, and with 0L in every
                            // other non-null case; a null record makes no call at all.
                            case 6: {
                            EasyPlexMainPlayer easyPlexMainPlayer = (EasyPlexMainPlayer) target;
                            DownloadProgress downloadProgress = (DownloadProgress) value;
                            int i = EasyPlexMainPlayer.DEFAULT_FLAG;
                            easyPlexMainPlayer.getClass();
                            if (downloadProgress != null) {
                                if (downloadProgress.getMediaId() != null) {
                                    // Both the media id and the media type must match; a record
                                    // with the same id but a different type still gets 0L.
                                    if (downloadProgress.getMediaId().equals(((PlayerData) easyPlexMainPlayer.getPlayerController()).getMediaId()) && AppUtils.getMediaType(easyPlexMainPlayer).equals(downloadProgress.getMediaType())) {
                                        // Negative stored positions are replaced by 0L; for
                                        // example a position of -1 gives 0L and 45000 is passed as
                                        // 45000.
                                        if (downloadProgress.getPosition() < 0) {
                                            ((BasePlayer) easyPlexMainPlayer.player).g(0L);
                                        } else {
                                            long position = downloadProgress.getPosition();
                                            ((BasePlayer) easyPlexMainPlayer.player).g(position);
                                        }
                                    } else {
                                        ((BasePlayer) easyPlexMainPlayer.player).g(0L);
                                    }

                                } else {
                                    ((BasePlayer) easyPlexMainPlayer.player).g(0L);
                                }
                            }

                        break;}

                            // Passes the Boolean unchanged to a static method of the expanded cart
                            // details view.
                            case 18: {
                            PayPalExpandedCartDetails payPalExpandedCartDetails = (PayPalExpandedCartDetails) this.target;
                            Boolean visible = (Boolean) value;
                            PayPalExpandedCartDetails.j(payPalExpandedCartDetails, visible);

                        break;}


                            // Passes the Boolean unchanged to a static method of the top banner
                            // view.
                            case 20: {
                            PayPalTopBannerView payPalTopBannerView = (PayPalTopBannerView) this.target;
                            Boolean visible = (Boolean) value;
                            PayPalTopBannerView.f(payPalTopBannerView, visible);

                        break;}


                            // Passes the rate text unchanged to a static method of the conversion
                            // rate view.
                            case 14: {
                            PayPalConversionRateInfoView payPalConversionRateInfoView = (PayPalConversionRateInfoView) this.target;
                            String rateText = (String) value;
                            PayPalConversionRateInfoView.d(payPalConversionRateInfoView, rateText);

                        break;}

                            // Passes the footer state unchanged to a static method of the terms
                            // footer link view.
                            case 12: {
                            PayPalBillingAgreementsTermsFooterLink payPalBillingAgreementsTermsFooterLink = (PayPalBillingAgreementsTermsFooterLink) this.target;
                            BaTermsFooterState footerState = (BaTermsFooterState) value;
                            PayPalBillingAgreementsTermsFooterLink.a(payPalBillingAgreementsTermsFooterLink, footerState);

                        break;}


                            // Builds a new adapter from the response items, attaches it to a
                            // horizontal related list, and shows the empty text when there are no
                            // items.
                            case 8: {
                            StreamingetailsActivity streamingetailsActivity = (StreamingetailsActivity) this.target;
                            CommentsResponse commentsResponse = (CommentsResponse) value;
                            int i = StreamingetailsActivity.DEFAULT_FLAG;
                            streamingetailsActivity.getClass();
                            StreamingAdapter streamingAdapter = new StreamingAdapter();
                            // getString returns prefDefault when the key is absent, so a missing
                            // entry counts the same as one still holding the default;
                            // finishAffinity is then requested, but the case goes on to bind the
                            // list.
                            if (streamingetailsActivity.sharedPreferences.getString(streamingetailsActivity.prefKey, streamingetailsActivity.prefDefault).equals(streamingetailsActivity.prefDefault)) {
                                streamingetailsActivity.finishAffinity();
                            }
                            streamingAdapter.items = commentsResponse.getItems();
                            streamingAdapter.context = streamingetailsActivity;
                            streamingAdapter.notifyDataSetChanged();
                            streamingetailsActivity.binding.relatedList.setAdapter(streamingAdapter);
                            streamingetailsActivity.binding.relatedList.setHasFixedSize(true);
                            streamingetailsActivity.binding.relatedList.setNestedScrollingEnabled(false);
                            streamingetailsActivity.binding.relatedList.setLayoutManager(new LinearLayoutManager(streamingetailsActivity, RecyclerView.HORIZONTAL, false));
                            streamingetailsActivity.binding.relatedList.addItemDecoration(new DividerDecoration(1, AppUtils.dpToPx(streamingetailsActivity, 0)));
                            // The count is read after items are set, so an empty response shows
                            // emptyText and any item hides it.
                            if (streamingAdapter.getItemCount() == 0) {
                                streamingetailsActivity.binding.emptyText.setVisibility(View.VISIBLE);
                            } else {
                                streamingetailsActivity.binding.emptyText.setVisibility(View.GONE);

                            }

                        break;}

                            // Hands the list to the adapter's differ without a null check, so a
                            // null value is passed on as well.
                            case 3: {
                            GridUpdater gridUpdater = (GridUpdater) this.target;
                            ListData listData = (ListData) value;
                            gridUpdater.adapter.differ.submitList(listData);

                        break;}


                            // Passes the Boolean unchanged to a static method of the continue
                            // button view.
                            case 16: {
                            PayPalContinueButton payPalContinueButton = (PayPalContinueButton) this.target;
                            Boolean visible = (Boolean) value;
                            PayPalContinueButton.f(payPalContinueButton, visible);

                        break;}


                            // Same as cases 1 and 3, except that a null list is skipped and the
                            // adapter keeps its current items.
                            case 2: {
                            ResultUpdater resultUpdater = (ResultUpdater) this.target;
                            ListData listData = (ListData) value;
                            if (listData != null) {
                                resultUpdater.adapter.differ.submitList(listData);
                            } else {
                                resultUpdater.getClass();
                            }

                        break;}

                            // Passes the Boolean unchanged to a static method of the web view
                            // fragment.
                            case 9: {
                            WebViewFragment webViewFragment = (WebViewFragment) this.target;
                            Boolean visible = (Boolean) value;
                            WebViewFragment.n(webViewFragment, visible);

                        break;}

                            // Passes the checked state unchanged to a static method of the toggle
                            // view.
                            case 13: {
                            PayPalBillingAgreementsToggle payPalBillingAgreementsToggle = (PayPalBillingAgreementsToggle) this.target;
                            Boolean checked = (Boolean) value;
                            PayPalBillingAgreementsToggle.b(payPalBillingAgreementsToggle, checked);

                        break;}

                            // Passes the payment option result unchanged to a static method of the
                            // payment options activity.
                            case 22: {
                            PaymentOptionsActivity paymentOptionsActivity = (PaymentOptionsActivity) this.target;
                            PaymentOptionResult paymentOptionResult = (PaymentOptionResult) value;
                            PaymentOptionsActivity.D(paymentOptionsActivity, paymentOptionResult);

                        break;}

                            // Runs for any kind outside 0 to 22, such as 23 or -1; the target must
                            // be the form data collection fragment and the value a Boolean.
                            default: {
                            ComposeFormDataCollectionFragment formFragment = (ComposeFormDataCollectionFragment) this.target;
                            ComposeFormDataCollectionFragment.m(formFragment, (Boolean) value);

                        break;}

                            // Passes the Boolean unchanged to a static method of the snapping list
                            // view.
                            case 19: {
                            PayPalSnappingRecyclerView payPalSnappingRecyclerView = (PayPalSnappingRecyclerView) this.target;
                            Boolean visible = (Boolean) value;
                            PayPalSnappingRecyclerView.g(payPalSnappingRecyclerView, visible);

                        break;}

                            // Hands the list to the adapter's differ through the ListUpdater's
                            // adapter, without a null check.
                            case 1: {
                            ListUpdater listUpdater = (ListUpdater) this.target;
                            ListData listData = (ListData) value;
                            listUpdater.adapter.differ.submitList(listData);

                        break;}


                            // The value is cast but never read, so any delivery, whatever it
                            // holds, shows the ended-subscription message, starts the splash
                            // screen and finishes settings.
                            case 7: {
                            SettingsActivity settingsActivity = (SettingsActivity) this.target;
                            app.subscription.PaymentMethod2 mediaResponse = (app.subscription.PaymentMethod2) value;
                            int i = SettingsActivity.DEFAULT_FLAG;
                            settingsActivity.getClass();
                            // Only API level 25 (N_MR1) gets the dialog with an OK listener; every
                            // other level gets a short toast with the same text.
                            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
                                MessageDialog dialog = MessageDialog.create(settingsActivity, "You Subscription has ended !");
                                dialog.setListener(new MessageOkListener(10));
                                dialog.show();
                            } else {
                                Toast.makeText(settingsActivity, "You Subscription has ended !", Toast.LENGTH_SHORT).show();
                            }
                            // The splash activity is started before finish, so the task is not
                            // left without an activity once settings closes.
                            settingsActivity.startActivity(new Intent(settingsActivity, SplashActivity.class));
                            settingsActivity.finish();

                        break;}


                            // Passes the Boolean unchanged to a static method of the currency
                            // conversion view.
                            case 17: {
                            PayPalCurrencyConversionView payPalCurrencyConversionView = (PayPalCurrencyConversionView) this.target;
                            Boolean visible = (Boolean) value;
                            PayPalCurrencyConversionView.e(payPalCurrencyConversionView, visible);

                        break;}

                            // Passes the loading state unchanged to a static method of the
                            // add-card header view.
                            case 10: {
                            PayPalAddCardNoFIHeader addCardHeader = (PayPalAddCardNoFIHeader) this.target;
                            AddCardLoadingState loadingState = (AddCardLoadingState) value;
                            PayPalAddCardNoFIHeader.a(addCardHeader, loadingState);

                        break;}
        }
    }

}
