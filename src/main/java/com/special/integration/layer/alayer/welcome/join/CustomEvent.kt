/*
 * Custom event carrying a name and a free-form data map, with event type custom.
 */
package com.special.integration.layer.alayer.welcome.join

import com.google.gson.annotations.SerializedName

data class CustomEvent(
    @SerializedName("event_name") val eventName: String,
    @SerializedName("event_data") val eventData: Map<String, Any>
) : BaseEvent("custom")
