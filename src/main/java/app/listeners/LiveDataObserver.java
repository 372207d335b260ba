/*
 * One LiveData observer class serves several screens: the type given at construction picks a
 * branch in onChanged, owner is the screen or holder being updated, argument carries extra
 * per-branch context, and the emitted value is cast per branch. Branches show a resume-playback
 * row, fill a comments grid, route the activation-code result on the login screen, close a report
 * dialog, or show download progress for an episode row; type 5 and the default branch forward to
 * library classes. Most branches treat a null emission as no data and hide or skip the related
 * views.
 */
package app.listeners;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.login.LoginActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.paypal.pyplcheckout.ui.utils.SingleLiveEvent;
import com.stripe.android.paymentsheet.BasePaymentMethodsListFragment;
import com.stripe.android.paymentsheet.BasePaymentMethodsListFragment$setupRecyclerView$layoutManager$1;

import app.episodes.Episode;
import app.home.CommentsFragment;
import media.AdPlacement;
import app.media.MediaItem;
import downloads.DownloadsAdapter;
import app.state.MovieDetailState;
import app.progress.DownloadProgress;
import favorites.FavoriteResult;
import app.util.AppUtils;
import utils.DividerDecoration;
import app.util.PlayerPrefs;

public final class LiveDataObserver implements Observer {

    public final int type;
    public final Object owner;
    public final Object argument;

