/*
 * Copies app, device, user and SDK state from ApplicationData, DeviceData and UserPersonalData
 * onto an event object. applyAppInfo sets a package name, applyDeviceTags replaces event.g with a
 * flat map built mostly from strings, and applyAppodealExtras nests values of their own types
 * under "appodeal" in event.q. The tags also record, through hasAppodealFrames and
 * isAppodealPackage, whether the event's exceptions or stack frames name an Appodeal package.
 */
package com.appodeal.ads.services.sentry_analytics

import android.content.Context

import com.appodeal.ads.modules.common.internal.data.ApplicationData
import com.appodeal.ads.modules.common.internal.data.DeviceData
import com.appodeal.ads.modules.common.internal.data.UserPersonalData

import io.sentry.i2_2
import io.sentry.protocol.e_2
import io.sentry.protocol.z_2

import java.text.DecimalFormat

import kotlin.math.pow

// Enriches Sentry events with device and app context.

@JvmField
val decimalFormat = DecimalFormat("#.##")

fun applyAppInfo(
    event: i2_2,
    context: Context,
    applicationData: ApplicationData
) {
    // A new z_2 replaces whatever event.k held before, with only its field e set.
    event.k = z_2().apply {
        e = applicationData.getPackageName(context)
    }
}

fun applyDeviceTags(
    event: i2_2,
    context: Context,
    userData: UserPersonalData,
    deviceData: DeviceData,
    applicationData: ApplicationData,
) {
    // The e_2 stored under "device" in event.d supplies memory and storage figures; when it, or
    // one of its fields, is null, that tag falls back to DeviceData.
    val device = event.d.d(e_2::class.java, "device")
    // Any tags already in event.g are dropped. Each size is cut to a Long, divided by 1024^3 and
    // formatted with "#.##", so 1610612736 gives "1.5" and 3221225472 gives "3".
    event.g = HashMap(mapOf(
        // OS
        "os" to "Android",
        "os.version" to deviceData.osBuildVersion,

        // App/SDK
        "release" to applicationData.sdkVersion,
        "target_sdk" to applicationData.getTargetSdkVersion(context),
        "idfa" to userData.ifa,
        "framework" to applicationData.frameworkName,
        "plugin_version" to applicationData.pluginVersion,

        // App package
        "package" to applicationData.getPackageName(context),
        "package_version" to applicationData.getVersionName(context),
        "package_code" to applicationData.getVersionCode(context).toString(),

        // Device basics
        "brand" to deviceData.brandName,
        "language" to deviceData.deviceLanguage,
        "manufacturer" to deviceData.brandName,
        "model" to deviceData.modelName,
        "rooted" to deviceData.isDeviceRooted.toString(),
        "device_name" to deviceData.getDeviceName(context),
        "simulator" to deviceData.isDeviceEmulator.toString(),
        "timezone" to deviceData.timeZone,
        "country" to userData.country,

        // Memory/Storage (GB, human-readable)
        "ram_size_gb" to decimalFormat.format((device?.o ?: deviceData.getAppRamSize(context)).toLong() / 1024.0.pow(3.0)),
        "ram_free_gb" to decimalFormat.format((device?.p ?: deviceData.getTotalFreeRam(context)).toLong() / 1024.0.pow(3.0)),
        "storage_size_gb" to decimalFormat.format((device?.s ?: deviceData.storageSize).toLong() / 1024.0.pow(3.0)),
        "storage_free_gb" to decimalFormat.format((device?.t ?: deviceData.storageFree).toLong() / 1024.0.pow(3.0)),

        // Situation
        "low_memory" to deviceData.getLowRamMemoryStatus(context).toString(),

        // Appodeal state
        "appodeal_was_initialized" to applicationData.isAppodealInitialized.toString(),
        "appodeal_was_initializing" to applicationData.isAppodealInitializing.toString(),
        "crash_contains_appodeal" to event.hasAppodealFrames().toString(),
        "segment_id" to applicationData.segmentId.toString(),
    ))
}

/**
 * Unlike the tags, these values are not turned into strings, and the token and extra data go in as
 * maps built with toMap.
 */
fun applyAppodealExtras(
    event: i2_2,
    context: Context,
    userData: UserPersonalData,
    deviceData: DeviceData,
    applicationData: ApplicationData,
) {
    val appodealMap = mapOf(
        "sdk" to applicationData.sdkVersion,
        "app_key" to applicationData.sdkKey,
        "ifa" to userData.ifa,
        "adidg" to userData.wasAdIdGenerated(),
        "timestamp" to deviceData.timeStamp,
        "framework" to applicationData.frameworkName,
        "framework_version" to applicationData.frameworkVersion,
        "plugin_version" to applicationData.pluginVersion,
        "segment_id" to applicationData.segmentId,
        "session_uuid" to applicationData.sessionUuid,
        "session_uptime" to applicationData.uptime,
        "session_uptime_m" to applicationData.uptimeMono,
        "token" to userData.cachedToken.toMap(),
        "ext" to userData.extraData.toMap(),
        "package" to applicationData.getPackageName(context),
        "package_version" to applicationData.getVersionName(context),
        "package_code" to applicationData.getVersionCode(context),
    )

    // An existing event.q is kept, so other entries survive, while any earlier "appodeal" entry is
    // overwritten; a new HashMap is stored only when event.q is null.
    val extra = event.q ?: HashMap<String, Any>().also { event.q = it }
    extra["appodeal"] = appodealMap
}

/**
 * Null counts as not Appodeal; otherwise this is a case-insensitive substring test, so
 * "org.COM.APPODEAL.ads.x" also matches.
 */
fun isAppodealPackage(packageName: String?): Boolean {
    if (packageName == null) return false
    return packageName.contains("com.appodeal.ads", ignoreCase = true)
}

// True when any exception or any of its stack frames belongs to the Appodeal SDK.
fun i2_2.hasAppodealFrames(): Boolean {
    // A null event.v or null list gives false, and an empty list gives false because any finds
    // nothing.
    val exceptions = v?.a ?: return false
    // An exception matches on its own field e, or on field e or k of any frame under g.c; a null
    // frame list falls to false through == true.
    return exceptions.any { exception ->
        isAppodealPackage(exception.e) || exception.g?.c?.any { frame ->
            isAppodealPackage(frame.e) ||
            isAppodealPackage(frame.k)
        } == true
    }
}
