package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.sylario.ui.seriedetails.EpisodeDetailsActivity;

import java.util.ArrayList;

import app.listeners2.EpisodeQualityCallback;
import app.util.AppUtils;
import streams.StreamOption;

/**
 * VLC row of a player sheet opened after a quality was resolved: opens the first resolved option
 * in VLC. kind picks how owner and payload are read.
 */
public final class QualityActionClickListener implements View.OnClickListener {
    public final Object owner;
    public final ArrayList options;
    public final Object payload;
    public final Dialog dialog;
    public final int kind;

    public QualityActionClickListener(Object owner, ArrayList options, Object payload, Dialog dialog, int kind) {
        this.owner = owner;
        this.options = options;
        this.payload = payload;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // An episode of the episode details screen: the sheet is shown without a quality list,
            // so the first option is played, as the direct path does.
            case 6: {
                EpisodeQualityCallback callback = (EpisodeQualityCallback) this.owner;
                EpisodeDetailsActivity activity = callback.activity;
                AppUtils.openInVlc(
                        activity,
                        ((StreamOption) this.options.get(0)).url,
                        callback.episodeInfo,
                        activity.settingsManager);
                this.dialog.hide();
                return;
            }
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
