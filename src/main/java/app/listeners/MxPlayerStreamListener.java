package app.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.sylario.ui.animes.AnimeDetailsActivity;
import com.sylario.ui.animes.AnimeQualityCallback;

import dialogs.DialogWindowUtils;

import headers.HeaderBundles;

import java.util.ArrayList;

import media.AdPlacement;

import streams.StreamOption;

/**
 * The MX Player button of an anime's player sheet: hands the chosen quality (with title, poster
 * and User-Agent) to MX Player, or opens its store page when it is not installed. kind is the
 * creator's case number, kept as given.
 */
public final class MxPlayerStreamListener implements View.OnClickListener {

    public final AnimeQualityCallback owner;
    public final ArrayList streams;
    public final int which;
    public final AdPlacement placement;
    public final Dialog dialog;
    public final int kind;

    public MxPlayerStreamListener(AnimeQualityCallback owner, ArrayList streams, int which, AdPlacement placement, Dialog dialog, int kind) {
        this.owner = owner;
        this.streams = streams;
        this.which = which;
        this.placement = placement;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(((StreamOption) streams.get(which)).url), "video/*");
        intent.setPackage("com.mxtech.videoplayer.ad");
        intent.putExtra("title", placement.getTitle());
        Bundle headers = DialogWindowUtils.putExtraWithBundle(intent, "poster", placement.getPosterPath());
        AnimeDetailsActivity activity = owner.detailsActivityHost.activity;
        HeaderBundles.putHeader(activity.settingsManager, headers, "User-Agent");
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", headers);
        intent.putExtra("headers", headers);
        intent.putExtra("secure_uri", true);
        try {
            activity.startActivity(intent);
            dialog.hide();
        } catch (ActivityNotFoundException e) {
            Intent market = new Intent(Intent.ACTION_VIEW);
            market.setData(Uri.parse("market://details?id=com.mxtech.videoplayer.ad"));
            activity.startActivity(market);
        }
    }
}
