/*
 * Routes click events for many screens through one View.OnClickListener: the constructor fixes an
 * action code, a target object and a payload, and onClick switches on the code, casts target and
 * payload to the types that case expects, and does the matching work. The cases cover favorite and
 * watchlist toggles, popup menus for comments and downloads, file browsing, opening detail
 * screens, season, subscription and media requests, history and genre dialogs, stream link
 * handling and starting playback. Network calls run on the RxJava io scheduler and deliver their
 * results on the Android main thread to observer classes built from the target. All three fields
 * are final, so one instance always performs the same action on the same objects.
 */
package app.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.MenuInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.PopupMenu;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.base.BaseActivity;
import com.sylario.ui.downloadmanager.ui.filemanager.FileManagerDialog;
import com.sylario.ui.downloadmanager.ui.filemanager.FileManagerAdapter;
import com.sylario.ui.login.LoginActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.player.activities.EasyPlexMainPlayer;
import com.sylario.ui.player.activities.EmbedActivity;
import com.sylario.ui.settings.SettingsActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;
import com.sylario.ui.viewmodels.AnimeViewModel;
import com.sylario.ui.viewmodels.MovieDetailViewModel;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import adapters.GenreMoviesAdapter;
import app.player.ui.MediaListAdapter;
import app.player.ui.MediaListAdapter2;
import app.player.ui.MediaListAdapter4;
import app.player.ui.PinnedMediaAdapter;
import app.player.ui.SeasonAdapter;
import app.player.ui.SerieDetailsObserver2;

import logging.Analytics;
import app.listeners2.CheckoutDialog;
import comments.CommentItem;
import comments.CommentsAdapter;
import io.reactivex.rxjava3.core.Completable;
import dialogs.DialogFactory;
import dialogs.DialogWindowUtils;
import app.home.DialogDismissClickListener;
import downloads.DownloadsAdapter;
import downloads.DownloadEntry;
import files.FileBrowser;
import files.FileItem;
import genres.GenreItem;
import genres.GenreAdapter;
import history.DeleteHistoryClickListener;
import kb.HistoryAdapter;
import history.SubscribeActionListener;
import history.SubscribeObserver;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import mappers.MoviesByGenreMapper;
import app.playback.PlaybackRequest;
import app.media.MediaItem;
import models.MovieDetailsModel;
import app.ads.EpisodeFetchHelper;
import app.ads.EpisodeFetcher;
import app.ads.PlayerAdController;
import app.ads.PlayerGateObserver;
import playback.PlayerData;
import resolver.LinkResolver;
import io.reactivex.rxjava3.schedulers.Schedulers;
import seasondata.SeasonItem;
import app.links.StreamLink;
import io.reactivex.rxjava3.disposables.Disposable;
import util.AppConfig;
import app.util.AppUtils;
import app.dialogs.DialogUtils;
import utils.DividerDecoration;
import utils.NetworkUtils;

import java.io.File;
import java.io.IOException;

/**
 * Whoever creates an instance must pair the action code with a target and payload of the types its
 * case casts to; a mismatch fails with ClassCastException only when the view is clicked, not at
 * construction.
 */
public final class ActionClickListener2 implements View.OnClickListener{
    /**
     * Selects the branch in onClick: 0 to 17 have their own cases, and every other value falls
     * through to the default streaming branch.
     */
    public final int action;
    /**
     * The screen, view holder, controller or callback that owns the clicked view; each case casts
     * it to one concrete type.
     */
    public final Object target;
    /**
     * The data the click acts on, such as a media item, comment, file entry, season, stream link,
     * dialog or snackbar.
     */
    public final Object payload;

