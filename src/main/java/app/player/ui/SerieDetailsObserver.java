package app.player.ui;

import android.content.Intent;

import com.sylario.ui.seriedetails.SerieDetailsActivity;

import org.jetbrains.annotations.NotNull;

import ci.j_2;
import di.b_2;
import model.media.MediaItem;

/**
 * Opens the series details screen for every item the source emits.
 */
public final class SerieDetailsObserver implements j_2 {
    public final SerieListController.ServerLoader host;

    public SerieDetailsObserver(SerieListController.ServerLoader serverLoader) {
        this.host = serverLoader;
    }

    @Override // ci.j_2
    public final void a(@NotNull b_2 disposable) {
    }

    @Override // ci.j_2
    public final void b(@NotNull Object obj) {
        // The emitted value must be a MediaItem, or the cast throws ClassCastException.
        MediaItem media = (MediaItem) obj;
        SerieListController.ServerLoader serverLoader = this.host;
        Intent intent = new Intent(serverLoader.outer.context, SerieDetailsActivity.class);
        intent.putExtra("movie", media);
        serverLoader.outer.context.startActivity(intent);
    }

    @Override // ci.j_2
    public final void onError(@NotNull Throwable th) {
    }

    @Override // ci.j_2
    public final void onComplete() {
    }
}
