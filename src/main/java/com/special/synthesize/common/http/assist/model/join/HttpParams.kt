/*
 * Holds request parameters in two maps: plain string pairs, which buildUrl turns into a GET query,
 * and RequestBody parts kept separately for other request types.
 */
package com.special.synthesize.common.http.assist.model.join

import java.io.Serializable
import java.net.URLEncoder
import java.util.concurrent.ConcurrentHashMap

import okhttp3.RequestBody

/**
 * 网络请求参数类
 */

class HttpParams : Serializable {

    companion object {

        /**
         * 在url后追加参数，组成一个完整的GET型url.
         *
         * @param url    URL
         * @param params 要追加的参数
         * @return 返回完整的url
         */
        fun buildUrl(url: String, params: HttpParams?): String {
            var url = url
            // Null or empty params return the URL unchanged, and RBParams is never read here.
            if (params != null && params.params.size > 0) {
                val sb = StringBuilder()
                var i = 0
                for (item in params.params.entries) {
                    // Only values are URL-encoded, keys are appended raw, and order follows map
                    // iteration; for example {q="a b"} gives "q=a+b".
                    sb.append(if (i > 0) "&" else "").append("${item.key}=${URLEncoder.encode(item.value, "utf-8")}")
                    ++i
                }
                url = String.format("%s?%s", url, sb.toString())
            }
            return url
        }
    }

    val params = ConcurrentHashMap<String, String>()
    val RBParams = ConcurrentHashMap<String, RequestBody>()

    fun putRequestBody(key: String, value: RequestBody) {
        RBParams[key] = value
    }

    fun putParam(key: String, value: String) {
        params[key] = value
    }
}
