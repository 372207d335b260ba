/*
 * Guards a download request for one episode. If the global download setting is 0, a message dialog
 * appears; an episode whose downloadable flag is 0 gets a short toast. Only when both are enabled
 * is the holder asked to start the download at the stored position.
 */
package app.listeners;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.sylario.R;

import app.episodes.Episode;
import app.dialogs.DialogUtils;

public final class DownloadClickListener implements View.OnClickListener {
    public final AdController.AdControllerAction holder;
    public final Episode item;
    public final int position;

    public DownloadClickListener(AdController.AdControllerAction action, Episode episode, int position) {
        this.holder = action;
        this.item = episode;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdController adapter = holder.outer;

        if (adapter.settingsManager.getSettings().getEnableDownload() == 0) {
            Context context = adapter.context;
            DialogUtils.showMessageDialog(context, context.getString(R.string.download_disabled));
        } else if (item.getDownloadable() == 0) {
            Toast.makeText(adapter.context, R.string.download_is_currently_not_available_for_this_media, Toast.LENGTH_SHORT).show();
        } else {
            // The position stored at construction is passed through unchanged.
            holder.startDownload(item, position);
        }
    }
}
