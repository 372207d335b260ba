/*
 * Observer that reacts to a LiveData value in one of two ways, chosen by kind. Kind 0 treats the
 * host as AnimeDetailsActivity and shows or hides its download progress views, depending on
 * whether the DownloadProgress matches the placement's media id and the current user. Any other
 * kind treats the host as LoginActivity. When the FavoriteResult status is "match", it saves the
 * payload string as the access code and switches from the access-code layout to the login layout.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Observer;

import com.sylario.R;
import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.login.LoginActivity;

import media.AdPlacement;
import app.progress.DownloadProgress;
import favorites.FavoriteResult;
import app.util.AppUtils;
import app.util.PlayerPrefs;

public final class LiveDataObserver2 implements Observer
{
	/**
	 * 0 selects the download-progress branch and every other value selects the access-code branch,
	 * so the host and payload types must match the chosen kind.
	 */
	public final int kind;
	public final AppCompatActivity activity;
	public final Object payload;

	public LiveDataObserver2(AppCompatActivity activity, Object obj, int i2)
	{
		this.kind = i2;
		this.activity = activity;
		this.payload = obj;
	}

	@Override
	public final void onChanged(Object data)
    {
		int kind = this.kind;
		Object payload = this.payload;
		AppCompatActivity host = this.activity;
		switch (kind)
		{
			case 0:
				{
					AnimeDetailsActivity activity = (AnimeDetailsActivity) host;
					AdPlacement adPlacement = (AdPlacement) payload;
					DownloadProgress workInfoI = (DownloadProgress) data;
					if (workInfoI != null) {
						// Progress is shown only when the media id and downloaded count are both
						// present, the id equals the placement's, and the progress belongs to the
						// signed-in user; in every other case the bar is reset and all progress
						// views are hidden.
						if (workInfoI.getMediaId() == null || workInfoI.getDownloaded() == null || !workInfoI.getMediaId().equals(adPlacement.mediaId) || !AppUtils.getCurrentUserId(activity).equals(workInfoI.getUserId())) {
							activity.binding.progressBar.setProgress(0);
							activity.binding.progressBar.setVisibility(View.GONE);
							activity.binding.progressText.setVisibility(View.GONE);
							activity.binding.progressContainer.setVisibility(View.GONE);
						} else {
							double downloaded = workInfoI.getDownloaded().intValue();
							double total = workInfoI.getTotal().intValue();
							double scale = 100.0;
							// The percentage is computed in doubles and cut down by the int cast:
							// 250 downloaded of 1000 gives 25.0 and a bar value of 25. A zero
							// total gives Infinity or NaN, which the cast turns into
							// Integer.MAX_VALUE or 0.
							double percent = downloaded * scale / total;
							activity.binding.progressContainer.setVisibility(View.VISIBLE);
							activity.binding.progressBar.setVisibility(View.VISIBLE);
							activity.binding.progressText.setVisibility(View.VISIBLE);
							activity.binding.progressBar.setProgress((int) percent);
							activity.binding.progressText.setText(AppUtils.formatFileSize(androidx.appcompat.widget.DownloadSizes.totalBytes(workInfoI, workInfoI.getTotal().intValue()), true));
						}
					}
					else
					{
						activity.binding.progressBar.setProgress(0);
						activity.binding.progressBar.setVisibility(View.GONE);
						activity.binding.progressText.setVisibility(View.GONE);
						activity.binding.progressContainer.setVisibility(View.GONE);
					}
					return;
				}
			default:
				{
					LoginActivity activity = (LoginActivity) host;
					String str = (String) payload;
					FavoriteResult workInfo = (FavoriteResult) data;
					// A null result or any status other than "match" leaves the stored code
					// unchanged and only shows a toast.
					if (workInfo != null && workInfo.getStatus().equals("match")) {
						activity.editor = activity.preferences.edit();
						// apply() saves the preference asynchronously, so the layouts switch at
						// once without waiting for the write.
						activity.editor.putString(PlayerPrefs.ACCESS_CODE_KEY, str);
						activity.editor.apply();
						activity.binding.accessCodeLayout.setVisibility(View.GONE);
						activity.binding.loginLayout.setVisibility(View.VISIBLE);
					} else {
						Toast.makeText(activity, R.string.access_code, Toast.LENGTH_SHORT).show();
					}
					return;
				}
		}
    }
}
