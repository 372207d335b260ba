package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sylario.ui.seriedetails.SerieDetailsActivity;
import com.sylario.ui.settings.SettingsActivity;

import app.links.StreamLink;
import episodelist.EpisodeListFragment;

/**
 * Buttons of two sheets; kind picks the branch and the types of its two slots. 8: "with 1DM" in the
 * download options of a title's link (EpisodeListFragment.EpisodeAdapter, StreamLink): the link goes
 * to the 1DM downloader, or to its store page when it is not installed. 17: "go pro" in the
 * subscribe sheet of a serie (SerieDetailsActivity, Dialog): settings open and the sheet closes.
 */
public final class DownloadOptionListenerTwo implements View.OnClickListener {

    /** Package of the 1DM download manager. */
    static final String ONE_DM = "idm.internet.download.manager";

    public final int kind;
    public final Object first;
    public final Object second;

    public DownloadOptionListenerTwo(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 8: {
                EpisodeListFragment.EpisodeAdapter adapter = (EpisodeListFragment.EpisodeAdapter) first;
                StreamLink link = (StreamLink) second;
                Context context = adapter.outer.context;
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link.getLink()));
                intent.setPackage(ONE_DM);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + ONE_DM)));
                }
                return;
            }
            default: {
                SerieDetailsActivity activity = (SerieDetailsActivity) first;
                Dialog dialog = (Dialog) second;
                activity.startActivity(new Intent(activity, SettingsActivity.class));
                dialog.dismiss();
            }
        }
    }
}
