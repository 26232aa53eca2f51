/*
 * Static entry points for HTTP calls that expect JSON back. Each method wraps the target class and
 * the caller's HttpCommonView in a new HttpJsonView. It then passes that view, with the URL,
 * headers and HeadInfo, to the shared HttpPresenter from obtain(). The presenter only forwards to
 * its injected model, so HttpPresenter.init must have run before any of these methods is called.
 */
package com.special.synthesize.common.http

import com.special.synthesize.common.http.assist.HttpPresenter
import com.special.synthesize.common.http.assist.model.join.HttpParams
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.common.http.assist.view.HttpJsonView
import com.special.synthesize.common.http.assist.view.join.HeadInfo
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * 网络请求控制类
 */
class HttpUtils {
    companion object {


        /**
         * post json
         */
        fun <T> postJson(
            url: String,
            headerParams: ConcurrentHashMap<String, String>,
            mediaTypeContent: String,
            requestContent: String,
            headInfo: HeadInfo,
            info: Class<T>,
            httpCommonView: HttpCommonView<T>
        ) {
            // Sends requestContent as a string body through the model's postString.
            HttpPresenter.obtain().postJson(
                url,
                headerParams,
                mediaTypeContent,
                requestContent,
                headInfo,
                HttpJsonView(info, httpCommonView)
            )
        }

        /**
         * get json
         */
        fun <T> getJson(url: String, params: HttpParams, headInfo: HeadInfo, info: Class<T>, httpCommonView: HttpCommonView<T>) {
            // This call omits headerParams, so the default declared for that parameter on
            // HttpContract.Presenter applies.
            HttpPresenter.obtain().getWithParams(url, params, headInfo, HttpJsonView(info, httpCommonView))
        }

        /**
         * get json with headers
         */
        fun <T> getJsonWithHeaders(url: String,
                                    headerParams: ConcurrentHashMap<String, String>,
                                    params: HttpParams,
                                    headInfo: HeadInfo,
                                    info: Class<T>,
                                    httpCommonView: HttpCommonView<T>) {
            HttpPresenter.obtain().getWithParams(url, params, headInfo, HttpJsonView(info, httpCommonView), headerParams)
        }

        /**
         * upload
         */
        fun <T> uploadFile(
            url: String,
            headerParams: ConcurrentHashMap<String, String>,
            mediaTypeContent: String,
            file: File,
            headInfo: HeadInfo,
            info: Class<T>,
            httpCommonView: HttpCommonView<T>
        ) {
            // Forwarded to the model's postFile together with the file and mediaTypeContent.
            HttpPresenter.obtain().uploadFile(url, headerParams, mediaTypeContent, file, headInfo, HttpJsonView(info, httpCommonView))
        }
    }
}
