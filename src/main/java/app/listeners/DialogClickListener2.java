package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;

import app.ads.MovieClickObserver;
import app.ads.MovieListAdapter;
import app.ads.PlaylistAdapter;
import app.ads.QualitySelectionCallback;
import app.links.StreamLink;
import app.media.MediaItem;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;

import resolver.LinkResolver;
import streams.StreamOption;

/**
 * Click on a list row (not a dialog listener, despite its name; app.player.ui.DialogClickListener2
 * is the dialog one). kind picks the row: 5 a movie card of a home media row (opens the movie's
 * details); 7 an anime card of the pinned row (opens the anime's
 * details); 14 a stream of the player's playlist (a plain link plays, a link that needs resolving
 * is resolved, then QualitySelectionCallback offers the qualities); 15 a movie of the player's movie list (fetches it; MovieClickObserver gates and plays it).
 */
public final class DialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object item;

    public DialogClickListener2(int kind, Object holder, Object item) {
        this.kind = kind;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5: {
                Context context = view.getContext();
                context.startActivity(new Intent(context, MovieDetailsActivity.class).putExtra("movie", (MediaItem) item));
                break;
            }
            case 14: {
                PlaylistAdapter.ItemViewHolder itemHolder = (PlaylistAdapter.ItemViewHolder) holder;
                StreamLink stream = (StreamLink) item;
                QualitySelectionCallback callback = new QualitySelectionCallback(itemHolder, stream);
                if (stream.getNeedsResolve() != 1) {
                    // A plain link plays as it is, the one stream the callback is handed.
                    StreamOption plain = new StreamOption();
                    plain.url = stream.getLink();
                    callback.onQualitiesFetched(new ArrayList<>(Collections.singletonList(plain)), false);
                    break;
                }
                LinkResolver resolver = new LinkResolver(itemHolder.outer.context);
                resolver.callback = callback;
                resolver.resolve(stream.getLink());
                break;
            }
            case 15: {
                MovieListAdapter.MovieViewHolder movieHolder = (MovieListAdapter.MovieViewHolder) holder;
                movieHolder.adapter.tracker.apiService.loadMedia(((MediaItem) item).getId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new MovieClickObserver(movieHolder));
                break;
            }
            default: {
                Context context = view.getContext();
                context.startActivity(new Intent(context, AnimeDetailsActivity.class).putExtra("movie", (MediaItem) item));
                break;
            }
        }
    }
}
