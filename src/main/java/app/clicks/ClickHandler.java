/*
 * Dispatches a view click to one branch chosen by actionId: ids 0 through 14 each have their own
 * case and any other id falls to the default. Each branch casts payload and extra to the types it
 * expects, then deletes a device, forwards a selection, toggles a watchlist entry, opens a details
 * or settings screen, shows a confirmation or comments dialog, or signs in by phone. The handler
 * keeps no state of its own beyond its three final fields. Each branch reads and writes state held
 * on the adapter or activity it reaches through the payload. Rx work is subscribed on a background
 * scheduler and observed on the main thread.
 */
package app.clicks;

import actions.WatchlistAction;

import logging.Analytics;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.OutlinedHelpers;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ads.PlayerAdController;
import app.binding.FavoriteButtonBinding;
import app.listeners.CancelClickListener;
import app.listeners.CloseClickListener;
import app.listeners.CloseDialogClickListener;
import app.listeners.DialogCloseListener;
import app.listeners.DismissClickListener;
import app.listeners.RemoveFromListClickListener;
import app.player.ui.MediaListAdapter4;
import app.player.ui.MovieListAdapter;
import app.player.ui.MovieListAdapter2;
import app.player.ui.RemoveFromHistoryClickListener;
import app.player.ui.SeasonAdapter;
import app.player.ui.SeasonAdapter.SeasonViewHolder;
import app.player.ui.RemoveFromWatchlistAltObserver;
import app.player.ui.RemoveFromWatchlistObserver;
import app.stream.DownloadScreen;

import casts.CastListAdapter;

import com.applovin.exoplayer2.a.p_2;
import com.applovin.exoplayer2.a.s_2;
import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.casts.CastDetailsActivity;
import com.sylario.ui.devices.DeviceDeleteObserver;
import com.sylario.ui.devices.DevicesAdapter;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.sylario.ui.settings.SettingsActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;
import com.sylario.ui.users.PhoneAuthActivity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthCredential;

import comments.CommentsAdapter;

import comments.GetAllCommentsBySerieObserver;

import repository.MediaRepository;

import model.Device;

import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;

import app.episodes.Episode;

import feeds.FeedAdapter;

import handlers.ActionClickHandler;

import history.CastAdapter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import media.AdPlacement;
import models.MovieDetailsModel;
import app.media.MediaItem;

import model.cast.CastMember;

import phoneauth.SignInCompleteListener;

import io.reactivex.rxjava3.schedulers.Schedulers;

import selection.SelectionAdapter;
import selection.SelectionItem;

import streaming.StreamingAdapter;

import io.reactivex.rxjava3.core.Completable;

import app.util.AppUtils;
import utils.DividerDecoration;

