/*
 * Download callback for an APK update. It reports progress in a text view and a progress bar. When
 * the download finishes, it launches the package installer for the file and closes the app's task
 * stack. DownloadClickListener creates it when in-app updates are enabled.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.sylario.ui.base.BaseActivity;

import java.io.File;
import java.util.Locale;

import download.DownloadListener;
import logging.Logger;

public final class ApkDownloadListener extends DownloadListener {
  public final BaseActivity activity;

  public final LinearLayout firstLayout, secondLayout, thirdLayout;

  public final ProgressBar progressBar;

  public final TextView statusText;

  @Override
  public final void onDownloadProgress(String url, long progress, long total, long time) {
    ProgressBar bar = progressBar;
    TextView tv = statusText;
    // human-readable size of the downloaded part
    String size;
    // Units step by powers of 1024. For example, 1536 bytes is below 1048576, so it prints as
    // 1536/1024 = "1.5KB". A negative count prints no size.
    if (progress < 0L) {
      size = "";
    } else if (progress < 1024L) {
      size = String.format(Locale.getDefault(), "%.1fB", (double) progress);
    } else if (progress < 1048576L) {
      size = String.format(Locale.getDefault(), "%.1fKB", progress / 1024.0);
    } else if (progress < 1073741824L) {
      size = String.format(Locale.getDefault(), "%.1fMB", progress / 1048576.0);
    } else {
      size = String.format(Locale.getDefault(), "%.1fGB", progress / 1073741824.0);
    }
    // Time is divided by 1000 with integer division, so 4500 becomes "4s".
    String detailInfo = "Downloaded:" + size + " Total Time :" + (time / 1000) + "s";
    tv.setText(detailInfo);
    // The percentage is computed in float: 512 of 2048 gives 0.25 × 100 = 25.
    bar.setProgress((int) (((float) progress / total) * 100F));
    String message = androidx.lifecycle.OutlinedHelpers.join(new StringBuilder(" progress:").append(progress), " url:", url);
    Logger.INSTANCE.debug(message, new Object[0]);
  }

  public final boolean onDownloadComplete(Uri uri) {
    TextView tv = statusText;
    BaseActivity activity = this.activity;
    ProgressBar bar = progressBar;
    tv.setText("Completed");
    bar.setProgress(100);
    Intent intent = new Intent("android.intent.action.VIEW");
    intent.putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    File file = new File(uri.getPath());
    // The file is shared as a FileProvider content URI, and FLAG_GRANT_READ_URI_PERMISSION lets
    // the installer read it. FLAG_ACTIVITY_NEW_TASK starts the installer in its own task.
    Uri fileUri = FileProvider.getUriForFile(activity, "com.sylario.provider", file);
    intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
    activity.startActivity(intent);
    // finishAffinity closes this activity and those below it in the same task once the installer
    // has been started.
    activity.finishAffinity();
    return false;
  }

  public ApkDownloadListener(BaseActivity activity, TextView statusText, LinearLayout firstLayout, LinearLayout secondLayout, LinearLayout thirdLayout,
                             ProgressBar progressBar) {
    this.activity = activity;
    this.statusText = statusText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.progressBar = progressBar;
  }
}
