/*
 * Handles a tap on a quality name in the episode quality dialog. When the settings' player mode is
 * 1, it opens a bottom-anchored, full-screen dialog whose four player buttons each get a listener
 * carrying the same callback, quality list, tapped index and movie, with the new dialog to close
 * afterwards. In any other mode it opens the player directly with the tapped quality's link. The
 * settings and context come from the episode row held by the callback.
 */
package app.player.ui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.sylario.R;

import java.util.ArrayList;

import app.listeners.ClickActionListener;
import app.listeners.DialogClickListener;
import app.listeners.DismissDialogListener;
import app.listeners.ItemActionClickListener;
import app.listeners.ItemChoiceClickListener;
import app.dialogs.DialogUtils;
import app.util.ViewFactory;
import series.MovieItem;
import streams.StreamOption;

public final class QualityChoiceListener implements DialogInterface.OnClickListener {
	public final QualityListCallback callback;
	public final ArrayList<StreamOption> qualities;
	public final MovieItem media;

	public QualityChoiceListener(QualityListCallback callback, ArrayList<StreamOption> qualities, MovieItem movie) {
		super();
		this.callback = callback;
		this.qualities = qualities;
		this.media = movie;
	}

	@Override
	public final void onClick(DialogInterface dialog, int index) {
		EpisodesAdapter.EpisodeViewHolder episodeViewHolder = callback.owner;

		MovieItem movie = media;
		// Only player mode 1 offers the choice of players; other modes skip straight to the direct
		// player.
		if (episodeViewHolder.adapter.appConfig.getSettings().getPlayerMode() == 1) {
			final LinearLayout vlc_bt;
			final LinearLayout wv_bt;
			final LinearLayout mx_player_bt;
			final LinearLayout cast_bt;

			final Dialog mBottomSheetDialog = new Dialog(episodeViewHolder.adapter.context);
			// Inflates the player-choice layout into the dialog and gets layout params with a
			// background set; gravity and size are changed on these params afterwards.
			WindowManager.LayoutParams params = androidx.lifecycle.OutlinedHelpers.newParamsWithBackground(0,
					ViewFactory.inflate(mBottomSheetDialog, 1, R.layout.dialog_bottom_stream, false));
			DialogUtils.applyWindow(mBottomSheetDialog, params);
			params.gravity = Gravity.BOTTOM;
			params.width = WindowManager.LayoutParams.MATCH_PARENT;
			params.height = WindowManager.LayoutParams.MATCH_PARENT;
			vlc_bt = (LinearLayout) mBottomSheetDialog.findViewById(R.id.vlc);
			mx_player_bt = (LinearLayout) mBottomSheetDialog.findViewById(R.id.mxPlayer);
			wv_bt = (LinearLayout) mBottomSheetDialog.findViewById(R.id.easyplexPlayer);
			cast_bt = (LinearLayout) mBottomSheetDialog.findViewById(R.id.webCast);
			// Every button receives the same index, so whichever player is chosen plays the
			// quality the user tapped in the list.
			vlc_bt.setOnClickListener(new ItemActionClickListener(callback, qualities, index, movie, mBottomSheetDialog, 2));
			mx_player_bt.setOnClickListener(new ItemChoiceClickListener(callback, qualities, index, movie, mBottomSheetDialog, 3));
			cast_bt.setOnClickListener(new DialogClickListener(callback, qualities, index, movie, mBottomSheetDialog, 2));
			wv_bt.setOnClickListener(new ClickActionListener(callback, media, qualities, index, mBottomSheetDialog, 2));

			// The changed params are applied to the window with setAttributes only after show(),
			// so the bottom gravity and full size reach the shown window.
			mBottomSheetDialog.show();
			mBottomSheetDialog.getWindow().setAttributes(params);

			final View closeBtn_1 = mBottomSheetDialog.findViewById(R.id.bt_close);
			// The close button is wired only after the first show, once the layout is in the
			// dialog; the dialog is then shown and the params applied again.
			closeBtn_1.setOnClickListener(new DismissDialogListener(mBottomSheetDialog, 5));
			mBottomSheetDialog.show();
			mBottomSheetDialog.getWindow().setAttributes(params);
		} else EpisodesAdapter.EpisodeViewHolder.openPlayer(episodeViewHolder, (episodes.Episode2) movie, qualities.get(index).link);
	}
}
