/*
 * Sends a video URL to one named app with an ACTION_VIEW intent that carries the title, poster and
 * a User-Agent header bundle. If no activity handles it, the app's store page is opened instead.
 * The header value comes from the settings reached through the PlayerLauncher's owner item. Both
 * switch branches build the same intent and hide the dialog afterwards.
 */
package app.download;

import dialogs.DialogWindowUtils;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.http.HeaderUtils;
import app.model.MovieInfo;

public final class ExternalPlayerClickListener implements View.OnClickListener {
    /**
     * Both branches are identical, so the value does not change behaviour.
     */
    public final int type;
    public final PlayerLauncher launcher;
    public final String url;
    public final MovieInfo movieInfo;
    public final Context context;
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int type = this.type;
        Dialog dialog = this.dialog;
        MovieInfo movieInfo = this.movieInfo;
        String str = this.url;
        PlayerLauncher playerLauncher = this.launcher;
        Context context = this.context;
        switch (type) {
            case 0:
                // The result of getClass() is not used; the call throws NullPointerException here
                // if the launcher is null.
                playerLauncher.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                // setDataAndType sets both together because separate setData and setType calls
                // would each clear the other.
                intent.setDataAndType(Uri.parse(str), "video/*");
                // Restricting the intent to one package means no chooser appears, and
                // startActivity throws ActivityNotFoundException when that app is missing.
                intent.setPackage("com.instantbits.cast.webvideo");
                intent.putExtra("title", movieInfo.getTitle());
                // The bundle returned here is the one the User-Agent header is written into and
                // then attached under both header keys.
                Bundle bundle = DialogWindowUtils.putExtraWithBundle(intent, "poster", movieInfo.getPosterPath());
                HeaderUtils.putHeader(playerLauncher.ownerItem.owner.settings, bundle, "User-Agent");
                // The same bundle goes under the platform HTTP headers extra and a plain headers
                // key, so a receiver reading either key finds it.
                intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
                intent.putExtra("headers", bundle);
                intent.putExtra("secure_uri", true);
                try {
                    context.startActivity(intent);
                } catch (ActivityNotFoundException exception) {
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    // A fresh VIEW intent and the store URI go to the helper. Either way, the
                    // dialog is hidden afterwards.
                    androidx.lifecycle.OutlinedHelpers.openStorePage("market://details?id=com.instantbits.cast.webvideo", intent2, context, intent2);
                }
                dialog.hide();
                return;
            default:
                // Builds the same intent as case 0.
                playerLauncher.getClass();
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setDataAndType(Uri.parse(str), "video/*");
                intent3.setPackage("com.instantbits.cast.webvideo");
                intent3.putExtra("title", movieInfo.getTitle());
                Bundle bundle2 = DialogWindowUtils.putExtraWithBundle(intent3, "poster", movieInfo.getPosterPath());
                HeaderUtils.putHeader(playerLauncher.ownerItem.owner.settings, bundle2, "User-Agent");
                intent3.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle2);
                intent3.putExtra("headers", bundle2);
                intent3.putExtra("secure_uri", true);
                try {
                    context.startActivity(intent3);
                } catch (ActivityNotFoundException exception2) {
                    Intent intent4 = new Intent("android.intent.action.VIEW");
                    androidx.lifecycle.OutlinedHelpers.openStorePage("market://details?id=com.instantbits.cast.webvideo", intent4, context, intent4);
                }
                dialog.hide();
                return;
        }
    }

    public ExternalPlayerClickListener(PlayerLauncher playerLauncher, String str, MovieInfo movieInfo, Context context, Dialog dialog, int type) {
        this.type = type;
        this.launcher = playerLauncher;
        this.url = str;
        this.movieInfo = movieInfo;
        this.context = context;
        this.dialog = dialog;
    }
}