    /**
     * No argument is checked here; wrong types or nulls only surface when onClick casts or
     * dereferences them.
     */
    public ActionClickListener2(int action, Object target, Object payload){
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Runs on the main thread like any View click; each case ends with return, so exactly one
     * branch runs per click.
     */
    @Override
    public final void onClick(View v){
        switch(this.action){
            case 0: {
                // Toggles favorite state on an anime details screen; target must be an
                // AnimeDetailsActivity and payload a MediaItem.
                AnimeDetailsActivity animeActivity = (AnimeDetailsActivity)target;
                MediaItem movie1 = (MediaItem)payload;
                // Online favorites when enabled and signed in, otherwise the local watchlist
                if(animeActivity.configManager.get().getOnlineFavorites() == 1 && animeActivity.sessionManager.get().getAccessToken() != null){
                    // On the online path the flag and icon change right after the request is
                    // subscribed, without waiting for RemoveFavoriteObserver or
                    // AddFavoriteObserver to report the server's answer.
                    if(animeActivity.isFavorite){
                        animeActivity.repository.apiService.removeAnimeFavorite(movie1.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new AnimeDetailsActivity.RemoveFavoriteObserver(animeActivity));
                        animeActivity.isFavorite = false;
                        animeActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    } else {
                        animeActivity.repository.apiService.addAnimeFavorite(movie1.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new AnimeDetailsActivity.AddFavoriteObserver(animeActivity));
                        animeActivity.isFavorite = true;
                        animeActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // The local path uses the activity's own movie model rather than the payload,
                    // and its id must parse as an int or parseInt throws NumberFormatException.
                    MovieDetailsModel movie2 = animeActivity.movie;
                    // hasAnime runs synchronously on the click's thread, and its answer alone
                    // decides whether this click removes or adds.
                    if(animeActivity.tracker.animeDao.hasAnime(Integer.parseInt(movie2.getId()))){
                        String message = animeActivity.getString(R.string.remove_watch_list);
                        Analytics.Logger logger = Analytics.logger;
                        logger.log(message, new Object[0]);
                        AnimeViewModel viewModel = animeActivity.viewModel;
                        logger.log("Anime Removed From Watchlist");
                        // The removal runs on the io scheduler; its Disposable goes into the view
                        // model's composite so it is tracked with the view model's other
                        // subscriptions.
                        Disposable handle = Completable.fromAction(new com.applovin.exoplayer2.a.f0_2(8, viewModel, movie2)).subscribeOn(Schedulers.io()).subscribe();
                        viewModel.compositeDisposable.add(handle);
                        animeActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        Toast.makeText(animeActivity, animeActivity.getString(R.string.removed_mylist) + movie2.getName(), Toast.LENGTH_SHORT).show();
                        // The watchlist listener is called only on removal; the add branch below
                        // makes no matching call.
                        animeActivity.watchlistListener.onWatchlistRemoved(movie2);
                    } else {
                        String message = animeActivity.getString(R.string.added_mylist);
                        Analytics.Logger logger = Analytics.logger;
                        logger.log(message, new Object[0]);
                        AnimeViewModel viewModel = animeActivity.viewModel;
                        logger.log("Anime Added To Watchlist");
                        // Same pattern as the removal, with u_2 built from code 6, the view model
                        // and the model instead of f0_2.
                        Disposable handle = Completable.fromAction(new com.applovin.exoplayer2.a.u_2(6, viewModel, movie2)).subscribeOn(Schedulers.io()).subscribe();
                        viewModel.compositeDisposable.add(handle);
                        animeActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                        Toast.makeText(animeActivity, animeActivity.getString(R.string.added_mylist) + movie2.getName(), Toast.LENGTH_SHORT).show();
                    }
                }
                return;
            }
            case 1: {
                // Sends the user to SettingsActivity from the ad controller's dialog and then
                // closes that dialog; the activity is started from the controller's context, not
                // from the clicked view.
                AdController.AdControllerAction controllerAction = (AdController.AdControllerAction)target;
                Dialog dialog1 = (Dialog)payload;
                AdController controller = controllerAction.outer;
                controller.context.startActivity(new Intent(controller.context, SettingsActivity.class));
                dialog1.dismiss();
                return;
            }
            case 2: {
                // Shows a comment's popup menu anchored on the clicked view; the menu must be
                // inflated into the popup first, because findItem below needs the inflated delete
                // item.
                CommentsAdapter.CommentViewHolder commentHolder = (CommentsAdapter.CommentViewHolder)target;
                CommentItem commentItem = (CommentItem)payload;
                int holderType = CommentsAdapter.CommentViewHolder.viewType;
                PopupMenu commentPopop = new PopupMenu(v.getContext(), v);
                MenuInflater menu = commentPopop.getMenuInflater();
                android.view.Menu m = commentPopop.getMenu();
                menu.inflate(R.menu.comment_item_popup, m);
                // Only the comment's author can delete it
                m.findItem(R.id.delete_menu).setVisible(commentHolder.outer.session.getCurrentUser().getUserId().equals(commentItem.getUserId()));
                // Selections are handled by n0_2, built with code 2, the holder and the comment,
                // so the chosen item applies to this comment.
                commentPopop.setOnMenuItemClickListener(new com.applovin.exoplayer2.a.n0_2(2, commentHolder, commentItem));
                commentPopop.show();
                return;
            }
            case 3: {
                // Handles a tap on a file manager entry; nothing happens when the click listener
                // is null, and a non-null one must be a FileManagerDialog.
                FileManagerAdapter.ClickListener clickListener = (FileManagerAdapter.ClickListener)target;
                FileItem fileItem = (FileItem) payload;
                int viewHolder = FileManagerAdapter.viewType;
                if(clickListener != null) {
                    FileManagerDialog dialog2 = (FileManagerDialog)clickListener;
                    // The ".." entry means go up one level and is handled in the else branch.
                    if (!fileItem.name.equals("..")) {
                        String itemName = fileItem.name;
                        int type = fileItem.type;
                        int features = 0;
                        // Entries of type 0 are opened as directories; a SecurityException is
                        // reported as a permission error, while an IOException is logged with its
                        // stack trace and shown.
                        if (type == features) {
                            try {
                                dialog2.browser.openDirectory(itemName);
                            } catch (SecurityException e) {
                                dialog2.showPermissionDenied();
                            } catch (IOException e) {
                                Log.e("FileManagerDialog", Log.getStackTraceString(e));
                                dialog2.showError(e);
                            }
                        } else if (type == 1 && dialog2.browser.config.mode == features) {
                            // The last directory is saved before the readability check, so it is
                            // stored even when the pick then fails with permission denied.
                            dialog2.saveLastDirectory();
                            // 0xFFFFFFFF is -1 as an int; it is the result code passed to
                            // setResult below.
                            int result = 0xFFFFFFFF;
                            Intent root = new Intent();
                            try {
                                String dirPath = dialog2.browser.currentDir.path;
                                Uri uri;
                                // With no current path the result carries a null data Uri, and the
                                // dialog still sets it and finishes.
                                if (dirPath == null) {
                                    uri = null;
                                } else {
                                    File file = new File(dirPath, itemName);
                                    // An unreadable file raises SecurityException here so it
                                    // shares the permission handler, whose return skips setResult
                                    // and finish and keeps the dialog open.
                                    if (!file.canRead())
                                        throw new SecurityException("Permission denied");
                                    uri = Uri.fromFile(file);
                                }
                                root.setData(uri);
                            } catch (SecurityException e) {
                                dialog2.showPermissionDenied();
                                return;
                            }
                            dialog2.setResult(result, root);
                            dialog2.finish();
                        }
                    } else {
                        // Going up, for example from /storage/music: the parent /storage is
                        // checked for read access and, if readable, becomes the new directory;
                        // with a null path nothing changes.
                        try {
                            FileBrowser b = dialog2.browser;
                            String dirPath = b.currentDir.path;
                            if (dirPath != null) {
                                File file = new File(dirPath);
                                if (!file.getParentFile().canRead())
                                    throw new SecurityException("Permission denied");
                                b.changeDirectory(file.getParent());
                            }
                        } catch (SecurityException e) {
                            dialog2.showPermissionDenied();
                        }
                    }
                }
                return;
            }
            case 4: {
                // Shows the download entry's popup menu; item choices go to o0_2, built with code
                // 3, the holder and the entry.
                DownloadsAdapter.ItemViewHolder itemHolder = (DownloadsAdapter.ItemViewHolder)target;
                DownloadEntry downloadEntry = (DownloadEntry) payload;
                int itemHolderViewType = DownloadsAdapter.ItemViewHolder.LAYOUT_ID;
                PopupMenu itemPopuMenu = new PopupMenu(v.getContext(), v);
                itemPopuMenu.getMenuInflater().inflate(R.menu.download_item_popup, itemPopuMenu.getMenu());
                itemPopuMenu.setOnMenuItemClickListener(new com.applovin.exoplayer2.a.o0_2(3, itemHolder, downloadEntry));
                itemPopuMenu.show();
                return;
            }
            case 5: {
                // Opens AnimeDetailsActivity for the tapped row, starting it from the adapter's
                // context rather than the view's.
                MediaListAdapter.RowViewHolder rowHolder = (MediaListAdapter.RowViewHolder)target;
                MediaItem rowItem = (MediaItem)payload;
                int rowType = MediaListAdapter.RowViewHolder.viewType;
                MediaListAdapter rowAdapter = rowHolder.outer;
                Intent detailsIntent17= new Intent(rowAdapter.context, AnimeDetailsActivity.class);
                // The item travels under the "movie" key, so MediaItem must be a type
                // Intent.putExtra accepts, such as Parcelable or Serializable.
                detailsIntent17.putExtra("movie", rowItem);
                rowAdapter.context.startActivity(detailsIntent17);
                return;
            }
            case 6: {
                // Requests the tapped season by its id, turned into a string, and hands the result
                // on the main thread to SerieDetailsObserver2 built from the holder.
                SeasonAdapter.SeasonViewHolder seasonHolder = (SeasonAdapter.SeasonViewHolder)target;
                SeasonItem season = (SeasonItem)payload;
                seasonHolder.outer.seasonRepository.fetchSeason(String.valueOf(season.getSeasonId())).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new SerieDetailsObserver2(seasonHolder));
                return;
            }
            case 7: {
                // Same as the MediaListAdapter rows: both adapters open AnimeDetailsActivity with
                // the item under "movie".
                MediaListAdapter2.MediaViewHolder mediaHolder = (MediaListAdapter2.MediaViewHolder)target;
                MediaItem mediaItem = (MediaItem)payload;
                int mediaType = MediaListAdapter2.MediaViewHolder.viewType;
                MediaListAdapter2 mediaAdapter = mediaHolder.outer;
                Intent detailsIntent12= new Intent(mediaAdapter.context, AnimeDetailsActivity.class);
                detailsIntent12.putExtra("movie", mediaItem);
                mediaAdapter.context.startActivity(detailsIntent12);
                return;
            }
            case 8: {
                // Rows of MediaListAdapter4 open MovieDetailsActivity instead, keeping the same
                // "movie" extra key.
                MediaListAdapter4.MediaViewHolder movieHolder = (MediaListAdapter4.MediaViewHolder)target;
                MediaItem movieEntry = (MediaItem)payload;
                int movieType = MediaListAdapter4.MediaViewHolder.VIEW_TYPE;
                MediaListAdapter4 movieAdapter = movieHolder.outer;
                Intent detailsIntent18= new Intent(movieAdapter.context, MovieDetailsActivity.class);
                detailsIntent18.putExtra("movie", movieEntry);
                movieAdapter.context.startActivity(detailsIntent18);
                return;
            }
            case 9: {
                // Pinned items also go to MovieDetailsActivity under the "movie" key.
                PinnedMediaAdapter.PinnedViewHolder pinnedHolder = (PinnedMediaAdapter.PinnedViewHolder)target;
                MediaItem pinnedItem = (MediaItem)payload;
                int pinnedType = PinnedMediaAdapter.PinnedViewHolder.viewType;
                PinnedMediaAdapter pinnedAdapter = pinnedHolder.outer;
                Intent detailsIntent7= new Intent(pinnedAdapter.context, MovieDetailsActivity.class);
                detailsIntent7.putExtra("movie", pinnedItem);
                pinnedAdapter.context.startActivity(detailsIntent7);
                return;
            }
            case 10: {
                // Movie counterpart of the anime toggle; here both paths use the payload item, and
                // the online check reads the favorites flag from userSession and the token from
                // settings.
                MovieDetailsActivity movieActivity = (MovieDetailsActivity)target;
                MediaItem movieItem = (MediaItem)payload;
                if(movieActivity.userSession.get().getOnlineFavorites() == 1 && movieActivity.settings.get().getAccessToken() != null){
                    if(movieActivity.isFavorite){
                        movieActivity.repository.apiService.removeMovieFavorite(movieItem.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MovieDetailsActivity.RemoveFavoriteObserver(movieActivity));
                        // As with anime, flag and icon flip before the server answers.
                        movieActivity.isFavorite = false;
                        movieActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                    } else {
                        movieActivity.repository.apiService.addMovieFavorite(movieItem.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new MovieDetailsActivity.AddFavoriteObserver(movieActivity, movieItem));
                        movieActivity.isFavorite = true;
                        movieActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                    }
                } else {
                    // The id must parse as an int; removal calls removeFromWatchlist directly,
                    // while the addition below runs through a Completable on the io scheduler.
                    if(movieActivity.tracker.movieDao.hasMovie(Integer.parseInt(movieItem.getId()))){
                        Analytics.logger.log("Removed From Watchlist", new Object[0]);
                        movieActivity.viewModel.removeFromWatchlist(movieItem);
                        movieActivity.binding.favoriteButton.setImageResource(R.drawable.add_from_queue);
                        AppUtils.showToast(movieActivity.getApplicationContext(), movieActivity.getString(R.string.removed_mylist) + movieItem.getTitle());
                    } else {
                        Analytics.Logger logger = Analytics.logger;
                        logger.log("Added To Watchlist", new Object[0]);
                        MovieDetailViewModel viewModel = movieActivity.viewModel;
                        logger.log("Movie Added To Watchlist");
                        // The add runs off the main thread through ViewModelAction built with code
                        // 2, the view model and the item, and its disposable is tracked by the
                        // view model.
                        Disposable handle = Completable.fromAction(new ViewModelAction(2, viewModel, movieItem)).subscribeOn(Schedulers.io()).subscribe();
                        viewModel.compositeDisposable.add(handle);
                        movieActivity.binding.favoriteButton.setImageResource(R.drawable.ic_in_favorite);
                        AppUtils.showToast(movieActivity.getApplicationContext(), movieActivity.getString(R.string.added_mylist) + movieItem.getTitle());
                    }
                }
                return;
            }
            case 11: {
                // Snackbar action that leads to sign-in: it dismisses the bar, opens LoginActivity
                // and finishes the details screen, which removes it from the back stack.
                MovieDetailsActivity detailsActivity = (MovieDetailsActivity)target;
                BaseTransientBottomBar bar = (Snackbar)payload;
                int mode = MovieDetailsActivity.displayMode;
                bar.dismiss();
                detailsActivity.startActivity(new Intent(detailsActivity, LoginActivity.class));
                detailsActivity.finish();
                return;
            }
            case 12: {
                // Subscribes to the tapped item by id; SubscribeObserver built from the holder
                // receives the result on the main thread.
                SubscribeActionListener.SubscribeViewHolder sv = (SubscribeActionListener.SubscribeViewHolder)target;
                MovieDetailsModel svd = (MovieDetailsModel)payload;
                sv.outer.service.subscribe(svd.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SubscribeObserver(sv));
                return;
            }
            case 13: {
                // Builds a confirmation dialog for removing an item from the watch history, with
                // delete, cancel and close buttons.
                HistoryAdapter.HistoryViewHolder h = (HistoryAdapter.HistoryViewHolder)target;
                MediaItem hm = (MediaItem)payload;
                int holderType = HistoryAdapter.HistoryViewHolder.viewType;
                HistoryAdapter historyAdapter = h.outer;
                Dialog confirmDialog = new Dialog(historyAdapter.context);
                // The layout params are prepared from the dialog before it is shown and applied to
                // its window after each show call.
                WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                        DialogFactory.setup(confirmDialog, 1, R.layout.dialog_remove_movie_from_history, false));
                DialogWindowUtils.copyAttributes(confirmDialog, layoutParams);
                layoutParams.gravity = 80;
                WindowManager.LayoutParams confirmDialogWindow = layoutParams;
                layoutParams.width = -1;
                layoutParams.height = -1;
                TextView t = (TextView)confirmDialog.findViewById(R.id.movietitle);
                TextView overview = (TextView)confirmDialog.findViewById(R.id.text_overview_label);
                t.setText(hm.getName());
                // The prompt is built as prompt, space, name, suffix with no space before the
                // suffix, e.g. for Heat "<prompt> Heat<suffix>"; any gap before the suffix must
                // come from its string resource.
                overview.setText(historyAdapter.context.getString(R.string.are_you_sure_to_delete_from_your_watching_history) + " " + hm.getName() + historyAdapter.context.getString(R.string.from_your_lists));
                // DeleteHistoryClickListener gets the dialog along with the holder and item, so
                // the delete handler has access to the dialog it sits in.
                confirmDialog.findViewById(R.id.view_delete_from_history).setOnClickListener(new DeleteHistoryClickListener(0, h, hm, confirmDialog));
                confirmDialog.findViewById(R.id.text_view_cancel).setOnClickListener(new DialogDismissClickListener(confirmDialog, 9));
                confirmDialog.show();
                confirmDialog.getWindow().setAttributes(confirmDialogWindow);
                confirmDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogCloseListenerThree(confirmDialog, 7));
                confirmDialog.show();
                confirmDialog.getWindow().setAttributes(confirmDialogWindow);
                return;
            }
            case 14: {
                // Handles a chosen stream link inside the player: type 1 links open EmbedActivity
                // with the URL, hosted links are resolved first, and all others play directly.
                EpisodeFetchHelper.EpisodeFetchCallback callback = (EpisodeFetchHelper.EpisodeFetchCallback)target;
                StreamLink link = (StreamLink)payload;
                int callbackType = EpisodeFetchHelper.EpisodeFetchCallback.viewType;
                int host_activation = link.getType();
                EpisodeFetchHelper helper = callback.outer;
                if(host_activation == 1){
                    Intent embedIntent = new Intent(helper.activity, EmbedActivity.class);
                    embedIntent.putExtra("link", link.getUrl());
                    helper.activity.startActivity(embedIntent);
                } else {
                    if(link.getHosted() == 1) {
                        LinkResolver linkresolver = new LinkResolver(helper.activity);
                        // The token is copied into LinkResolver's static field only when the
                        // session has one and lacksKey is false; otherwise the static keeps
                        // whatever value it already held.
                        if(helper.userSession.get().getToken() != null && !android.support.v4.media.session.KeyCheckHelpers.lacksKey(helper.userSession)){
                            LinkResolver.accessToken = helper.userSession.get().getToken();
                        }
                        // The static settings and the listener are both assigned before resolve is
                        // called with the link's URL, and EpisodeFetcher holds the callback and
                        // the link.
                        LinkResolver.settings = AppConfig.defaultSettings;
                        linkresolver.listener = new EpisodeFetcher(callback, link);
                        linkresolver.resolve(link.getUrl());
                    } else {
                        // Assumes helper.activity is an EasyPlexMainPlayer. Every field except the
                        // URL and the link's HLS flag is copied from its current player data.
                        String title2 = ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).getTitle();
                        String releaseDate2 = ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).getSubtitle();
                        String posterUrl2 = ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).getPosterUrl();
                        String newYear2 = ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).getYear();
                        String runtime = String.valueOf(((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).getRuntime());
                        // The request is also stored on the helper before it is played;
                        // parentActivity must be an EasyPlexMainPlayer too, since it is reloaded
                        // after play.
                        PlaybackRequest request = helper.playbackRequest = PlaybackRequest.create(
                                title2,
                                releaseDate2,
                                newYear2,
                                posterUrl2,
                                ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).getRating(),
                                link.getUrl(),
                                runtime,
                                null,
                                null,
                                null,
                                ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).isOffline(),
                                ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).getGenre(),
                                ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).getCountry(),
                                null,
                                ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).details.get(),
                                ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).isOffline(),
                                ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).getPremium(),
                                link.getHls(),
                                ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).getQuality(),
                                ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).getServer(),
                                ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).audioTrack.get(),
                                ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).videoTrack.get(),
                                ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).getHeaders(),
                                ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).getStreamTitle(),
                                ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).sourceInfo.get(),
                                ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).getDuration(),
                                ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).getEpisode(),
                                ((PlayerData)((EasyPlexMainPlayer)helper.activity).getPlayerData()).extra.get());
                        ((EasyPlexMainPlayer)helper.activity).play(request);
                        ((EasyPlexMainPlayer)helper.parentActivity).reload();
                    }
                }
                return;
            }
            case 15: {
                // Loads media for the item's id through the ad controller's service and passes the
                // result to PlayerGateObserver on the main thread.
                PlayerAdController.AdCallbacks gate1 = (PlayerAdController.AdCallbacks)target;
                MediaItem movie11 = (MediaItem)payload;
                gate1.outer.service.loadMedia(movie11.getId()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PlayerGateObserver(gate1));
                return;
            }
            case 16: {
                // Shows a dialog listing movies for the tapped genre in a grid.
                GenreAdapter.GenreViewHolder g = (GenreAdapter.GenreViewHolder)target;
                GenreItem gi = (GenreItem)payload;
                int holderType = GenreAdapter.GenreViewHolder.viewType;
                GenreAdapter genreAdapter = g.outer;
                Dialog genreDialog = new Dialog(genreAdapter.context);
                WindowManager.LayoutParams genreDialogParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
                        DialogFactory.setup(genreDialog, 1, R.layout.dialog_movies_by_genres, false));
                DialogWindowUtils.copyAttributes(genreDialog, genreDialogParams);
                genreDialogParams.gravity = 80;
                genreDialogParams.width = -1;
                genreDialogParams.height = -1;
                RecyclerView rv = (RecyclerView)genreDialog.findViewById(R.id.rv_movies_genres);
                TextView t2 = (TextView)genreDialog.findViewById(R.id.movietitle);
                String genreName = gi.getName();
                t2.setText(genreName);
                androidx.lifecycle.MutableLiveData<String> genreQuery = genreAdapter.genreQuery;
                // The query is set before switchMap is built; the LiveData lives on the adapter
                // and keeps this genre id, so the mapper receives it once the observer becomes
                // active.
                genreQuery.setValue(String.valueOf(gi.getId()));
                // Each query value is turned into a new source by MoviesByGenreMapper built with
                // the holder and code 1.
                LiveData moviesData = androidx.lifecycle.Transformations.switchMap(genreQuery, new MoviesByGenreMapper(g, 1));
                // The adapter's context must be a BaseActivity, which serves as lifecycle owner
                // for the observer.
                BaseActivity owner = (BaseActivity)genreAdapter.context;
                GenreMoviesAdapter moviesAdapter = genreAdapter.moviesAdapter;
                // AdapterObserver gets the adapter's one moviesAdapter, the same instance the grid
                // below displays, so every genre dialog reuses that adapter.
                moviesData.observe(owner, new AdapterObserver(moviesAdapter, 9));
                // The genre observer lives only as long as this dialog.
                genreDialog.setOnDismissListener(new android.content.DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(android.content.DialogInterface d) {
                        moviesData.removeObservers(owner);
                    }
                });
                // Four columns per grid row.
                rv.setLayoutManager(new GridLayoutManager(genreAdapter.context, 4));
                rv.addItemDecoration(new DividerDecoration(3, AppUtils.dpToPx(genreAdapter.context, 0)));
                rv.setAdapter(moviesAdapter);
                genreDialog.show();
                genreDialog.getWindow().setAttributes(genreDialogParams);
                genreDialog.findViewById(R.id.bt_close).setOnClickListener(new DialogDismissListener(genreDialog, 13));
                genreDialog.show();
                genreDialog.getWindow().setAttributes(genreDialogParams);
                return;
            }
            case 17: {
                // Same as the ad controller case for the checkout dialog: open SettingsActivity
                // from its context, then dismiss the dialog passed as payload.
                CheckoutDialog.AdStatus adStatus = (CheckoutDialog.AdStatus)target;
                Dialog confirmDialog2 = (Dialog)payload;
                CheckoutDialog checkoutDialog = adStatus.outer;
                checkoutDialog.context.startActivity(new Intent(checkoutDialog.context, SettingsActivity.class));
                confirmDialog2.dismiss();
                return;
            }
            default: {
                // Every other action value lands here and requires a StreamingetailsActivity with
                // a MediaItem.
                StreamingetailsActivity streamActivity = (StreamingetailsActivity)target;
                MediaItem streamItem = (MediaItem)payload;
                // With the wifi_check preference on (off when unset) and no Wi-Fi, only the Wi-Fi
                // dialog is shown and no other check runs.
                if(streamActivity.prefs.getBoolean("wifi_check",false) && !NetworkUtils.isWifiConnected(streamActivity)) {
                    DialogUtils.showWifiOnlyDialog(streamActivity);
                } else {
                    // The conditions are tried in order and the first match wins. Example: host
                    // type 1, ads enabled and p0_2.a returning 0 fails every test and reaches the
                    // premium dialog.
                    if(streamItem.getHostType() == 1 && com.applovin.exoplayer2.a.p0_2.a(streamActivity.userSession) == 1){
                        // The tracker is started only on this first path, just before the player
                        // opens.
                        streamActivity.tracker.start();
                        streamActivity.startPlayer(streamItem);
                    } else {
                        // Ads on, host type other than 1 and p0_2.a returning 0 open the link
                        // dialog instead of starting playback.
                        if(streamActivity.settings.get().getAdsEnabled() == 1 && streamItem.getHostType() != 1 && com.applovin.exoplayer2.a.p0_2.a(streamActivity.userSession) == 0){
                            streamActivity.openLinkDialog(streamItem);
                        } else {
                            // Host type 0 plays when ads are off here or when p0_2.a returns 1 in
                            // the next test.
                            if(streamActivity.settings.get().getAdsEnabled() == 0 && streamItem.getHostType() == 0){
                                streamActivity.startPlayer(streamItem);
                            } else {
                                if(com.applovin.exoplayer2.a.p0_2.a(streamActivity.userSession) == 1 && streamItem.getHostType() == 0){
                                    streamActivity.startPlayer(streamItem);
                                } else {
                                    // Whatever remains ends here, for example host type 2 with ads
                                    // off.
                                    DialogUtils.showPremiumDialog(streamActivity);
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
