/*
 * Sealed base of tracked events, carrying an event_type and a timestamp that Gson serializes.
 */
package com.special.integration.layer.alayer.welcome.join

import com.blankj.utilcode.util.TimeUtils
import com.google.gson.annotations.SerializedName

import java.util.Date

/**
 * The default timestamp is taken when each event is constructed.
 */
sealed class BaseEvent(
    @SerializedName("event_type") val eventType: String,
    @SerializedName("timestamp") val timestamp: String = TimeUtils.date2String(Date()),
) {
    companion object {
        private var sequence = 0L
    }
}
