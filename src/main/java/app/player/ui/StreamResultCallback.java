/*
 * Observes a stream lookup for an episode row and decides how to play the result. onNext acts only
 * when the first season's status is 1, and otherwise shows a not-available toast; onSubscribe,
 * onError and onComplete do nothing, so a failed lookup gives no feedback. With quality mode 1 the
 * user picks a quality from a dialog. Otherwise the movie's headers and cookies go into the static
 * PlayerPrefs, and playback goes to an embed activity, a LinkResolver redirect, a player-choice
 * dialog, direct selection or the cast session, in that order of checks.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.sylario.R;
import com.sylario.ui.player.activities.EmbedActivity;
import com.google.android.gms.cast.framework.Session;

import org.jetbrains.annotations.NotNull;

import app.home.DialogActionListener;
import app.listeners.RewardAdClickListener;
import app.listeners.SubscriptionClickListener;
import app.listeners.WatchAdsClickListener;
import app.dialogs.DialogUtils;
import app.util.ViewFactory;
import series.MovieItem;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;
import resolver.LinkResolver;
import responses.CommentsResponse;
import app.util.PlayerPrefs;

public final class StreamResultCallback implements Observer {
	/**
	 * handler, owner and holder are all set to the same constructor argument, so any of them
	 * reaches the same episode row and fragment.
	 */
	public final MovieDetailsFragment.EpisodeItemHandler handler;
	/** The same episode row, under the name the episode dialogs read it by. */
	public final MovieDetailsFragment.EpisodeItemHandler owner;
	public final MovieDetailsFragment.EpisodeItemHandler holder;
	public final MovieItem movie;

	public StreamResultCallback(MovieDetailsFragment.EpisodeItemHandler handler, MovieItem movie) {
		super();
		this.handler = handler;
		this.owner = handler;
		this.holder = handler;
		this.movie = movie;
	}

	@Override
	public final void onSubscribe(@NotNull Disposable disposable) {
	}

	@Override
	@SuppressWarnings("all")
	public final void onNext(@NotNull Object result) {
		CommentsResponse<?> s = (CommentsResponse<?>) result;

		// Only status 1 on the first season counts as playable; a response with no seasons throws
		// IndexOutOfBoundsException.
		if (s.getSeasons().get(0).getStatus() == 1) {
			MovieDetailsFragment.EpisodeItemHandler episodeItemHandler = handler;
			if (episodeItemHandler.fragment.settingsProvider.getSettings().getQualityMode() == 1) {
				// One name per episode in the first season; a tapped position maps to the same
				// episode index in StreamSelectListener.
				String[] listItems = new String[s.getSeasons().get(0).getEpisodes().size()];
				for (int i = 0; i < s.getSeasons().get(0).getEpisodes().size(); i++) {
					listItems[i] = String.valueOf(s.getSeasons().get(0).getEpisodes().get(i).getQualityName());
				}

				AlertDialog.Builder builder = new AlertDialog.Builder(episodeItemHandler.fragment.context, R.style.MyAlertDialogTheme);
				builder.setTitle(R.string.source_quality);
				builder.setCancelable(true);
				builder.setItems(listItems, new StreamSelectListener(0, this, s, this.movie));
				builder.show();
			} else {
				MovieItem movie = this.movie;
				// PlayerPrefs is static shared state, so values set here stay for later playback,
				// and an empty or null list leaves earlier values in place.
				if (movie.getHeaders() != null && !movie.getHeaders().isEmpty()) {
					PlayerPrefs.headers = movie.getHeaders();
				}
				if (movie.getCookies() != null && !movie.getCookies().isEmpty()) {
					PlayerPrefs.cookies = movie.getCookies();
				}

				String link = movie.getLink();
				MovieDetailsFragment movieDetailsFragment = episodeItemHandler.fragment;
				// The fragment's mediaKey is set before every playback path below, including the
				// embed and redirect paths.
				movieDetailsFragment.mediaKey = movie.getMediaKey();
				// getPlayerType is compared with equals, so a null player type throws
				// NullPointerException before the redirect check.
				if (movie.getPlayerType().equals("1")) {
					Intent intent = new Intent(movieDetailsFragment.context, EmbedActivity.class);
					intent.putExtra("link", link);
					movieDetailsFragment.context.startActivity(intent);
				} else if (movie.getRedirect() == 1) {
					// In redirect mode the first episode's URL is resolved, and
					// QualityPickerCallback receives the qualities found for it.
					String seasonId = s.getSeasons().get(0).getEpisodes().get(0).getUrl();

					LinkResolver extractorLink = new LinkResolver(movieDetailsFragment.context);
					extractorLink.callback = new QualityPickerCallback(episodeItemHandler, movie);
					extractorLink.resolve(seasonId);
				} else {
					// A connected cast session wins over the player settings: the link is sent to
					// the cast session and no dialog is shown.
					Session castSession = androidx.fragment.app.CastSessions.current(movieDetailsFragment.context);
					if (castSession == null || !castSession.isConnected()) {
						if (movieDetailsFragment.settingsProvider.getSettings().getPlayerMode() == 1) {
							final LinearLayout vlc_bt;
							final LinearLayout wv_bt;
							final LinearLayout mx_player_bt;
							final LinearLayout cast_bt;

							final Dialog mBottomSheetDialog = new Dialog(movieDetailsFragment.context);
							WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
									ViewFactory.inflate(mBottomSheetDialog, 1, R.layout.dialog_bottom_stream, false));
							DialogUtils.applyWindow(mBottomSheetDialog, params);
							params.gravity = Gravity.BOTTOM;
							params.width = WindowManager.LayoutParams.MATCH_PARENT;
							params.height = WindowManager.LayoutParams.MATCH_PARENT;
							vlc_bt = (LinearLayout) mBottomSheetDialog.findViewById(R.id.vlc);
							mx_player_bt = (LinearLayout) mBottomSheetDialog.findViewById(R.id.mxPlayer);
							wv_bt = (LinearLayout) mBottomSheetDialog.findViewById(R.id.easyplexPlayer);
							cast_bt = (LinearLayout) mBottomSheetDialog.findViewById(R.id.webCast);
							// Each player button gets a listener with this callback, the movie and
							// the dialog, so the chosen player can hide the dialog afterwards.
							vlc_bt.setOnClickListener(new SubscriptionClickListener(2, this, movie, mBottomSheetDialog));
							mx_player_bt.setOnClickListener(new RewardAdClickListener(1, this, movie, mBottomSheetDialog));
							cast_bt.setOnClickListener(new WatchAdsClickListener(2, this, movie, mBottomSheetDialog));
							wv_bt.setOnClickListener(new DialogActionListener(this, movie, mBottomSheetDialog, 1));

							mBottomSheetDialog.show();
							mBottomSheetDialog.getWindow().setAttributes(params);

							final View closeBtn_1 = mBottomSheetDialog.findViewById(R.id.bt_close);
							com.applovin.exoplayer2.a.p0_2.g(mBottomSheetDialog, 7, closeBtn_1, params);
						} else MovieDetailsFragment.EpisodeItemHandler.handleSelection(episodeItemHandler, movie, movie.getLink());
					} else MovieDetailsFragment.EpisodeItemHandler.castStream(episodeItemHandler, movie, movie.getLink());
				}
			}
		} else {
			MovieDetailsFragment.EpisodeItemHandler episodeItemHandler = handler;
			// Reached whenever the first season's status is not 1.
			Context context = episodeItemHandler.fragment.context;
			Toast.makeText(context, context.getString(R.string.stream_is_currently_not_available_for_this_media), Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public final void onError(@NotNull Throwable throwable) {
	}

	@Override
	public final void onComplete() {
	}
}
