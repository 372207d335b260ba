/*
 * Routes a click to one of many unrelated actions chosen by kind. The first and second fields hold
 * the objects each action needs and are cast to that case's types. Kinds 0, 9 and 13 build a
 * full-size report dialog for a title and poster. Kind 1 opens an Instagram profile and kind 2
 * shows a download popup menu. Kinds 3, 5 and 14 run a repository or API call off the main thread
 * and deliver the result to an observer on the main thread. Kinds 4, 6, 7 and 8 open a details
 * screen, 10 to 12 open settings, and the rest forward to helpers.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;

import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.casts.CastDetailsActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.sylario.ui.settings.SettingsActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;
import com.sylario.ui.users.UserActionObserver;
import com.sylario.ui.users.UsersAdapter;
import com.paypal.pyplcheckout.ui.feature.home.adapters.OfferViewHolder;
import com.paypal.pyplcheckout.ui.feature.home.customviews.CardUiModel;
import com.paypal.pyplcheckout.ui.feature.home.customviews.PayPalPoliciesAndRightsLinkView;

import app.player.ui.ItemListAdapter;
import app.ads.MovieListAdapter;
import downloads.DownloadsAdapter;
import app.download.DownloadItem;
import app.download.PlayerActionClickListener;
import app.player.ui.AnimeOpenObserver;
import app.player.ui.MediaListAdapter;
import app.player.ui.MediaListAdapter2;
import app.player.ui.MediaListAdapter3;
import app.player.ui.MovieDetailsFragment;
import app.player.ui.PinnedMediaAdapter;
import app.player.ui.PlaybackRouteConsumer;
import app.player.ui.SeasonAdapter;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import app.util.AppUtils;
import dialogs.DialogWindowUtils;
import model.cast.Credits;
import episodes.Episode2;
import app.media.MediaItem;
import model.users.UserProfile;

// Shared click listener for several screens; kind selects the action.
public final class DispatchClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch. Any value without its own case, such as 16 or -1, falls to the
     * default branch, which expects a String in first.
     */
    public final int kind;
    /**
     * Untyped so one class can serve every branch. A kind paired with objects of the wrong types
     * fails with ClassCastException when clicked, not when constructed.
     */
    public final Object first;
    public final Object second;

    public DispatchClickListener(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0 -> {
                var t = (AnimeDetailsActivity) first;
                var movie = (MediaItem) second;

                final var title = movie.getName();
                final var poster_path = movie.getPosterPath();
                // A new dialog is built on every click, so each tap creates its own report dialog.
                final var dialog = new Dialog(t);
                // Feature 1 is Window.FEATURE_NO_TITLE, so only the report layout is shown.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_report);
                // Back presses and outside taps leave the dialog open, so closing depends on the
                // listener attached to bt_close.
                dialog.setCancelable(false);
                final var layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, dialog.getWindow());

                DialogWindowUtils.copyWindowAttributes(dialog, layoutParams);

                // Gravity 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the dialog fills the
                // window, anchored at the bottom.
                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;
                final EditText editText = dialog.findViewById(R.id.et_post);
                final TextView textView = dialog.findViewById(R.id.movietitle);
                final ImageView imageView = dialog.findViewById(R.id.image_movie_poster);
                // The title comes from getName here, but case 9 uses getTitle.
                textView.setText(title);

                AppUtils.loadImage(t, imageView, poster_path);

                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListenerThree(dialog, 0));

                // The submit listener gets the EditText itself rather than its text, so whatever
                // it reads reflects what the user typed by the time submit is tapped.
                dialog.findViewById(R.id.view_report).setOnClickListener(new ReportSubmitListener(t, editText, title, dialog, 0));

                dialog.show();
                // The adjusted parameters are written back to the window only after show(), so the
                // size and gravity apply to the displayed dialog.
                dialog.getWindow().setAttributes(layoutParams);

                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListenerFour(dialog, 0));

                dialog.show();

                dialog.getWindow().setAttributes(layoutParams);
            }
            case 1 -> {
                var t = (CastDetailsActivity) first;
                var credits = (Credits) second;

                // Only a null id shows the toast. Any other value is appended to the Instagram
                // base URL and opened with ACTION_VIEW. If no installed app handles that,
                // startActivity throws ActivityNotFoundException.
                if (credits.getInstagramId() != null) {
                    t.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://www.instagram.com/" + credits.getInstagramId())));
                } else {
                    Toast.makeText(t, "No Instagram Found", Toast.LENGTH_SHORT).show();
                }
            }
            case 2 -> {
                var t = (DownloadsAdapter.ItemViewHolder) first;
                var d = (DownloadItem) second;

                // The popup is anchored on the tapped view. Its item clicks go to a listener built
                // from the holder and the download item.
                PopupMenu popup = new PopupMenu(v.getContext(), v);
                popup.getMenuInflater().inflate(R.menu.download_item_popup, popup.getMenu());
                popup.setOnMenuItemClickListener(new com.applovin.exoplayer2.a.u_2(3, t, d));
                popup.show();
            }
            case 3 -> {
                var t = (MovieDetailsFragment.EpisodeItemHandler) first;
                var episode = (Episode2) second;
                // The episode id is sent as a decimal string. The fetch runs on the io scheduler
                // and AnimeOpenObserver is called on the main thread, so it may update views.
                t.outer.repository
                        .fetchEpisode(String.valueOf(episode.getId()))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AnimeOpenObserver(t));
            }
            case 4 -> {
                var t = (MediaListAdapter.RowViewHolder) first;
                var movie = (MediaItem) second;

                // The whole MediaItem travels as the "movie" extra, which putExtra only accepts
                // for Serializable or Parcelable values.
                Intent intent = new Intent(t.outer.context, SerieDetailsActivity.class);
                intent.putExtra("movie", movie);
                t.outer.context.startActivity(intent);

            }
            // The media is fetched by id together with the current settings value.
            case 5 -> {
                var t = (SeasonAdapter.SeasonViewHolder) first;
                var movie = (MediaItem) second;

                // Subscribes on io and observes on the main thread, so PlaybackRouteConsumer gets
                // its result where it can touch the holder's views.
                t.outer.repository
                        .fetchMedia(String.valueOf(movie.getId()),
                                t.outer.settingsProvider.getSettings().value)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new PlaybackRouteConsumer(t));
            }
            case 6 -> {
                var t = (MediaListAdapter2.MediaViewHolder) first;
                var movie = (MediaItem) second;
                // Same as case 4, but the context comes from the MediaListAdapter2 holder.
                Intent intent = new Intent(t.outer.context, SerieDetailsActivity.class);
                intent.putExtra("movie", movie);
                t.outer.context.startActivity(intent);

            }
            case 7 -> {
                var t = (MediaListAdapter3.MediaViewHolder) first;
                var movie = (MediaItem) second;
                // Unlike cases 4, 6 and 8, this opens AnimeDetailsActivity.
                Intent intent = new Intent(t.outer.context, AnimeDetailsActivity.class);
                intent.putExtra("movie", movie);
                t.outer.context.startActivity(intent);

            }
            case 8 -> {
                var t = (PinnedMediaAdapter.PinnedViewHolder) first;
                var movie = (MediaItem) second;

                Intent intent = new Intent(t.outer.context, SerieDetailsActivity.class);
                intent.putExtra("movie", movie);
                t.outer.context.startActivity(intent);
            }
            case 14 -> {
                var t = (UsersAdapter.UserViewHolder) first;
                var user = (UserProfile) second;

                // This is the only call here that subscribes on the computation scheduler;
                // UserActionObserver still receives results on the main thread.
                t.outer.repository.api.sendUserRequest(String.valueOf(user.getId()))
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new UserActionObserver(t));
            }
            case 9 -> {
                var t = (MovieDetailsActivity) first;
                var movie = (MediaItem) second;

                // Same report dialog as case 0, built for MovieDetailsActivity; submit goes
                // through DialogActionListener with kind 4.
                final var title = movie.getTitle();
                final var poster_path = movie.getPosterPath();
                final var dialog = new Dialog(t);
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_report);
                dialog.setCancelable(false);

                final var layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, dialog.getWindow());

                DialogWindowUtils.copyWindowAttributes(dialog, layoutParams);

                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;

                final EditText editText = dialog.findViewById(R.id.et_post);
                final TextView textView = dialog.findViewById(R.id.movietitle);
                final ImageView imageView = dialog.findViewById(R.id.image_movie_poster);
                textView.setText(title);

                AppUtils.loadImage(t, imageView, poster_path);

                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListenerFour(dialog, 6));

                dialog.findViewById(R.id.view_report).setOnClickListener(new DialogActionListener(t, editText, title, dialog, 4));
                dialog.show();
                dialog.getWindow().setAttributes(layoutParams);

                var window_params = layoutParams;
                com.applovin.exoplayer2.a.p0_2.g(dialog, 12, dialog.findViewById(R.id.bt_close), window_params);
            }
            case 10 -> {
                var t = (EasyPlexMainPlayer) first;
                var d = (Dialog) second;

                // The player activity starts settings itself, then dismisses the dialog passed as
                // second.
                t.startActivity(new Intent(t, SettingsActivity.class));
                d.dismiss();
            }
            case 11 -> {
                var t = (ItemListAdapter.ItemViewHolder) first;
                var d = (Dialog) second;

                // Cases 11 and 12 start settings from the holder's adapter context, since a view
                // holder is not a Context.
                t.outer.context.startActivity(new Intent(t.outer.context, SettingsActivity.class));
                d.dismiss();
            }
            case 12 -> {
                var t = (MovieListAdapter.MovieViewHolder) first;
                var d = (Dialog) second;

                t.outer.context.startActivity(new Intent(t.outer.context, SettingsActivity.class));
                d.dismiss();

            }
            case 13 -> {
                var t = (StreamingetailsActivity) first;
                var movie = (MediaItem) second;
                // Same report dialog again, for the streaming details screen; submit goes through
                // PlayerActionClickListener with kind 5.
                final var title = movie.getName();
                final var poster_path = movie.getPosterPath();
                final var dialog = new Dialog(t);

                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_report);
                dialog.setCancelable(false);

                final var layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, dialog.getWindow());

                DialogWindowUtils.copyWindowAttributes(dialog, layoutParams);

                layoutParams.gravity = 80;
                layoutParams.width = -1;
                layoutParams.height = -1;

                final EditText editText = dialog.findViewById(R.id.et_post);
                final TextView textView = dialog.findViewById(R.id.movietitle);
                final ImageView imageView = dialog.findViewById(R.id.image_movie_poster);
                textView.setText(title);

                AppUtils.loadImage(t, imageView, poster_path);


                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(dialog, 14));


                dialog.findViewById(R.id.view_report).setOnClickListener(new PlayerActionClickListener(t, editText, title, dialog, 5));

                dialog.show();

                dialog.getWindow().setAttributes(layoutParams);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(dialog, 15));

                dialog.show();

                dialog.getWindow().setAttributes(layoutParams);
            }
            case 15 -> OfferViewHolder.c((OfferViewHolder) first, (CardUiModel.OfferCardUiModel) second, v);
            // Also reached by every kind not listed above, so such a listener must carry a String
            // and a PayPalPoliciesAndRightsLinkView.
            default -> PayPalPoliciesAndRightsLinkView.a((String) first, (PayPalPoliciesAndRightsLinkView) second, v);
        }
    }
}
