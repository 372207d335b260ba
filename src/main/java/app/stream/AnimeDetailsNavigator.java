/*
 * Opens the anime details screen for media items delivered through an RxJava Observer. Each onNext
 * starts AnimeDetailsActivity from the controller's context with the item under the "movie" extra;
 * subscription, completion and errors are ignored.
 */
package app.stream;

import android.content.Intent;

import app.media.MediaItem;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.core.Observer;

import com.sylario.ui.animes.AnimeDetailsActivity;

import org.jetbrains.annotations.NotNull;

public final class AnimeDetailsNavigator implements Observer
{
    public final DownloadScreen.EpisodeHolder flow;
    public AnimeDetailsNavigator(DownloadScreen.EpisodeHolder flow)
    {
        this.flow = flow;
    }
    @Override
    public final void onSubscribe(@NotNull Disposable disposable)
    {
    }
    
    @Override
    public final void onNext(@NotNull Object item)
    {
        // Precondition: the observed stream emits MediaItem values, since any other type fails
        // this cast.
        MediaItem movie = (MediaItem) item;
        Intent myIntent = new Intent(flow.controller.context, AnimeDetailsActivity.class);
        myIntent.putExtra("movie", movie);
        flow.controller.context.startActivity(myIntent);
    }
    
    @Override
    public final void onComplete()
    {
    }
    
    @Override
    public final void onError(@NotNull Throwable throwable)
    {
    }
}
