/*
 * Groups app and device details, which Gson writes under the app_info and device_info keys.
 */
package com.special.integration.layer.alayer.welcome.join

import com.google.gson.annotations.SerializedName

data class UploadHeader(
    @SerializedName("app_info")
    val appInfo: AppInfo,
    @SerializedName("device_info")
    val deviceInfo: DeviceInfo
)
