/*
 * Opens the URL in one named app through a package-restricted ACTION_VIEW intent with title,
 * poster and a User-Agent header, then hides the dialog. If that app is missing, its store page is
 * opened instead.
 */
package app.download;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import app.http.HeaderUtils;
import app.model.MovieInfo;

public final class OpenInCastAppClickListener implements View.OnClickListener {
    public final PlayerLauncher launcher;
    public final String url;
    public final MovieInfo movieInfo;
    public final Context context;
    public final Dialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Context context = this.context;
        PlayerLauncher playerLauncher = this.launcher;
        // The result of getClass() is not used; the call throws NullPointerException if the
        // launcher is null.
        playerLauncher.getClass();
        Intent intent = new Intent("android.intent.action.VIEW");
        intent.setDataAndType(Uri.parse(this.url), "video/*");
        intent.setPackage("com.instantbits.cast.webvideo");
        MovieInfo movieInfo = this.movieInfo;
        intent.putExtra("title", movieInfo.getTitle());
        // Here the poster goes straight onto the intent, and the header bundle starts as a new
        // empty Bundle before HeaderUtils.putHeader fills it from the settings.
        intent.putExtra("poster", movieInfo.getPosterPath());
        Bundle bundle = new Bundle();
        HeaderUtils.putHeader(playerLauncher.ownerItem.owner.settings, bundle, "User-Agent");
        // The one bundle is attached under both the platform HTTP headers key and a plain headers
        // key.
        intent.putExtra("android.media.intent.extra.HTTP_HEADERS", bundle);
        intent.putExtra("headers", bundle);
        intent.putExtra("secure_uri", true);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException exception) {
            // The app is not installed, so its store page is opened instead.
            Intent intent2 = new Intent("android.intent.action.VIEW");
            androidx.lifecycle.OutlinedHelpers.openStorePage("market://details?id=com.instantbits.cast.webvideo", intent2, context, intent2);
        }
        // Runs after either the start or the fallback, so the dialog hides in both cases.
        this.dialog.hide();
    }

    public OpenInCastAppClickListener(PlayerLauncher playerLauncher, String str, MovieInfo movieInfo, Context context, Dialog dialog) {
        this.launcher = playerLauncher;
        this.url = str;
        this.movieInfo = movieInfo;
        this.context = context;
        this.dialog = dialog;
    }
}
