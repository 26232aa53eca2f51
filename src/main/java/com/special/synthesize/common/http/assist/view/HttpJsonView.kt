/*
 * Decodes a response body as JSON and forwards the outcome to a wrapped HttpCommonView. onResult
 * builds ResultJsonData from the body and takes its header code and message. For HTTP 200 it
 * parses either the response field or the whole body into the info class with gson. One onSuccess
 * or onServerError goes out per result unless onSuccess itself throws, and transport or non-2xx
 * errors reach the wrapped view through onError with error code 0.
 */
package com.special.synthesize.common.http.assist.view

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.special.synthesize.common.http.assist.view.join.HeadInfo
import com.special.synthesize.common.http.assist.view.join.Headers
import com.special.synthesize.common.http.assist.view.join.ResultJsonData
import com.special.synthesize.common.http.assist.view.join.json.DoubleDefault0Adapter
import com.special.synthesize.common.http.assist.view.join.json.IntegerDefault0Adapter
import com.special.synthesize.common.http.assist.view.join.json.LongDefault0Adapter

/**
 * HttpJsonView Json简化解析
 */
class HttpJsonView<JsonData>(info: Class<JsonData>, httpCommonView: HttpCommonView<JsonData>) : HttpCommonView<JsonData>() {

    /**
     * Gson
     */
    var gson: Gson? = createGson()

    /**
     * Json映射Info
     */
    var info: Class<JsonData>? = info

    /**
     * 回调
     */
    var httpCommonView: HttpCommonView<JsonData>? = httpCommonView

    override fun onServerError(httpCode: Int, errorCode: Int, message: String, data: String) {
        httpCommonView!!.onServerError(httpCode, errorCode, message, data)
    }

    override fun onError(httpCode: Int, headers: Headers, responseBytes: ByteArray, error: Throwable) {
        // The error's message becomes text, so a Throwable with no message yields the string
        // "null".
        onServerError(httpCode, 0, error.message.toString(), "")
    }

    override fun onSuccess(httpCode: Int, result: JsonData?, message: String, data: String) {
        httpCommonView!!.onSuccess(httpCode, result, message, data)
    }

    /**
     * 解析Json
     */
    fun parseJson(rawJsonData: String): JsonData {
        return gson!!.fromJson(rawJsonData, info)
    }

    override fun onResult(httpCode: Int, headers: Headers, info: HeadInfo, responseBytes: ByteArray) {
        val rawJsonData = String(responseBytes, Charsets.UTF_8)
        // Placeholder values; code is overwritten from the header before any branch reads it.
        var code = Int.MIN_VALUE
        var msg = ""
        var success = false
        val responseData = try {
            ResultJsonData(rawJsonData, info)
        } catch (error: Throwable) {
            // A body that is not JSON or lacks the msg key takes the 102 path too.
            onServerError(httpCode, 102, error.message.toString(), rawJsonData)
            return
        }
        val header = responseData.header
        code = header.code
        when (httpCode) {
            200 -> {
                try {
                    val response = responseData.response
                    // A null or empty response field means the whole raw body is mapped to
                    // JsonData.
                    val dataObject = parseJson(if (response.isNullOrEmpty()) rawJsonData else response)
                    msg = header.msg
                    onSuccess(code, dataObject, header.msg, rawJsonData)
                    // Set only after onSuccess returns, so if it throws the wrapped view also gets
                    // onServerError with code 102.
                    success = true
                } catch (error: Throwable) {
                    // 102 covers parse failures and any error thrown by onSuccess.
                    code = 102
                    msg = error.message.toString()
                }
            }
            5000 -> {
                code = 5000
                msg = "立即更新"
            }
            else -> {
                // Other HTTP codes report the server's own header code and message.
                msg = header.msg
            }
        }
        if (!success) {
            onServerError(httpCode, code, msg, rawJsonData)
        }
    }

    fun createGson(): Gson? {
        // The gson property initializer calls this while its backing field is still null, so a new
        // Gson with the Int, Double and Long adapters is built once.
        if (gson == null) {
            gson = GsonBuilder()
                    .registerTypeAdapter(Integer.TYPE, IntegerDefault0Adapter())
                    .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
                    .registerTypeAdapter(java.lang.Double.TYPE, DoubleDefault0Adapter())
                    .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
                    .registerTypeAdapter(java.lang.Long.TYPE, LongDefault0Adapter())
                    .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
                    .create()
        }
        return gson
    }
}
