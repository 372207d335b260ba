/*
 * Dispatches view clicks for many screens through one listener class: the integer type set at
 * construction selects a switch branch, and target and argument are cast to the objects that
 * branch needs. Branches open detail screens with the clicked MediaItem under the "movie" extra,
 * show bottom dialogs for reviews and genre lists, and start Rx requests that run on the
 * computation scheduler and deliver to main-thread subscribers. Others decide how a movie stream
 * starts or request a phone verification code. If a type's target or argument does not match that
 * branch's casts, the click fails with ClassCastException.
 */
package app.listeners;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.login.LoginActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity$Countdown;
import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.sylario.ui.settings.SettingsActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;
import com.sylario.ui.users.PhoneAuthActivity;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthOptions;
import com.google.firebase.auth.PhoneAuthProvider;
import com.paypal.pyplcheckout.ui.feature.billingagreements.view.customview.PayPalBillingAgreementsTermsFooterLink;
import com.paypal.pyplcheckout.ui.feature.billingagreements.viewmodel.BaTermsFooterState;
import com.stripe.android.stripe3ds2.views.ChallengeActivity;
import com.stripe.android.stripe3ds2.views.ThreeDS2Button;
import com.stripe.android.view.PaymentMethodsAdapter;
import com.xw.repo.BubbleSeekBar;

import app.cast.CastAdapter;
import app.cast.CastSubscriber;
import app.casters.CasterItem;
import app.dialogs.DialogHelper;
import app.dialogs.WindowHelper;
import listeners.CloseButtonListener;
import app.stream.DownloadScreen;
import app.entries.MediaEntry;
import app.media.MediaItem;
import app.player.ui.AnimeDetailsOpener;
import app.player.ui.EpisodeListAdapter;
import app.player.ui.ItemListAdapter;
import app.player.ui.SeasonAdapter;
import app.profile.ProfileAdapter;
import app.profile.ProfileMapper;
import app.streaming.StreamListAdapter;
import app.util.AppUtils;
import app.dialogs.DialogUtils;

