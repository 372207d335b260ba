/*
 * Closes the dialog it was built with on any click. The action code only decides which class's
 * static viewType field is read first, and every branch, including default, ends in dismiss.
 * Several codes read no field at all, and codes 6 and 7 read the same one.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.moviedetails.MovieDetailsActivity;
import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.sylario.ui.settings.SettingsActivity;
import com.sylario.ui.streaming.StreamingetailsActivity;

import app.cast.CastAdapter;
import cast.CastManager;
import app.ads.InterstitialAdManager2;
import app.player.ui.SeasonAdapter;
import app.home.CommentsFragment;
import app.listeners2.CheckoutDialog;
import app.player.ui.EpisodesAdapter;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Values 0 to 17 have their own case; anything else goes to default, which acts like the cases
     * that read no field.
     */
    public final int action;
    public final Dialog dialog;

    /**
     * Takes the dialog first and the action code second.
     */
    public DismissClickListener(Dialog dialog, int action) {
        super();
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Each case reads its owner's static field, then dismisses the dialog.
        switch (action) {
            case 0:
                int type = AnimeDetailsActivity.viewType;
                // Dismiss removes the dialog's window, unlike the hide used by several other
                // listeners in this package, which only makes it invisible.
                dialog.dismiss();
                break;
            // Cases 1, 5, 15, 16 and 17 dismiss without touching any other class.
            case 1:
                dialog.dismiss();
                break;

            case 2:
                int type2 = CommentsFragment.viewType;
                dialog.dismiss();
                break;

            case 3:
                int type3 = InterstitialAdManager2.InterstitialAdCallbacks2.viewType;
                dialog.dismiss();
                break;

            case 4:
                int type4 = SeasonAdapter.SeasonViewHolder.viewType;
                dialog.dismiss();
                break;

            case 5:
                dialog.dismiss();
                break;

            case 6:
                int type6 = MovieDetailsActivity.viewType;
                dialog.dismiss();
                break;

            // Reads the same field as case 6, so codes 6 and 7 behave identically.
            case 7:
                int type7 = MovieDetailsActivity.viewType;
                dialog.dismiss();
                break;

            case 8:
                int type8 = CastAdapter.CastViewHolder.viewType;
                dialog.dismiss();
                break;

            case 9:
                int type9 = EpisodesAdapter.EpisodeViewHolder.viewType;
                dialog.dismiss();
                break;

            case 10:
                int type10 = CastManager.CastSessionListener.viewType;
                dialog.dismiss();
                break;

            case 11:
                int type11 = CheckoutDialog.AdStatus.viewType;
                dialog.dismiss();
                break;

            case 12:
                int type12 = SerieDetailsActivity.viewType;
                dialog.dismiss();
                break;

            case 13:
                int value = SettingsActivity.viewType;
                dialog.dismiss();
                break;

            case 14:
                int type14 = StreamingetailsActivity.viewType;
                dialog.dismiss();
                break;
            case 15:
                dialog.dismiss();
                break;
            case 16:
                dialog.dismiss();
                break;
            case 17:
                dialog.dismiss();
                break;
            // Covers negative codes and any code above 17.
            default:
                dialog.dismiss();
                break;
        }
    }
}
