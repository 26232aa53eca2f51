/*
 * Parses a response body with org.json using the key names in a HeadInfo; ResultHeader parses the
 * same text again for code and message.
 */
package com.special.synthesize.common.http.assist.view.join

import java.util.Locale

import org.json.JSONObject

open class ResultJsonData(jsonData: String, info: HeadInfo) {
    val header: ResultHeader
    val response: String

    init {
        val json = JSONObject(jsonData)
        header = ResultHeader(jsonData, info)
        response = json.optString(info.data)
    }

    final override fun toString(): String {
        return String.format(Locale.getDefault(), "{header=%1\$s, response=%2\$s}", header, response)
    }

    class ResultHeader(jsonData: String, info: HeadInfo) {
        val code: Int
        val msg: String

        init {
            val json = JSONObject(jsonData)
            code = json.optInt(info.code)
            // Unlike the optInt and optString reads, getString throws JSONException if the message
            // key is missing.
            msg = json.getString(info.msg)
        }
    }
}
