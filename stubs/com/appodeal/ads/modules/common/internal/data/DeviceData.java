// Stand-in for an Appodeal SDK internal (com.appodeal.ads.modules.common.internal.data): device
// facts the app's Sentry enricher reads. Only the getters it reads; sizes are in bytes.
package com.appodeal.ads.modules.common.internal.data;

import android.content.Context;

public interface DeviceData {

    String getOsBuildVersion();

    String getBrandName();

    String getModelName();

    String getDeviceLanguage();

    String getDeviceName(Context context);

    String getTimeZone();

    boolean isDeviceRooted();

    boolean isDeviceEmulator();

    long getAppRamSize(Context context);

    long getTotalFreeRam(Context context);

    long getStorageSize();

    long getStorageFree();

    boolean getLowRamMemoryStatus(Context context);

    long getTimeStamp();
}
