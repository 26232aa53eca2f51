/*
 * Records the outcome of one data request as a Gson-serializable event: its data type, response
 * time, success flag and optional error details and URL.
 */
package com.special.integration.layer.alayer.welcome.join

import com.google.gson.annotations.SerializedName

/**
 * Passes the fixed value "data" to BaseEvent; the three nullable fields default to null, so
 * callers can leave them out.
 */
data class DataEvent(
    @SerializedName("data_type")
    val dataType: String,

    @SerializedName("response_time")
    val responseTime: Long,

    @SerializedName("success")
    val success: Boolean,

    @SerializedName("error_code")
    val errorCode: String? = null,

    @SerializedName("error_message")
    val errorMessage: String? = null,

    @SerializedName("request_url")
    val requestUrl: String? = null
) : BaseEvent("data")
