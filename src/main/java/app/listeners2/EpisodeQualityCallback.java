/*
 * Receives the result of link resolution for an episode and turns it into a choice for the user.
 * On the first pass (isInit true) it lists the resolved options by label in an alert dialog and
 * hands this callback to the StreamChoiceListener. On a later pass it either shows a bottom sheet
 * of player options, all wired to the same options and episode, or streams the first option at
 * once. onError only shows a toast.
 */
package app.listeners2;

import com.sylario.R;
import com.sylario.ui.seriedetails.EpisodeDetailsActivity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;
import androidx.appcompat.app.AlertDialog;
import dialogs.DialogWindowUtils;
import app.download.MxPlayerClickListener;
import app.listeners.DialogActionClickListener;
import app.listeners.DismissDialogListener;
import app.listeners.QualityActionClickListener;
import app.player.ui.RewardActionClickListener;
import app.player.ui.StreamChoiceListener;
import episodes.Episode2;
import resolver.LinkResolver;
import streams.StreamOption;

import java.util.ArrayList;

public final class EpisodeQualityCallback implements LinkResolver.ActionHolder {
	public final Episode2 episodeInfo;
	public final EpisodeDetailsActivity activity;

	@Override
	public final void onError()
	{
		Toast.makeText(activity, "Error", Toast.LENGTH_SHORT).show();
	}

	@Override
	public final void onResolved(ArrayList<StreamOption> options, boolean isInit)
	{
		Episode2 info = episodeInfo;
		EpisodeDetailsActivity activity = this.activity;
		if (isInit) {
			// A null list on the first pass shows a "NULL" toast instead of the dialog. An empty
			// list still opens a dialog with no items.
			if (options != null) {
				CharSequence[] sequences = new CharSequence[options.size()];
				for (int i = 0; i < options.size(); i++) {
					// Labels are copied in list order, so a tapped dialog position maps to the
					// same index in options.
					sequences[i] =  options.get(i).label;
				}
				AlertDialog.Builder alertDialogBuilder =
						new AlertDialog.Builder(activity, R.style.MyAlertDialogTheme);
				alertDialogBuilder.setTitle(activity.getString(R.string.select_qualities));
				alertDialogBuilder.setCancelable(true);
				alertDialogBuilder.setItems(sequences,
						new StreamChoiceListener(this, options, info));
				alertDialogBuilder.show();
			} else
				Toast.makeText(activity, "NULL", Toast.LENGTH_SHORT).show();
		} else {

			// A player-chooser value of 1 shows the sheet; any other value streams directly.
			if (activity.settingsManager.getSettings().getPlayerChooser() == 1) {
				Dialog dialog = new Dialog(activity);
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
				dialog.setContentView(R.layout.dialog_bottom_stream);
				// The sheet cannot be cancelled by back or an outside tap, so it must close
				// through its own views, such as the close button wired below.
				dialog.setCancelable(false);
				Window window = dialog.getWindow();
				WindowManager.LayoutParams layoutParams = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0, window);
				DialogWindowUtils.copyWindowAttributes(dialog, layoutParams);
				// A bottom-anchored sheet that matches the parent in both width and height.
				layoutParams.gravity = Gravity.BOTTOM;
				layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
				layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
				LinearLayout vlc = dialog.findViewById(R.id.vlc);
				LinearLayout playmxplayer = dialog.findViewById(R.id.mxPlayer);
				LinearLayout easyplexplayer =  dialog.findViewById(R.id.easyplexPlayer);
				LinearLayout webCast = dialog.findViewById(R.id.webCast);
				// Every player option receives this callback, the full options list, the episode
				// and the dialog.
				vlc.setOnClickListener(new QualityActionClickListener(this, options, episodeInfo, dialog, 6));
				playmxplayer.setOnClickListener(new MxPlayerClickListener(this, options, episodeInfo,dialog, 4));
				webCast.setOnClickListener(new DialogActionClickListener(this, options, episodeInfo, dialog, 6));
				easyplexplayer.setOnClickListener(new RewardActionClickListener(this, episodeInfo, options, dialog, 9));
				dialog.show();
				dialog.getWindow().setAttributes(layoutParams);
				dialog.findViewById(R.id.bt_close).setOnClickListener(new DismissDialogListener(dialog,12));
				dialog.show();
				dialog.getWindow().setAttributes(layoutParams);
			}
			else
			{
				// Only the first option's URL is used. An empty list makes get(0) throw
				// IndexOutOfBoundsException.
				activity.startStream(info, options.get(0).url);
			}
		}
	}

	public EpisodeQualityCallback(EpisodeDetailsActivity activity, Episode2 episodeInfo) {
		this.activity = activity;
		this.episodeInfo = episodeInfo;
	}
}
