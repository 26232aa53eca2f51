/*
 * Captures device identity, model, SDK, network, carrier and timezone for Gson serialization, with
 * snake_case JSON keys set by SerializedName.
 */
package com.special.integration.layer.alayer.welcome.join

import android.icu.util.TimeZone

import com.google.gson.annotations.SerializedName

/**
 * The oaidId property is written under the key user_id; when not given, carrier is empty and
 * timezone is the android.icu TimeZone default ID, read anew for each instance.
 */
data class DeviceInfo(
    @SerializedName("user_id")
    val oaidId: String? = null,

    @SerializedName("android_id")
    val androidId: String,

    @SerializedName("device_model")
    val deviceModel: String,

    @SerializedName("brand")
    val brand: String,

    @SerializedName("sdk_version")
    val sdkVersion: String,

    @SerializedName("network_type")
    val networkType: String,

    @SerializedName("carrier")
    val carrier: String = "",

    @SerializedName("timezone")
    val timezone: String = TimeZone.getDefault().id
)
