/*
 * Click handler for the update action. When settings have in-app updates set to 1, it builds a
 * download request for the new APK and hands progress reporting to ApkDownloadListener. Otherwise
 * it opens the update URL in an external viewer, or a fallback string resource URL when no update
 * URL is set. The request starts as a clone of a shared default, then receives the target file,
 * flags and URL before start() runs.
 */
package app.ui.callbacks;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylario.R;
import com.sylario.ui.base.BaseActivity;

import java.io.File;
import java.io.IOException;

import download.DownloadHelper;
import download.DownloadRequest;
import download.DownloadRequestFactory;
import download.RequestBuilder;

public final class DownloadClickListener implements View.OnClickListener {
  public final BaseActivity activity;
  public final LinearLayout firstRowLayout, secondRowLayout, thirdRowLayout;
  public final ProgressBar progressBar;
  public final TextView statusView;


  @Override
  public final void onClick(View view) {
    BaseActivity a = activity;
    TextView tv = statusView;
    LinearLayout l1 = firstRowLayout;
    LinearLayout l2 = secondRowLayout;
    LinearLayout l3 = thirdRowLayout;
    ProgressBar progress = progressBar;
    if (a.settingsManager.getSettings().getInAppUpdate() == 1) {
      // The file name is the APK name plus the version with all whitespace removed. For example,
      // name "app" and version "2.1 b" give "app2.1b.apk".
      String filePath = a.settingsManager.getSettings().getApkName() + a.settingsManager.getSettings().getLatestVersion().replaceAll("\\s+", "") + ".apk";
      DownloadHelper.init(a);
      Context context = DownloadHelper.context;
      RequestBuilder requestBuilder = new RequestBuilder<>();
      DownloadRequestFactory factory = DownloadRequestFactory.INSTANCE;
      DownloadRequest request;
      // The shared default is created lazily and cloned under the factory's lock. Concurrent
      // clicks therefore create it only once, and each request edits its own copy.
      synchronized (factory) {
        if (factory.defaultRequest == null) {
          factory.createDefault();
        }
        request = factory.defaultRequest.clone();
      }
      requestBuilder.request = request;
      requestBuilder.request.context = context.getApplicationContext();
      DownloadRequest downloadRequest = requestBuilder.request;
      // The target folder comes from the "cache" preference and defaults to the public Downloads
      // directory.
      File file = new File(a.preferences.getString("cache", String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS))), filePath);
      // the target file is only set on the request when it exists or could be created
      boolean fileReady = true;
      if (!file.exists()) {
        try {
          File parentFile = file.getParentFile();
          if (!parentFile.exists()) {
            parentFile.mkdirs();
          }
          file.createNewFile();
        } catch (IOException e) {
          e.printStackTrace();
          fileReady = false;
        }
      }
      if (fileReady) {
        downloadRequest.file = file;
        downloadRequest.subPath = "";
        String absolutePath = file.getAbsolutePath();
        File file2 = new File(downloadRequest.context.getCacheDir(), "download");
        if (!file2.exists()) {
          file2.mkdirs();
        }
        // Files under the app cache's "download" folder are marked internal. Because subPath was
        // just set to "", any other path reaches the last branch: no sub-path and external
        // storage.
        if (absolutePath.startsWith(file2.getAbsolutePath())) {
          downloadRequest.external = false;
        } else if (!TextUtils.isEmpty(downloadRequest.subPath)) {
          downloadRequest.setHasSubPath(true);
          downloadRequest.external = true;
        } else {
          downloadRequest.setHasSubPath(false);
          downloadRequest.external = true;
        }
      }
      // Overwrite replaces an existing file of the same name. With showNotification set to false,
      // progress is reported only on the screen's views.
      downloadRequest.overwrite = true;
      downloadRequest.showNotification = false;
      downloadRequest.completionHandler = new com.applovin.exoplayer2.e.b.d_2(4);
      String url = a.settingsManager.getSettings().getUpdateUrl();
      DownloadRequest downloadRequest2 = requestBuilder.request;
      downloadRequest2.url = url;
      requestBuilder.start(new ApkDownloadListener(a, tv, l1, l2, l3, progress));
      return;
    }
    // A null or empty update URL falls back to the string resource URL.
    if (a.settingsManager.getSettings().getUpdateUrl() != null && !a.settingsManager.getSettings().getUpdateUrl().isEmpty()) {
      a.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(a.settingsManager.getSettings().getUpdateUrl())));
      return;
    }
    a.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(a.getString(R.string.yobex))));
  }

  public DownloadClickListener(BaseActivity activity, TextView statusView, LinearLayout firstRowLayout, LinearLayout secondRowLayout, LinearLayout thirdRowLayout,
                               ProgressBar progressBar) {
    this.activity = activity;
    this.statusView = statusView;
    this.firstRowLayout = firstRowLayout;
    this.secondRowLayout = secondRowLayout;
    this.thirdRowLayout = thirdRowLayout;
    this.progressBar = progressBar;
  }
}
