package app.listeners;

import app.media.MediaItem;

import com.sylario.ui.viewmodels.MovieDetailViewModel;

import entity.FavoriteEntry;

import io.reactivex.rxjava3.functions.Action;

/**
 * Local-store work a details screen hands to its view model's scheduler; the kind picks it.
 * 2: a movie joins the local watchlist (target the movie view model, value the movie).
 */
public final class ViewModelAction implements Action {

    public final int kind;
    public final Object target;
    public final Object value;

    public ViewModelAction(int kind, Object target, Object value) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public void run() {
        switch (kind) {
            case 2: {
                MovieDetailViewModel viewModel = (MovieDetailViewModel) target;
                MediaItem movie = (MediaItem) value;
                viewModel.repository.favoritesDao.insert(new FavoriteEntry(Integer.parseInt(movie.getId()), "movie", movie.getTitle()));
                break;
            }
            default:
                throw new IllegalStateException("No action of kind " + kind);
        }
    }
}
