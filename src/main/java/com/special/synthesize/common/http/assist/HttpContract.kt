package com.special.synthesize.common.http.assist

import android.content.Context

import com.special.synthesize.common.http.assist.model.join.Configuration
import com.special.synthesize.common.http.assist.model.join.HttpParams
import com.special.synthesize.common.http.assist.view.join.HeadInfo
import com.special.synthesize.common.http.assist.view.join.Headers

import java.io.File
import java.util.concurrent.ConcurrentHashMap

import okhttp3.Call
import okhttp3.Response

/**
 * The HTTP layer in three roles: the Model sends requests, the Presenter is what callers use, and
 * the View receives results. Every request and every callback carries a HeadInfo.
 */
interface HttpContract {
    interface Model {
        fun init(context: Context, config: Configuration)
        /**
         * headerParams defaults to a new empty map, so a GET may leave out extra headers. The
         * default applies to calls made through this interface type.
         */
        fun get(url: String, params: HttpParams, headInfo: HeadInfo, view: View, headerParams: ConcurrentHashMap<String, String> = ConcurrentHashMap())
        fun postString(url: String, headerParams: ConcurrentHashMap<String, String>, mediaTypeContent: String, requestContent: String, headInfo: HeadInfo, view: View)
        fun postFile(url: String, headerParams: ConcurrentHashMap<String, String>, mediaTypeContent: String, file: File, headInfo: HeadInfo, view: View)
        fun postMultipart(url: String, headerParams: ConcurrentHashMap<String, String>, params: HttpParams, headInfo: HeadInfo, view: View)
    }

    interface View {
        /**
         * onResponse and onFailure get the raw OkHttp call. onResult and onError get the status
         * code, headers and body bytes instead.
         */
        fun onResponse(call: Call, response: Response, headInfo: HeadInfo)
        fun onFailure(call: Call, headInfo: HeadInfo, e: Exception)
        fun onResult(httpCode: Int, headers: Headers, info: HeadInfo, responseBytes: ByteArray)
        fun onError(httpCode: Int, headers: Headers, responseBytes: ByteArray, error: Throwable)
    }

    interface Presenter {
        fun init(context: Context, config: Configuration)
        fun postWithParams(url: String, headerParams: ConcurrentHashMap<String, String>, params: HttpParams, headInfo: HeadInfo, view: View)
        fun getWithParams(url: String, params: HttpParams, headInfo: HeadInfo, view: View, headerParams: ConcurrentHashMap<String, String> = ConcurrentHashMap())
        fun postJson(url: String, headerParams: ConcurrentHashMap<String, String>, mediaTypeContent: String, requestContent: String, headInfo: HeadInfo, view: View)
        fun uploadFile(url: String, headerParams: ConcurrentHashMap<String, String>, mediaTypeContent: String, file: File, headInfo: HeadInfo, view: View)
    }
}
