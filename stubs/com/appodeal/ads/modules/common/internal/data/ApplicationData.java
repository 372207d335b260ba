// Stand-in for an Appodeal SDK internal (com.appodeal.ads.modules.common.internal.data): app and
// SDK facts the app's Sentry enricher reads. Only the getters it reads.
package com.appodeal.ads.modules.common.internal.data;

import android.content.Context;

public interface ApplicationData {

    String getPackageName(Context context);

    String getVersionName(Context context);

    long getVersionCode(Context context);

    String getTargetSdkVersion(Context context);

    String getSdkVersion();

    String getSdkKey();

    String getFrameworkName();

    String getFrameworkVersion();

    String getPluginVersion();

    long getSegmentId();

    String getSessionUuid();

    long getUptime();

    long getUptimeMono();

    boolean isAppodealInitialized();

    boolean isAppodealInitializing();
}
