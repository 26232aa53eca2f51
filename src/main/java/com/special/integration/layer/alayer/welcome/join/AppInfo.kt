/*
 * Holds the package name, app version and channel, mapped to snake_case JSON keys by Gson.
 */
package com.special.integration.layer.alayer.welcome.join

import com.google.gson.annotations.SerializedName

data class AppInfo(
    @SerializedName("package_name") val packageName: String,
    @SerializedName("app_version") val appVersion: String,
    @SerializedName("channel") val channel: String
)
