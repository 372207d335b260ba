package app.binding;

import android.view.LayoutInflater;
import android.view.View;

import com.sylario.R;

/**
 * The views of the anime details screen that its code reads.
 */
public final class AnimeDetailsBinding {

    public final View root;
    public final View loadingView;
    public final View contentView;

    private AnimeDetailsBinding(View root) {
        this.root = root;
        this.loadingView = root.findViewById(R.id.loading_view);
        this.contentView = root.findViewById(R.id.content_view);
    }

    public static AnimeDetailsBinding inflate(LayoutInflater inflater) {
        return new AnimeDetailsBinding(inflater.inflate(R.layout.activity_anime_details, null, false));
    }
}
