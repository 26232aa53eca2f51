/*
 * Base model implementing HttpContract.Model with every contract method marked final, so
 * subclasses can add members but cannot replace initialization or any of the four request methods.
 * Callers pass a URL, header map, HeadInfo and the HttpContract.View that receives results. get
 * takes headerParams last, while the three post variants take it second, so argument order differs
 * between them.
 */
package com.special.synthesize.common.http.assist.model

import android.content.Context

import com.special.synthesize.common.http.assist.HttpContract
import com.special.synthesize.common.http.assist.model.join.Configuration
import com.special.synthesize.common.http.assist.model.join.HttpParams
import com.special.synthesize.common.http.assist.view.join.HeadInfo

import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * HttpModel基类
 */
open class HttpModel : HttpContract.Model {

    final override fun init(context: Context, config: Configuration) {
    }

    final override fun get(url: String, params: HttpParams, headInfo: HeadInfo, view: HttpContract.View, headerParams: ConcurrentHashMap<String, String>) {
    }

    final override fun postMultipart(url: String, headerParams: ConcurrentHashMap<String, String>, params: HttpParams, headInfo: HeadInfo, view: HttpContract.View) {
    }

    final override fun postString(url: String, headerParams: ConcurrentHashMap<String, String>, mediaTypeContent: String, requestContent: String, headInfo: HeadInfo, view: HttpContract.View) {
    }

    final override fun postFile(url: String, headerParams: ConcurrentHashMap<String, String>, mediaTypeContent: String, file: File, headInfo: HeadInfo, view: HttpContract.View) {
    }

}