    public LiveDataObserver(final int type, final Object owner, final Object argument) {
        this.type = type;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public void onChanged(Object obj) {
        Object owner = this.owner;
        Object argument = this.argument;
        switch (this.type) {
            case 0: {
                final AnimeDetailsActivity animeDetailsActivity = (AnimeDetailsActivity) owner;
                final MediaItem mediaItem = (MediaItem) argument;
                final AdPlacement placement = (AdPlacement) obj;
                // A non-null placement means there is something to resume: its name fills the
                // resume row and its episode state is loaded. A null placement hides the row.
                if (placement != null) {
                    animeDetailsActivity.binding.resumeLayout.setVisibility(View.VISIBLE);
                    animeDetailsActivity.binding.resumeTitle.setText(placement.getName());
                    // Local state mode 1 reads the state from the repository's LiveData, which
                    // needs episodeId to be a decimal string because Integer.parseInt throws
                    // NumberFormatException otherwise. Any other mode fetches the state remotely
                    // with the API key, off the main thread.
                    if (animeDetailsActivity.settingsManager.getSettings().getLocalStateMode() == 1) {
                        animeDetailsActivity.mediaRepository.getEpisodeState(Integer.parseInt(placement.episodeId)).observe(animeDetailsActivity, new EpisodeStateObserver(animeDetailsActivity, placement, 0));
                    } else {
                        final AnimeDetailsActivity.Subscriber subscriber = new AnimeDetailsActivity.Subscriber(animeDetailsActivity, placement);
                        animeDetailsActivity.mediaRepository.getRemoteEpisodeState(String.valueOf(placement.episodeId), animeDetailsActivity.settingsManager.getSettings().apiKey).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
                    }
                    // The resume button is given a new listener on every emission, replacing the
                    // previous one, so it always uses the latest placement.
                    animeDetailsActivity.binding.resumePlay.setOnClickListener(new SubscribeClickListener(animeDetailsActivity, mediaItem, placement, 0));
                    return;
                } else {
                    animeDetailsActivity.binding.resumeLayout.setVisibility(View.GONE);
                    return;
                }
            }
            case 1: {
                final CommentsFragment commentsFragment = (CommentsFragment) owner;
                final RecyclerView recyclerView = (RecyclerView) argument;
                final w4.ListData listData = (w4.ListData) obj;
                if (listData != null) {
                    // Comments are laid out in a 3-column grid, and the data is submitted to the
                    // fragment's adapter before that adapter is attached to the list. Null data
                    // leaves the list untouched.
                    recyclerView.setLayoutManager(new GridLayoutManager((Context) commentsFragment.requireActivity(), 3));
                    recyclerView.addItemDecoration(new DividerDecoration(3, AppUtils.dpToPx(commentsFragment.requireActivity(), 0)));
                    commentsFragment.adapter.submitData(listData);
                    recyclerView.setAdapter(commentsFragment.adapter);
                }
                return;
            }
            case 2: {
                LoginActivity loginActivity = (LoginActivity) owner;
                String value = (String) argument;
                FavoriteResult favoriteResult = (FavoriteResult) obj;
                if (favoriteResult != null) {
                    // Only a "match" status moves forward. With an access token already stored,
                    // the user goes straight to the main screen; otherwise the entered code is
                    // saved under ACTIVATION_CODE with apply(), which writes in the background,
                    // and the login form replaces the code form.
                    if (favoriteResult.getStatus().equals("match")) {
                        if (loginActivity.authManager.getAuthInfo().getAccessToken() != null) {
                            loginActivity.binding.codeLayout.setVisibility(View.GONE);
                            loginActivity.openMainActivity();
                            return;
                        }
                        loginActivity.editor = loginActivity.sharedPreferences.edit();
                        loginActivity.editor.putString(PlayerPrefs.ACTIVATION_CODE, value);
                        loginActivity.editor.apply();
                        loginActivity.binding.codeLayout.setVisibility(View.GONE);
                        loginActivity.binding.loginLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                }
                // A null result or any status other than "match" hides the loader and returns to
                // the code entry form.
                loginActivity.binding.loader.setVisibility(View.GONE);
                loginActivity.binding.codeLayout.setVisibility(View.VISIBLE);
                loginActivity.binding.loginLayout.setVisibility(View.GONE);
                return;
            }
            case 3: {
                MovieDetailsActivity movieDetailsActivity = (MovieDetailsActivity) owner;
                Dialog dialog = (Dialog) argument;
                MovieDetailState movieDetailState = (MovieDetailState) obj;
                // A non-null state confirms the report: the dialog closes and a report_sent toast
                // appears. A null state leaves the dialog open.
                if (movieDetailState != null) {
                    dialog.dismiss();
                    AppUtils.showToast(movieDetailsActivity.getApplicationContext(), movieDetailsActivity.getString(R.string.report_sent));
                    return;
                }
                return;
            }
            case 4: {
                AdController.AdControllerAction progressHolder = (AdController.AdControllerAction) owner;
                Episode episode = (Episode) argument;
                DownloadProgress progress = (DownloadProgress) obj;
                if (progress != null) {
                    // Same filter as DownloadProgressObserver: media id and progress present,
                    // media id equal to the episode id as text, and device id equal to this
                    // device's. For example, 40 of 200 sets the bar to 20.
                    if (progress.getMediaId() != null && progress.getProgress() != null && progress.getMediaId().equals(String.valueOf(episode.getEpisodeId())) && AppUtils.getDeviceId(progressHolder.outer.context).equals(progress.getDeviceId())) {
                        double progressVal = progress.getProgress().intValue() * 100.0 / progress.getTotal().intValue();
                        progressHolder.binding.progressBar.setVisibility(View.VISIBLE);
                        progressHolder.binding.progressText.setVisibility(View.VISIBLE);
                        progressHolder.binding.progressBar.setProgress((int) progressVal);
                        progressHolder.binding.progressText.setText(AppUtils.formatSize(androidx.appcompat.widget.DownloadSizes.totalBytes(progress, progress.getTotal()), true));
                    } else {
                        // Progress for another episode or another device resets the bar to 0 and
                        // hides the bar and text, the same as a null emission.
                        progressHolder.binding.progressBar.setProgress(0);
                        progressHolder.binding.progressBar.setVisibility(View.GONE);
                        progressHolder.binding.progressText.setVisibility(View.GONE);
                    }
                } else {
                    progressHolder.binding.progressBar.setProgress(0);
                    progressHolder.binding.progressBar.setVisibility(View.GONE);
                    progressHolder.binding.progressText.setVisibility(View.GONE);
                }
                return;
            }
            case 5: {
                // Type 5 and the default branch only forward owner, argument and the emitted value
                // to static methods of the payment libraries' classes.
                SingleLiveEvent.a((SingleLiveEvent) owner, (LifecycleOwner) argument, obj);
                return;
            }
            default: {
                BasePaymentMethodsListFragment.m((BasePaymentMethodsListFragment) owner, (BasePaymentMethodsListFragment$setupRecyclerView$layoutManager$1) argument, (Boolean) obj);
                return;
            }
        }
    }
}