// Shared click listener; actionId selects which action runs on payload and extra.
public final class ClickHandler
        implements View.OnClickListener {
    /**
     * Chooses the branch in onClick; it is set once here and never changes, so one instance always
     * performs the same action.
     */
    public final int actionId;
    /**
     * The branch's main target, such as a view holder, activity or listener; its runtime type must
     * match what the chosen case casts it to.
     */
    public final Object payload;
    /**
     * The branch's secondary object, such as the clicked item, a dialog or a string; like payload,
     * its type depends on actionId.
     */
    public final Object extra;

    /**
     * No checks are made here; pairing an actionId with payload or extra of the wrong type only
     * fails at click time, as a ClassCastException from the case's cast.
     */
    public ClickHandler(int actionId, Object payload, Object extra) {
        this.actionId = actionId;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0: {
                DevicesAdapter.DeviceViewHolder holder = (DevicesAdapter.DeviceViewHolder) payload;
                Device item = (Device) extra;
                // The device id is sent as a string; the request runs on the io scheduler and its
                // result reaches DeviceDeleteObserver on the main thread, where it can touch the
                // holder's views.
                holder.outer.repository.api.deleteDevice(String.valueOf(item.getId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeviceDeleteObserver(holder));
                break;
            }
            case 1: {
                SelectionAdapter.OnItemClickListener listener = (SelectionAdapter.OnItemClickListener) payload;
                SelectionItem item = (SelectionItem) extra;
                int VIEW_TYPE = SelectionAdapter.ItemViewHolder.VIEW_TYPE;
                // A null listener turns the click into a no-op rather than a NullPointerException.
                if (listener != null) {
                    listener.onItemClick(item);
                }
                break;
            }
            case 2: {
                SeasonViewHolder holder = (SeasonViewHolder) payload;
                Episode item = (Episode) extra;
                SeasonAdapter adapter = holder.outer;
                // A value of 1 selects the server watchlist, but only while an access token
                // exists; any other value, or a missing token, falls through to the local database
                // path below.
                int userMode = adapter.settingsManager.getSettings().getOnlineWatchlist();
                FavoriteButtonBinding binding = holder.binding;
                if (userMode == 1 && adapter.tokenManager.getToken().getAccessToken() != null) {
                    // The adapter's inWatchlist flag, not a fresh query, decides between remove
                    // and add on the server path.
                    if (adapter.inWatchlist) {
                        String id = String.valueOf(item.getId());
                        adapter.mediaRepository.api.removeFromWatchlist(id).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemoveFromWatchlistObserver(holder));
                        // The icon changes as soon as the request is issued, before the server
                        // answers; RemoveFromWatchlistObserver receives the outcome.
                        binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    } else {
                        Object[] args = new Object[0];
                        Analytics.INSTANCE.log("Added To Watchlist", args);
                        String id = String.valueOf(item.getId());
                        adapter.mediaRepository.api.addToWatchlist(id).subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RemoveFromWatchlistAltObserver(holder));
                        binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    }
                    // Ends the server path so the local branch below never runs for a signed-in
                    // online user.
                    break;
                }
                // Both id arguments are the episode id as a string; the model is kept on the
                // adapter for the local watchlist update that follows.
                adapter.watchlistItem = new MovieDetailsModel(String.valueOf(item.getId()), String.valueOf(item.getId()), item.getName(), item.getStillPath());
                MediaRepository tracker = adapter.tracker;
                // The id goes through a string so it can be parsed: an id of 42 becomes "42" and
                // then 42; a value that is not a whole number would throw NumberFormatException
                // here.
                int id = Integer.parseInt(String.valueOf(item.getId()));
                // This DAO query is called directly inside onClick, so it runs on the thread that
                // delivered the click.
                if (tracker.watchlistDao.isInWatchlist(id)) {
                    Object[] args = new Object[0];
                    Analytics.INSTANCE.log("Removed From Watchlist", args);
                    WatchlistAction listener = new WatchlistAction(holder, 8);
                    // The removal runs on the computation scheduler, and its disposable is kept in
                    // the adapter's disposables together with the rest of the adapter's work.
                    adapter.disposables.add(Completable.fromAction(listener).subscribeOn(Schedulers.computation()).subscribe());
                    binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    Context context = adapter.context;
                    Toast.makeText(context, context.getString(R.string.remove_watch_list), Toast.LENGTH_SHORT).show();
                    break;
                }
                Object[] args = new Object[0];
                Analytics.INSTANCE.log("Added To Watchlist", args);
                p_2 callable = new p_2(holder, 10);
                // The add is scheduled and tracked exactly like the removal above; the icon and
                // toast update without waiting for it to finish.
                adapter.disposables.add(Completable.fromAction(callable).subscribeOn(Schedulers.computation()).subscribe());
                binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                Toast.makeText(adapter.context, R.string.added_to_watchlist, Toast.LENGTH_SHORT).show();
                break;
            }
            case 3: {
                MovieListAdapter.ViewHolder holder = (MovieListAdapter.ViewHolder) payload;
                MediaItem movie = (MediaItem) extra;
                int viewType = MovieListAdapter.ViewHolder.VIEW_TYPE;
                MovieListAdapter adapter = holder.outer;
                // Cases 3, 4, 5 and 13 differ only in the target screen; each passes the clicked
                // item under the key "movie" and starts the screen from the adapter's context.
                Intent intent = new Intent(adapter.context, SerieDetailsActivity.class);
                intent.putExtra("movie", movie);
                adapter.context.startActivity(intent);
                break;
            }
            case 4: {
                MediaListAdapter4.MediaViewHolder holder = (MediaListAdapter4.MediaViewHolder) payload;
                MediaItem movie = (MediaItem) extra;
                int viewType = MediaListAdapter4.MediaViewHolder.VIEW_TYPE;
                MediaListAdapter4 adapter = holder.outer;
                Intent intent = new Intent(adapter.context, SerieDetailsActivity.class);
                intent.putExtra("movie", movie);
                adapter.context.startActivity(intent);
                break;
            }
            case 5: {
                MovieListAdapter2.MovieViewHolder holder = (MovieListAdapter2.MovieViewHolder) payload;
                MediaItem movie = (MediaItem) extra;
                int CAST_VIEW_TYPE = MovieListAdapter2.MovieViewHolder.viewType;
                MovieListAdapter2 adapter = holder.outer;
                // Unlike cases 3 and 4, this adapter's items open the movie details screen rather
                // than the series screen.
                Intent intent = new Intent(adapter.context, MovieDetailsActivity.class);
                intent.putExtra("movie", movie);
                adapter.context.startActivity(intent);
                break;
            }
            case 6: {
                CastListAdapter.CastViewHolder holder = (CastListAdapter.CastViewHolder) payload;
                CastMember cast = (CastMember) extra;
                int VIEW_TYPE = CastListAdapter.CastViewHolder.VIEW_TYPE;
                CastListAdapter adapter = holder.outer;
                Intent intent = new Intent(adapter.context, CastDetailsActivity.class);
                // The cast member goes under the key "cast"; CastMember implements Parcelable,
                // which is what lets it be stored as an extra.
                intent.putExtra("cast", cast);
                adapter.context.startActivity(intent);
                break;
            }
            case 7: {
                CastAdapter.ItemViewHolder holder = (CastAdapter.ItemViewHolder) payload;
                MediaItem item = (MediaItem) extra;
                int VIEW_TYPE = CastAdapter.ItemViewHolder.VIEW_TYPE;
                CastAdapter adapter = holder.outer;
                Dialog dialog = new Dialog(adapter.context);
                // Prepares the dialog window with the remove-from-history layout and derives
                // window parameters from it; these are copied onto the dialog and then adjusted.
                android.view.WindowManager.LayoutParams lp = OutlinedHelpers.newParamsWithBackground(0, DialogFactory.prepareWindow(dialog, 1, R.layout.dialog_remove_movie_from_history, false));
                DialogWindowUtils.copyAttributes(dialog, lp);
                // 80 is Gravity.BOTTOM and -1 is MATCH_PARENT, so the sheet is anchored to the
                // bottom edge and fills the screen.
                lp.gravity = 80;
                lp.width = -1;
                lp.height = -1;
                TextView title = dialog.findViewById(R.id.movietitle);
                TextView message = dialog.findViewById(R.id.text_overview_label);
                title.setText(item.getTitle());
                // The message is the question string, a space, the title, then the lists suffix; a
                // title of "Dune" gives the question text, then " Dune", then the suffix text.
                message.setText(adapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + item.getTitle() + adapter.context.getString(R.string.from_your_lists));
                // Confirming hands the holder, item and dialog to RemoveFromListClickListener,
                // which acts on them when the delete view is tapped.
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new RemoveFromListClickListener(3, holder, item, dialog));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new CancelClickListener(dialog, 10));
                dialog.show();
                // The layout parameters are applied after show(), once the dialog's window is
                // displayed.
                dialog.getWindow().setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseClickListener(dialog, 8));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                break;
            }
            case 8: {
                EasyPlexMainPlayer activity = (EasyPlexMainPlayer) payload;
                Dialog dialog2 = (Dialog) extra;
                Intent intent2 = new Intent(activity, SettingsActivity.class);
                activity.startActivity(intent2);
                // Cases 8, 9 and 11 follow one pattern: start the settings screen from whichever
                // context the payload supplies, then dismiss the dialog passed as extra.
                dialog2.dismiss();
                break;
            }
            case 9: {
                PlayerAdController.AdCallbacks callbacks = (PlayerAdController.AdCallbacks) payload;
                Dialog dialog3 = (Dialog) extra;
                PlayerAdController controller = callbacks.outer;
                controller.context.startActivity(new Intent(controller.context, SettingsActivity.class));
                dialog3.dismiss();
                break;
            }
            case 10: {
                FeedAdapter.CastSessionListener listener = (FeedAdapter.CastSessionListener) payload;
                MediaItem item = (MediaItem) extra;
                int VIEW_TYPE = FeedAdapter.CastSessionListener.VIEW_TYPE;
                // The type string picks the screen: "anime", "movie" and "serie" open the anime,
                // movie and series details screens. Any other value, including null, matches
                // nothing and the click does nothing, because equals is called on the literal.
                if ("anime".equals(item.getType())) {
                    Intent intent = new Intent(listener.outer.context, AnimeDetailsActivity.class);
                    intent.putExtra("movie", item);
                    listener.outer.context.startActivity(intent);
                } else if ("movie".equals(item.getType())) {
                    Intent intent = new Intent(listener.outer.context, MovieDetailsActivity.class);
                    intent.putExtra("movie", item);
                    listener.outer.context.startActivity(intent);
                } else if ("serie".equals(item.getType())) {
                    Intent intent = new Intent(listener.outer.context, SerieDetailsActivity.class);
                    intent.putExtra("movie", item);
                    listener.outer.context.startActivity(intent);
                }
                break;
            }
            case 11: {
                EpisodeDetailsActivity activity = (EpisodeDetailsActivity) payload;
                Dialog dialog = (Dialog) extra;
                int DOUBLE_BACK_PRESS_INTERVAL = EpisodeDetailsActivity.DOUBLE_BACK_PRESS_INTERVAL;
                Intent intent = new Intent(activity, SettingsActivity.class);
                activity.startActivity(intent);
                dialog.dismiss();
                break;
            }
            case 12: {
                SerieDetailsActivity activity = (SerieDetailsActivity) payload;
                MediaItem item = (MediaItem) extra;
                // Without an access token, no comments dialog is built; a login prompt is shown
                // instead.
                if (activity.tokenManager.getToken().getAccessToken() == null) {
                    ConstraintLayout root = activity.binding.constraintLayout;
                    // The text is empty because the inflated
                    // login view supplies the content.
                    Snackbar snackbar = Snackbar.make(root, "", Snackbar.LENGTH_LONG);
                    // Inflated with no parent, because it is attached to the snackbar's layout by
                    // hand below.
                    View loginView = activity.getLayoutInflater().inflate(R.layout.snackbar_login, null);
                    View snackbarLayout = snackbar.getView();
                    // The transparent background and zero padding leave the inflated login view as
                    // the only visible content.
                    snackbarLayout.setBackgroundColor(Color.TRANSPARENT);
                    Snackbar.SnackbarLayout layout = (Snackbar.SnackbarLayout) snackbarLayout;
                    layout.setPadding(0, 0, 0, 0);
                    // The login prompt's action gets its own handler, built with the snackbar and
                    // the activity.
                    loginView.findViewById(R.id.tv_undo).setOnClickListener(new ActionClickHandler(16, snackbar, activity));
                    // Index 0 places the login view first among the snackbar layout's children.
                    layout.addView(loginView, 0);
                    snackbar.show();
                    // Returns at once, so the rest of the comments setup is skipped for signed-out
                    // users.
                    return;
                }
                String id = item.getId();
                // A new adapter is created on every opening and replaces any earlier one on the
                // activity.
                activity.commentsAdapter = new CommentsAdapter();
                Dialog dialog = new Dialog(activity);
                // 1 is Window.FEATURE_NO_TITLE; it has to be requested before setContentView.
                dialog.requestWindowFeature(1);
                dialog.setContentView(R.layout.dialog_comments);
                // Back presses and outside taps do not close the dialog, so the close button is
                // the only way out.
                dialog.setCancelable(false);
                android.view.WindowManager.LayoutParams params = OutlinedHelpers.newParamsWithBackground(0, dialog.getWindow());
                DialogWindowUtils.copyAttributes(dialog, params);
                // -1 is MATCH_PARENT and 80 is Gravity.BOTTOM: a full-screen sheet anchored at the
                // bottom.
                params.width = -1;
                params.height = -1;
                params.gravity = 80;
                RecyclerView recycler = dialog.findViewById(R.id.rv_comments);
                recycler.setHasFixedSize(true);
                recycler.setNestedScrollingEnabled(false);
                recycler.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
                recycler.addItemDecoration(new DividerDecoration(1, AppUtils.dpToPx(activity, 0)));
                // The item click listener is built from the activity and the series id and stored
                // on the new comments adapter.
                s_2 onClickListener = new s_2(1, activity, id);
                activity.commentsAdapter.clickListener = onClickListener;
                TextView total = dialog.findViewById(R.id.comment_total);
                FloatingActionButton addComment = dialog.findViewById(R.id.add_comment_btn);
                EditText comment = dialog.findViewById(R.id.comment_message);
                LinearLayout empty = dialog.findViewById(R.id.no_comment_found);
                // The series id is a string and must parse as an int: "17" loads comments for 17,
                // while a non-numeric id throws NumberFormatException before the dialog appears.
                activity.serieDetailViewModel.loadComments(Integer.parseInt(id));
                // This observation is bound to the activity's lifecycle and is removed when the
                // dialog is dismissed.
                GetAllCommentsBySerieObserver commentsObserver = new GetAllCommentsBySerieObserver(activity, recycler, empty, total, addComment, comment, id);
                activity.serieDetailViewModel.commentsLiveData.observe(activity, commentsObserver);
                // Without this removal, every opening would leave another live observer on the
                // same LiveData, and all of them would react to each update.
                dialog.setOnDismissListener(d -> activity.serieDetailViewModel.commentsLiveData.removeObserver(commentsObserver));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                // The close button is wired only after the first show(); as the dialog is not
                // cancelable, this listener is what dismisses it.
                dialog.findViewById(R.id.bt_close).setOnClickListener(new CloseDialogClickListener(dialog, 12));
                dialog.show();
                dialog.getWindow().setAttributes(params);
                break;
            }
            case 13: {
                StreamingAdapter.StreamingViewHolder holder = (StreamingAdapter.StreamingViewHolder) payload;
                MediaItem movie = (MediaItem) extra;
                int VIEW_TYPE = StreamingAdapter.StreamingViewHolder.VIEW_TYPE;
                StreamingAdapter adapter = holder.outer;
                Intent intent = new Intent(adapter.context, StreamingetailsActivity.class);
                intent.putExtra("movie", movie);
                adapter.context.startActivity(intent);
                break;
            }
            case 14: {
                PhoneAuthActivity phoneAuthActivity = (PhoneAuthActivity) payload;
                String mVerificationId = (String) extra;
                // An empty phone field stops the sign-in with a toast and no network call.
                if (phoneAuthActivity.binding.editTextPhone.getText().toString().isEmpty()) {
                    Toast.makeText(phoneAuthActivity, R.string.phone_is_empty, Toast.LENGTH_SHORT).show();
                } else {
                    // extra is passed alongside the activity's stored verification id to build the
                    // credential.
                    PhoneAuthCredential credential = PhoneAuthCredential.R(phoneAuthActivity.verificationId, mVerificationId);
                    // Sign-in is asynchronous; SignInCompleteListener receives the result with the
                    // activity.
                    FirebaseAuth.getInstance().signInWithCredential(credential).addOnCompleteListener(new SignInCompleteListener(phoneAuthActivity));
                }
                break;
            }
            default: {
                // Any actionId outside 0–14, negative ones included, lands here, so payload must
                // be a DownloadScreen.EpisodeHolder and extra an AdPlacement.
                DownloadScreen.EpisodeHolder holder = (DownloadScreen.EpisodeHolder) payload;
                AdPlacement model = (AdPlacement) extra;
                int VIEW_TYPE = DownloadScreen.EpisodeHolder.VIEW_TYPE;
                DownloadScreen screen = holder.outer;
                Dialog dialog = new Dialog(screen.context);
                // Builds the same bottom, full-screen remove-from-history dialog as case 7, but
                // for a history entry.
                android.view.WindowManager.LayoutParams lp = OutlinedHelpers.newParamsWithBackground(0, DialogFactory.prepareWindow(dialog, 1, R.layout.dialog_remove_movie_from_history, false));
                DialogWindowUtils.copyAttributes(dialog, lp);
                lp.gravity = 80;
                lp.width = -1;
                lp.height = -1;
                TextView title = dialog.findViewById(R.id.movietitle);
                TextView message = dialog.findViewById(R.id.text_overview_label);
                String type = model.type;
                // A string switch needs a non-null type. "1" and "anime" get the episode label in
                // front: label "E3" and title "Rise" show "E3 : Rise"; any other type shows the
                // title alone.
                switch (type) {
                    case "1":
                    case "anime":
                        title.setText(model.episodeLabel + " : " + model.getTitle());
                        break;
                    default:
                        title.setText(model.getTitle());
                        break;
                }
                message.setText(screen.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + model.getTitle() + screen.context.getString(R.string.from_history));
                // Confirming passes the holder, entry and dialog to
                // RemoveFromHistoryClickListener.
                dialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new RemoveFromHistoryClickListener(6, holder, model, dialog));
                dialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DismissClickListener(dialog, 17));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
                dialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListener(dialog, 13));
                dialog.show();
                dialog.getWindow().setAttributes(lp);
            }
        }
    }
}
