package clicks;

import android.view.View;
import android.widget.Toast;

import com.sylario.R;
import com.sylario.ui.moviedetails.MovieDetailsActivity;

import java.io.File;

import app.listeners.ActionClickListener2;
import app.media.MediaItem;
import app.util.AppUtils;
import engine.DownloadEngine;
import entity.DownloadInfo;

/**
 * A click on a details screen's play control; the kind says which.
 * Kind 6: a movie's offline button plays the movie's downloaded file.
 * Kind 13: a live stream's play button starts its stream under the premium and ad rules.
 */
public final class ItemClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object item;

    public ItemClickHandler(Object target, int kind) {
        this(kind, target, null);
    }

    public ItemClickHandler(int kind, Object target, Object item) {
        this.kind = kind;
        this.target = target;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 6: {
                MovieDetailsActivity activity = (MovieDetailsActivity) target;
                MediaItem movie = activity.mediaInfo;
                // The button is only shown when the downloads table holds this movie.
                DownloadInfo info = activity.repository.downloadsDao.getInfoByMediaId(movie.getId());
                File file = info == null ? null : DownloadEngine.getInstance(activity).fileOf(info);
                if (file == null || !file.exists()) {
                    Toast.makeText(activity, R.string.stream_unavailable, Toast.LENGTH_SHORT).show();
                    return;
                }
                AppUtils.startPlayer(activity, movie, file.getAbsolutePath(), null);
                break;
            }
            case 13: {
                // The premium and ad rules of a channel's play button are ActionClickListener2's
                // last branch.
                new ActionClickListener2(18, target, item).onClick(view);
                break;
            }
            default:
                throw new IllegalStateException("Unknown click kind " + kind);
        }
    }
}
