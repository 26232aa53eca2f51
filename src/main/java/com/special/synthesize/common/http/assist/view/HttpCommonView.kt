/*
 * Adds two result callbacks on top of HttpBaseView: onSuccess for parsed data and onServerError
 * for error codes. Subclasses override onResult and onError to decide which of them to call.
 */
package com.special.synthesize.common.http.assist.view

import com.special.synthesize.common.http.assist.view.join.HeadInfo
import com.special.synthesize.common.http.assist.view.join.Headers

/**
 * HttpCommonView通用报文解析基类，接口定义
 */
abstract class HttpCommonView<DATA> : HttpBaseView<DATA>() {

    abstract fun onSuccess(httpCode: Int, result: DATA?, message: String, data: String)

    abstract fun onServerError(httpCode: Int, errorCode: Int, message: String, data: String)

    override fun onError(httpCode: Int, headers: Headers, responseBytes: ByteArray, error: Throwable) {
    }

    override fun onResult(httpCode: Int, headers: Headers, info: HeadInfo, responseBytes: ByteArray) {
    }
}
