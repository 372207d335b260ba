package app.player.ui;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;

public final class AdErrorToast implements OnAdError {

    public final MovieDetailsFragment.EpisodeItemHandler host;

    @Override
    public final void adError(String errorMessage) {
        // Prefixing "" turns a null message into the text "null" instead of throwing. Duration 0
        // is Toast.LENGTH_SHORT.
        Toast.makeText(this.host.fragment.context, "" + errorMessage, 0).show();
    }

    public AdErrorToast(MovieDetailsFragment.EpisodeItemHandler episodeItemHandler) {
        this.host = episodeItemHandler;
    }
}
