/*
 * Bundles a header and an event list into one upload payload that Gson serializes.
 */
package com.special.integration.layer.alayer.welcome.join

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

data class UploadData(
    @SerializedName("aheader")
    val aheader: UploadHeader,
    @SerializedName("events")
    val events: List<BaseEvent>,
    @SerializedName("timestamp")
    val timestamp: Long = System.currentTimeMillis()
) {
    fun toJson(): String {
        return Gson().toJson(this)
    }

    fun toJsonElement(): JsonElement {
        return Gson().toJsonTree(this)
    }
}
