/*
 * Turns OkHttp callback results into a Bundle posted to a main-thread Handler, which then calls
 * the subclass's onResult or onError. onResponse reads the body and passes it to handleResponse,
 * while onFailure builds the same kind of result with an empty body. Both end in sendResult, so
 * every callback reaches the subclass through handleMessage on the main looper. The State flag in
 * the Bundle decides which of the two callbacks runs.
 */
package com.special.synthesize.common.http.assist.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message

import com.special.synthesize.common.http.assist.HttpContract
import com.special.synthesize.common.http.assist.view.join.HeadInfo
import com.special.synthesize.common.http.assist.view.join.Headers
import com.special.synthesize.common.http.assist.view.join.HttpTool
import com.special.synthesize.common.http.assist.view.join.KeyValueInfo

import java.util.Stack

import okhttp3.Call
import okhttp3.Response

/**
 * HttpBaseView请求返回基类
 */
abstract class HttpBaseView<DATA> : HttpContract.View {

    /**
     * Bound to the main looper, so onResult and onError run on the UI thread whichever thread
     * OkHttp called from.
     */
    val handle = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(message: Message) {
            super.handleMessage(message)
            val bundle = message.data
            val httpCode = bundle.getInt("httpCode")
            // These casts rely on sendResult putting every key, including a non-null Error, into
            // each message.
            val headers = bundle.getSerializable("Headers") as Headers
            val headInfo = bundle.getSerializable("HeadInfo") as HeadInfo
            val responseBodyBytes = bundle.getByteArray("ResponseBytes") as ByteArray
            val error = bundle.getSerializable("Error") as Throwable
            val state = bundle.getBoolean("State")
            if (state) {
                onResult(httpCode, headers, headInfo, responseBodyBytes)
            } else {
                onError(httpCode, headers, responseBodyBytes, error)
            }
        }
    }

    override fun onFailure(call: Call, headInfo: HeadInfo, e: Exception) {
        val httpCode = HttpTool.errorCode(e)
        // A failed call has no response, so the request's own headers are reported instead.
        val headers = call.request().headers()
        val size = headers.size()
        val headerStack = Stack<KeyValueInfo>()
        (0 until size).forEach {
            val name = headers.name(it)
            val value = headers.value(it)
            headerStack.add(KeyValueInfo(name, value))
        }
        sendResult(httpCode, Headers(headerStack), headInfo, ByteArray(0), e, false)
    }

    fun sendResult(httpCode: Int, headers: Headers, headInfo: HeadInfo, responseBytes: ByteArray, error: Throwable, state: Boolean) {
        val message = Message()
        val bundle = Bundle()
        with(bundle) {
            putInt("httpCode", httpCode)
            putSerializable("Headers", headers)
            putSerializable("HeadInfo", headInfo)
            putByteArray("ResponseBytes", responseBytes)
            putSerializable("Error", error)
            putBoolean("State", state)
        }
        message.data = bundle
        handle.sendMessage(message)
    }

    fun handleResponse(response: Response, headInfo: HeadInfo, responseBody: ByteArray) {
        val httpCode = response.code()
        val headers = response.headers()
        val size = headers.size()
        val headerStack = Stack<KeyValueInfo>()
        (0 until size).forEach {
            val name = headers.name(it)
            val value = headers.value(it)
            headerStack.add(KeyValueInfo(name, value))
        }
        val header = Headers(headerStack)
        // isSuccessful holds for codes 200 to 299; any other code, such as 404, still carries its
        // body but goes to onError.
        if (response.isSuccessful) {
            sendResult(httpCode, header, headInfo, responseBody, Throwable(), true)
        } else {
            sendResult(httpCode, header, headInfo, responseBody, Throwable(), false)
        }
    }

    override fun onResponse(call: Call, response: Response, headInfo: HeadInfo) {
        // The body is read fully here on OkHttp's callback thread, before the bytes are handed to
        // the main thread.
        val responseBodyBytes = response.body()!!.bytes()
        handleResponse(response, headInfo, responseBodyBytes)
    }
}