import java.util.concurrent.TimeUnit;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Branch selector: 0 through 13 each have a case, and every other value, negative ones
     * included, falls to the default branch that forwards to PaymentMethodsAdapter.g.
     */
    public final int type;
    /**
     * Object the branch acts on, usually an activity or a view holder whose outer adapter supplies
     * the context, repository or settings.
     */
    public final Object target;
    /**
     * Per-branch data such as the clicked MediaItem, a Snackbar, a Dialog or a phone number; each
     * case casts it to its own type.
     */
    public final Object argument;

    public ClickHandler(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        int type = this.type;
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                MediaItem movie = (MediaItem) argument;
                // Reviews need a signed-in user: a null access token only shows the login-required
                // toast, and no dialog is built.
                if (activity.authManager.getAuthInfo().getAccessToken() == null) {
                    Toast.makeText(activity, activity.getText(R.string.review_require_login), Toast.LENGTH_SHORT).show();
                } else {
                    final Dialog dialog = new Dialog(activity);
                    // Feature 1 is Window.FEATURE_NO_TITLE, which has to be requested before
                    // setContentView.
                    dialog.requestWindowFeature(1);
                    dialog.setContentView(R.layout.dialog_review);
                    dialog.setCancelable(true);
                    // The params come from the dialog window; gravity 80 (Gravity.BOTTOM) and
                    // width and height -1 (MATCH_PARENT) make the dialog fill the screen anchored
                    // at the bottom, and they only reach the window through the setAttributes call
                    // after show.
                    WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, dialog.getWindow());
                    WindowHelper.applyParams(dialog, params);
                    params.gravity = 80;
                    params.width = -1;
                    params.height = -1;
                    TextView titleView = (TextView) dialog.findViewById(R.id.movietitle);
                    TextView ratingView = (TextView) dialog.findViewById(R.id.userRating);
                    final BubbleSeekBar storySeekBar = (BubbleSeekBar) dialog.findViewById(R.id.storySeekbar);
                    BubbleSeekBar charactersSeekBar = (BubbleSeekBar) dialog.findViewById(R.id.caractersSeekbar);
                    BubbleSeekBar motionSeekBar = (BubbleSeekBar) dialog.findViewById(R.id.mottionsdesginSeekbar);
                    BubbleSeekBar musicSeekBar = (BubbleSeekBar) dialog.findViewById(R.id.musicSeekbar);
                    titleView.setText(movie.getTitle());
                    // Each of the four rating bars gets its own listener, and every listener is
                    // built with the rating label and all four bars, not just the bar it is
                    // attached to.
                    storySeekBar.setOnProgressChangedListener(new ProgressLabelUpdater(ratingView, storySeekBar, charactersSeekBar, motionSeekBar, musicSeekBar));
                    charactersSeekBar.setOnProgressChangedListener(new ColorSeekListener(ratingView, storySeekBar, charactersSeekBar, motionSeekBar, musicSeekBar));
                    motionSeekBar.setOnProgressChangedListener(new ProgressSyncListener(ratingView, storySeekBar, charactersSeekBar, motionSeekBar, musicSeekBar));
                    musicSeekBar.setOnProgressChangedListener(new SeekBarLabelUpdater(ratingView, storySeekBar, charactersSeekBar, motionSeekBar, musicSeekBar));
                    final Button reportButton = (Button) dialog.findViewById(R.id.view_report);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(dialog, 0));
                    // The submit listener is handed the activity, the movie, the four bars
                    // themselves and the dialog, not the bars' current values.
                    reportButton.setOnClickListener(new ReviewSubmitClickListener(activity, movie, storySeekBar, charactersSeekBar, motionSeekBar, musicSeekBar, dialog));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                    dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseButtonListener(dialog, 0));
                    dialog.show();
                    dialog.getWindow().setAttributes(params);
                }

                return;
            }
            case 1: {
                AnimeDetailsActivity activity = (AnimeDetailsActivity) target;
                // The Snackbar is dismissed before navigating, and finish() then removes the
                // details screen from the back stack.
                Snackbar snackbar = (Snackbar) argument;
                snackbar.dismiss();
                activity.startActivity(new Intent(activity, LoginActivity.class));
                activity.finish();
                return;
            }
            case 2: {
                SeasonAdapter.SeasonViewHolder seasonViewHolder = (SeasonAdapter.SeasonViewHolder) target;
                MediaEntry entry = (MediaEntry) argument;
                SeasonAdapter outer = seasonViewHolder.outer;
                // Looks the anime up by its id converted to a string; the request runs on the
                // computation scheduler, and AnimeDetailsOpener gets the result on the main thread
                // along with the same view holder.
                outer.mediaRepository.getAnimeById(String.valueOf(entry.getAnimeId())).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new AnimeDetailsOpener(seasonViewHolder));
                return;
            }
            case 3: {
                ItemListAdapter.ItemViewHolder itemViewHolder = (ItemListAdapter.ItemViewHolder) target;
                MediaItem mediaItem = (MediaItem) argument;

                ItemListAdapter itemListAdapter = itemViewHolder.outer;
                // Series items open SerieDetailsActivity through the adapter's context, passing
                // the item under the "movie" key.
                Intent intent = new Intent(itemListAdapter.context, SerieDetailsActivity.class);
                intent.putExtra("movie", mediaItem);
                itemListAdapter.context.startActivity(intent);
                return;
            }
            case 4: {
                EpisodeListAdapter.EpisodeViewHolder episodeViewHolder = (EpisodeListAdapter.EpisodeViewHolder) target;
                MediaItem mediaItem = (MediaItem) argument;
                EpisodeListAdapter episodeListAdapter = episodeViewHolder.outer;
                // Episode-list items open MovieDetailsActivity with the same "movie" extra key
                // that the other detail screens use.
                Intent intentMovie = new Intent(episodeListAdapter.context, MovieDetailsActivity.class);
                intentMovie.putExtra("movie", mediaItem);
                episodeListAdapter.context.startActivity(intentMovie);
                return;
            }
            case 5: {
                ProfileAdapter.ProfileGenreViewHolder genreViewHolder = (ProfileAdapter.ProfileGenreViewHolder) target;
                CasterItem casterItem = (CasterItem) argument;
                ProfileAdapter profileAdapter = genreViewHolder.outer;

                Dialog dialog = new Dialog(profileAdapter.context);
                // DialogHelper.setUp receives the dialog, 1, the genre layout and false, and its
                // return value is passed as the window to newParamsWithBackground; the same
                // bottom, full-size params as the review dialog follow.
                WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                        DialogHelper.setUp(dialog, 1, R.layout.dialog_movies_by_genres, false));
                WindowHelper.applyParams(dialog, params);
                params.gravity = 80;
                params.width = -1;
                params.height = -1;
                RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_movies_genres);
                ((TextView) dialog.findViewById(R.id.movietitle)).setText(casterItem.getName());
                // The genre id is stored in the adapter's shared MutableLiveData before switchMap
                // is attached, so the switched source starts from this genre. Results go to
                // MediaListObserver type 2 with the holder and the dialog's RecyclerView, observed
                // against the context cast to BaseActivity.
                MutableLiveData<String> genreId = profileAdapter.genreId;
                genreId.setValue(String.valueOf(casterItem.getId()));
                androidx.lifecycle.Transformations.switchMap(genreId, new ProfileMapper(profileAdapter, 0))
                        .observe((BaseActivity) profileAdapter.context, new MediaListObserver(2, genreViewHolder, recyclerView));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, 7));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                return;
            }
            case 6: {
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target;
                MediaItem mediaItem = (MediaItem) argument;
                // Stream checks run in order: streaming disabled on the item, then a detected VPN
                // when settings require the check, then a null or empty video list (no-stream
                // dialog). Only after those pass does the ad and premium logic run.
                if (mediaItem.getEnableStream() != 1) {
                    Toast.makeText(movieDetailsActivity, R.string.stream_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
                } else if (movieDetailsActivity.settingsManager.getSettings().getVpnCheck() == 1 && movieDetailsActivity.vpnDetected) {
                    // With VPN checking on and a VPN found, the back button is clicked in code to
                    // leave the screen, and a toast gives the VPN message.
                    movieDetailsActivity.binding.backButton.performClick();
                    AppUtils.showToast(movieDetailsActivity.getApplicationContext(), movieDetailsActivity.getString(R.string.vpn_message));
                } else if (mediaItem.getVideos() != null && !mediaItem.getVideos().isEmpty()) {
                    // A premium item starts without ads only when p0_2.a on the auth manager
                    // returns 1; adsHelper is cancelled first.
                    if (mediaItem.getPremium() == 1 && com.applovin.exoplayer2.a.p0_2.a(movieDetailsActivity.authManager) == 1) {
                        movieDetailsActivity.adsHelper.cancel();
                        movieDetailsActivity.startStreaming(mediaItem);
                    } else if (movieDetailsActivity.settingsManager.getSettings().getWebviewAds() == 1) {
                        // Web-view ads show a non-cancelable full-screen dialog and store the
                        // started countdown on the activity; the countdown receives this dialog
                        // and the item.
                        Dialog dialog = new Dialog(movieDetailsActivity);
                        dialog.requestWindowFeature(1);
                        dialog.setContentView(R.layout.episode_webview);
                        dialog.setCancelable(false);
                        WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, dialog.getWindow());
                        WindowHelper.applyParams(dialog, params);
                        params.gravity = 80;
                        params.width = -1;
                        params.height = -1;
                        movieDetailsActivity.countDownTimer = new MovieDetailsActivity$Countdown(movieDetailsActivity, dialog, mediaItem).start();
                        dialog.show();
                        dialog.getWindow().setAttributes(params);
                    } else if (mediaItem.getForceAds() == 1) {
                        movieDetailsActivity.startStreamingWithAds(mediaItem, true);
                    } else if (movieDetailsActivity.settingsManager.getSettings().getEnableAds() != 1 || mediaItem.getPremium() == 1 || com.applovin.exoplayer2.a.p0_2.a(movieDetailsActivity.authManager) != 0) {
                        if (movieDetailsActivity.settingsManager.getSettings().getEnableAds() == 0 && mediaItem.getPremium() == 0) {
                            movieDetailsActivity.startStreaming(mediaItem);
                        } else if (com.applovin.exoplayer2.a.p0_2.a(movieDetailsActivity.authManager) == 1 && mediaItem.getPremium() == 0) {
                            movieDetailsActivity.startStreaming(mediaItem);
                        } else {
                            DialogUtils.showPremiumDialog(movieDetailsActivity);
                        }
                    } else {
                        movieDetailsActivity.startStreamingWithAds(mediaItem, true);
                    }
                } else {
                    DialogUtils.showNoStreamDialog(movieDetailsActivity);
                }

                return;
            }
            case 7: {
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) target;
                Dialog dialog = (Dialog) argument;
                // Opens settings, then dismisses the dialog passed as argument; the details
                // activity itself stays open.
                movieDetailsActivity.startActivity(new Intent(movieDetailsActivity, SettingsActivity.class));
                dialog.dismiss();
                return;
            }
            case 8: {
                CastAdapter.CastViewHolder castViewHolder = (CastAdapter.CastViewHolder) target;
                MediaItem mediaItem = (MediaItem) argument;
                CastAdapter castAdapter = castViewHolder.outer;
                // Fetches credits for the item id with the API key from settings off the main
                // thread, and hands the response to a CastSubscriber bound to this holder.
                castAdapter.mediaRepository.apiService.getMovieCredits(mediaItem.getId(), castAdapter.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CastSubscriber(castViewHolder));
                return;
            }
            case 9: {
                StreamListAdapter.StreamViewHolder streamViewHolder = (StreamListAdapter.StreamViewHolder) target;
                MediaItem mediaItem = (MediaItem) argument;
                StreamListAdapter streamListAdapter = streamViewHolder.outer;

                Intent intent = new Intent(streamListAdapter.context, StreamingetailsActivity.class);
                intent.putExtra("movie", mediaItem);
                streamListAdapter.context.startActivity(intent);
                return;
            }
            case 10: {
                PhoneAuthActivity activity = (PhoneAuthActivity) target;
                String phoneNumber = (String) argument;
                // A running countdown blocks a new request: when countDownTimer is non-null, only
                // the wait toast is shown.
                if (activity.countDownTimer == null) {
                    PhoneAuthProvider.ForceResendingToken resendToken = activity.resendToken;
                    FirebaseAuth firebaseAuth = activity.firebaseAuth;
                    PhoneAuthOptions.Builder builder = new PhoneAuthOptions.Builder(firebaseAuth);
                    builder.b = phoneNumber;
                    // The builder is given the phone number, a timeout of 60 seconds (converting
                    // SECONDS to SECONDS leaves the value unchanged), the activity, its callbacks
                    // and the stored resend token before the built options go to
                    // PhoneAuthProvider.a.
                    Long timeout = 60L;
                    TimeUnit unit = TimeUnit.SECONDS;
                    builder.c = unit.convert(timeout.longValue(), unit);
                    builder.f = activity;
                    builder.d = activity.callbacks;
                    builder.g = resendToken;
                    PhoneAuthProvider.a(builder.a());
                    return;
                }

                Toast.makeText(activity, R.string.countdown_wait, Toast.LENGTH_SHORT).show();
                return;
            }
            case 11: {
                DownloadScreen.EpisodeHolder episodeHolder = (DownloadScreen.EpisodeHolder) target;
                Dialog dialog = (Dialog) argument;
                DownloadScreen downloadScreen = episodeHolder.outer;
                // Same open-settings-then-dismiss flow as type 7, using the download screen's
                // context.
                downloadScreen.context.startActivity(new Intent(downloadScreen.context, SettingsActivity.class));
                dialog.dismiss();
                return;
            }
            case 12: {
                // Types 12 and 13 only forward target, argument and the clicked view to static
                // methods of the payment libraries' own classes.
                PayPalBillingAgreementsTermsFooterLink.b((PayPalBillingAgreementsTermsFooterLink) target, (BaTermsFooterState) argument, view);
                return;
            }
            case 13: {
                ChallengeActivity.r((ThreeDS2Button) target, (ChallengeActivity) argument, view);
                return;
            }
            default: {
                // Every type not matched above lands here, so a new type value without its own
                // case is routed to this payment-adapter call and its casts.
                PaymentMethodsAdapter.g((PaymentMethodsAdapter) target, (RecyclerView.ViewHolder) argument, view);
                return;
            }
        }
    }
}
