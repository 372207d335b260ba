package app.player.ui;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;

public final class AdErrorToast implements OnAdError {

    public final MovieDetailsFragment.EpisodeItemHandler host;

    @Override
    public final void adError(String errorMessage) {
        // Prefixing "" turns a null message into the text "null" instead of throwing.
        Toast.makeText(this.host.fragment.context, "" + errorMessage, Toast.LENGTH_SHORT).show();
    }

    public AdErrorToast(MovieDetailsFragment.EpisodeItemHandler episodeItemHandler) {
        this.host = episodeItemHandler;
    }
}
