/*
 * Receives the outcome of link resolution for an episode. With several options it shows a quality
 * list whose choices go to QualityDialogClickListener, and with one option it plays it directly.
 * Errors show a short toast.
 */
package app.stream;

import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.sylario.R;

import java.util.ArrayList;

import logging.Analytics;
import responses.CommentsResponse;
import resolver.LinkResolver;
import streams.StreamOption;

public final class StreamCallback implements LinkResolver.ActionHolder {
    public final DownloadScreen.EpisodeHolder.SeriesStreamListener owner;
    public final CommentsResponse source;

    public StreamCallback(DownloadScreen.EpisodeHolder.SeriesStreamListener seriesStreamListener, CommentsResponse mediaStream) {
        this.owner = seriesStreamListener;
        this.source = mediaStream;
    }

    @Override
    public void onLinksLoaded(ArrayList<StreamOption> streamSources, boolean hasMultiple) {
        var mediaStream = this.source;
        var callback = owner;
        if (hasMultiple) {
            if (streamSources != null) {
                // Labels are copied by index, so the dialog position a user taps equals the index
                // in streamSources that QualityDialogClickListener reads.
                CharSequence[] stringArray = new CharSequence[streamSources.size()];

                for (int i2 = 0; i2 < streamSources.size(); i2++) {
                    stringArray[i2] = streamSources.get(i2).quality;
                }


                AlertDialog.Builder selectedQuality = new AlertDialog.Builder(callback.holder.screen.context, R.style.MyAlertDialogTheme);
                selectedQuality.setTitle(callback.holder.screen.context.getString(R.string.select_qualities));
                selectedQuality.setCancelable(true);
                selectedQuality.setItems(stringArray, new QualityDialogClickListener(this,streamSources, mediaStream, callback.placement));

                selectedQuality.show();
            } else {
                // A null list with hasMultiple true shows a toast and plays nothing.
                Toast.makeText(callback.holder.screen.context, "NULL", Toast.LENGTH_SHORT).show();
            }
        } else {
            // With hasMultiple false the list must be non-null and non-empty, since element 0 is
            // read; its url is passed with 0 to startEpisodePlayer and then logged.
            DownloadScreen.EpisodeHolder.startEpisodePlayer(callback.holder, mediaStream, callback.placement, 0, streamSources.get(0).url);
            Object[] objArr = {streamSources.get(0).url};
            Analytics.INSTANCE.log("URL IS :%s", objArr);
        }
    }

    @Override
    public void onError() {
        Toast.makeText(owner.holder.screen.context, "Error", Toast.LENGTH_SHORT).show();
    }
}
