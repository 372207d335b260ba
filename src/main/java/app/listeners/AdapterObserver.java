package app.listeners;

import androidx.lifecycle.Observer;

import adapters.GenreMoviesAdapter;
import genres.GenreResponse;

/**
 * Hands a loaded page to the adapter that shows it; {@link #kind} names the adapter and page type
 * (9: a genre's titles for {@link GenreMoviesAdapter}).
 */
public final class AdapterObserver implements Observer<Object> {

    public final Object adapter;
    public final int kind;

    public AdapterObserver(Object adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        switch (kind) {
            case 9:
                ((GenreMoviesAdapter) adapter).submit((GenreResponse) value);
                return;
            default:
                throw new IllegalStateException("No adapter of kind " + kind);
        }
    }
}
