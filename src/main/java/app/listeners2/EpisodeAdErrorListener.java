/*
 * Shows an Appnext ad error message as a short toast on the episode details screen. Concatenating
 * with "" shows a null message as the text "null".
 */
package app.listeners2;

import android.widget.Toast;

import com.appnext.core.callbacks.OnAdError;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;

public final class EpisodeAdErrorListener implements OnAdError {
	public final EpisodeDetailsActivity activity;

	@Override
	public final void adError(String p1)
	{
		Toast.makeText(activity, "" + p1, Toast.LENGTH_SHORT).show();
	}

	public EpisodeAdErrorListener(EpisodeDetailsActivity activity) {
		this.activity = activity;
	}
}
