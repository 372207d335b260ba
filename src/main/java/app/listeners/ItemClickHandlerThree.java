/*
 * Toggles the favourite state of a streaming item from its details screen. The online path picks
 * removeFavorite or addFavorite from the screen's isFavorite flag. The local path asks
 * favoritesDao.isFavorite, then deletes or inserts a "streaming" row on the io scheduler. Both
 * paths end in show on the main thread, which stores the new flag on the activity, swaps the icon
 * and toasts.
 */
package app.listeners;

import android.view.View;

import com.sylario.R;
import com.sylario.ui.streaming.StreamingetailsActivity;

import app.media.MediaItem;
import app.util.AppUtils;
import entity.FavoriteEntry;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Click listener of a details screen; kind picks the branch.
 * 18: the favourite button of a live channel's screen (owner the screen, item the channel): with
 * online favourites on and a signed-in user the server adds or removes the favourite; otherwise
 * the local favourites table does. The icon and a toast follow the new state.
 */
public final class ItemClickHandlerThree implements View.OnClickListener {
    public final int kind;
    public final Object owner;
    public final Object item;

    public ItemClickHandlerThree(int kind, Object owner, Object item) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        if (kind != 18) {
            throw new IllegalStateException("No click action for kind " + kind);
        }
        StreamingetailsActivity activity = (StreamingetailsActivity) owner;
        MediaItem media = (MediaItem) item;
        // When getTitle is null the name is used, so a null title with the name News gives toasts
        // such as "Added: News".
        String title = media.getTitle() != null ? media.getTitle() : media.getName();
        if (activity.settingsManager.getSettings().getFavoriteOnline() == 1
                && activity.tokenManager.getToken().getAccessToken() != null) {
            // The direction is captured before the request so the success callback can pass its
            // opposite to show; on error, isFavorite and the icon stay unchanged.
            boolean remove = activity.isFavorite;
            (remove ? activity.repository.apiService.removeFavorite(media.getId())
                    : activity.repository.apiService.addFavorite(media.getId()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(result -> show(activity, !remove, title),
                            error -> AppUtils.showToast(activity.getApplicationContext(), "Failed: " + title));
            return;
        }
        // The id string must parse as an int, or parseInt throws before anything is read or
        // written.
        int id = Integer.parseInt(media.getId());
        // This lookup runs on the click's thread, before the Completable moves only the delete or
        // insert to the io scheduler.
        boolean remove = activity.repository.favoritesDao.isFavorite(id);
        Completable.fromAction(() -> {
            if (remove) {
                activity.repository.favoritesDao.delete(id, "streaming");
            } else {
                activity.repository.favoritesDao.insert(new FavoriteEntry(id, "streaming", title));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> show(activity, !remove, title));
    }

    private static void show(StreamingetailsActivity activity, boolean favorite, String title) {
        activity.isFavorite = favorite;
        activity.binding.favoriteIcon.setImageResource(favorite ? R.drawable.ic_in_favorite : R.drawable.add_from_queue);
        AppUtils.showToast(activity.getApplicationContext(), (favorite ? "Added: " : "Removed: ") + title);
    }
}
