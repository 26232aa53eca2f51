/*
 * Sends HTTP requests through OkHttp for an HttpContract.Model caller and reports the results to
 * the given view. init creates the shared client and must run before any request, because every
 * request method dereferences it with !!. A GET builds its query URL from params, while the three
 * POST forms each build a request body and pass it to execute. Every call is enqueued
 * asynchronously, and the callbacks forward the response or failure along with the caller's
 * headInfo. Errors thrown while building or enqueueing a request go to view.onError instead.
 */
package com.special.synthesize.secret.turth

import android.content.Context

import com.special.synthesize.common.http.assist.HttpContract
import com.special.synthesize.common.http.assist.model.join.Configuration
import com.special.synthesize.common.http.assist.model.join.HttpParams
import com.special.synthesize.common.http.assist.view.join.HeadInfo
import com.special.synthesize.common.http.assist.view.join.Headers
import com.special.synthesize.common.http.assist.view.join.HttpTool

import java.io.File
import java.io.IOException
import java.util.Stack
import java.util.concurrent.ConcurrentHashMap

import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

internal class HttpModelTurth : HttpContract.Model {

    private var client: OkHttpClient? = null

    override fun init(context: Context, config: Configuration) {
        // Calling init again replaces the client, but calls that are already enqueued keep the
        // client they were created on.
        client = OkHttpClient().newBuilder()
            .build()
    }

    override fun get(url: String, params: HttpParams, headInfo: HeadInfo, view: HttpContract.View, headerParams: ConcurrentHashMap<String, String>) {
        try {
            val newUrl = HttpParams.buildUrl(url, params)
            // Headers.of takes the whole map at once, so a header name or value that OkHttp
            // rejects throws here and is handled by the catch below.
            val request: Request = Request.Builder().url(newUrl).headers(okhttp3.Headers.of(headerParams)).build()
            // If init has not run, client!! throws inside the try, so the view receives onError
            // rather than the app crashing.
            client!!.newCall(request).enqueue(object : Callback {
                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    view.onResponse(call, response, headInfo)
                }

                override fun onFailure(call: Call, e: IOException) {
                    view.onFailure(call, headInfo, e)
                }
            })
        } catch (e: Exception) {
            // No response exists on this path, so an empty header stack and a zero-length body are
            // passed, along with an error code derived from the exception.
            view.onError(HttpTool.errorCode(e), Headers(Stack()), ByteArray(0), e)
        }
    }

    override fun postString(
        url: String,
        headerParams: ConcurrentHashMap<String, String>,
        mediaTypeContent: String,
        requestContent: String,
        headInfo: HeadInfo,
        view: HttpContract.View
    ) {
        val body: RequestBody = RequestBody.create(MediaType.parse(mediaTypeContent), requestContent)
        execute(url, headerParams, body, headInfo, view)
    }

    override fun postFile(
        url: String,
        headerParams: ConcurrentHashMap<String, String>,
        mediaTypeContent: String,
        file: File,
        headInfo: HeadInfo,
        view: HttpContract.View
    ) {
        val body: RequestBody = RequestBody.create(MediaType.parse(mediaTypeContent), file)
        execute(url, headerParams, body, headInfo, view)
    }

    override fun postMultipart(
        url: String,
        headerParams: ConcurrentHashMap<String, String>,
        params: HttpParams,
        headInfo: HeadInfo,
        view: HttpContract.View
    ) {
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        for (entry in params.params.entries) {
            builder.addFormDataPart(entry.key, entry.value)
        }
        for (entry in params.RBParams.entries) {
            // Each RBParams part uses its key as both the form field name and the file name.
            builder.addFormDataPart(entry.key, entry.key, entry.value)
        }
        val body = builder.build()
        execute(url, headerParams, body, headInfo, view)
    }

    private fun execute(
        url: String,
        headerParams: ConcurrentHashMap<String, String>,
        requestBody: RequestBody,
        headInfo: HeadInfo,
        view: HttpContract.View
    ) {
        try {
            val requestBuilder = Request.Builder().url(url)
            for (entry in headerParams.entries) {
                requestBuilder.addHeader(entry.key, entry.value)
            }
            val request: Request = requestBuilder.post(requestBody).build()
            client!!.newCall(request).enqueue(object : Callback {
                @Throws(IOException::class)
                override fun onResponse(call: Call, response: Response) {
                    view.onResponse(call, response, headInfo)
                }

                override fun onFailure(call: Call, e: IOException) {
                    view.onFailure(call, headInfo, e)
                }
            })
        } catch (e: Exception) {
            view.onError(HttpTool.errorCode(e), Headers(Stack()), ByteArray(0), e)
        }
    }
}
