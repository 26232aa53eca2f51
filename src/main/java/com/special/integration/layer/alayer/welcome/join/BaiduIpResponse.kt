/*
 * Gson model of an IP lookup reply whose error and portrait data may be null.
 */
package com.special.integration.layer.alayer.welcome.join

import com.google.gson.annotations.SerializedName

data class BaiduIpResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String,
    @SerializedName("traceId") val traceId: String,
    @SerializedName("error") val error: String?,
    @SerializedName("data") val data: IpPortraitData?
) {
    override fun toString(): String {
        // Error is printed without quotes, so a missing error shows as null, and data starts on a
        // new line.
        return "BaiduIpResponse(code=$code, message='$message', traceId='$traceId', error=$error,\n data=$data)"
    }
}
