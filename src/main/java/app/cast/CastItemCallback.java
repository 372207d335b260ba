package app.cast;

import android.widget.Toast;

import java.util.ArrayList;

import app.media.MediaItem;
import app.util.AppUtils;
import cast.CastManager;
import resolver.LinkResolver;
import streams.StreamOption;

/**
 * Receives the streams the link resolver found for an item of the cast list and casts the first
 * one through the cast manager. No stream or a resolve error only shows a message.
 */
public final class CastItemCallback implements LinkResolver.ActionHolder {

    public final CastManager.CastSessionListener listener;
    public final MediaItem item;

    public CastItemCallback(CastManager.CastSessionListener listener, MediaItem item) {
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onLinksResolved(ArrayList<StreamOption> streams, boolean multiple) {
        CastManager manager = listener.manager;
        if (streams == null || streams.isEmpty()) {
            Toast.makeText(manager.context, com.sylario.R.string.stream_unavailable, Toast.LENGTH_SHORT).show();
            return;
        }
        AppUtils.startCastStream(manager.context, streams.get(0).url, item, manager.settingsProvider);
    }

    @Override
    public void onError() {
        Toast.makeText(listener.manager.context, com.sylario.R.string.infra_error, Toast.LENGTH_SHORT).show();
    }
}
