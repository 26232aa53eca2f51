/*
 * A single shared presenter that forwards every request unchanged to an HttpContract.Model. The
 * model is not created here. Instead, init casts the context to BaseApplication and lets its app
 * component inject httpModel, then initializes the model with the Configuration. Because of this,
 * init must come first, or any request hits an uninitialized lateinit property.
 */
package com.special.synthesize.common.http.assist

import android.content.Context
import com.special.synthesize.common.http.assist.model.join.Configuration
import com.special.synthesize.common.http.assist.model.join.HttpParams
import com.special.synthesize.common.http.assist.view.join.HeadInfo
import com.special.synthesize.essential.BaseApplication
import java.io.File
import java.util.concurrent.ConcurrentHashMap

class HttpPresenter : HttpContract.Presenter {


    /**
     * This is filled only by the inject(this) call in init; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var httpModel: HttpContract.Model

    companion object {
        var instance: HttpPresenter? = null

        //控制网络请求的帮助类
        @Synchronized
        fun obtain(): HttpPresenter {
            if (instance == null) {
                synchronized(HttpPresenter::class.java) {
                    // The null check is repeated inside the lock so that two threads passing the
                    // first test still create only one instance.
                    if (instance == null)
                        instance = HttpPresenter()
                }
            }
            return instance!!
        }
    }

    /**
     * Parameter-based POSTs go out as multipart through the model's postMultipart.
     */
    override fun postWithParams(url: String, headerParams: ConcurrentHashMap<String, String>, params: HttpParams, headInfo: HeadInfo, view: HttpContract.View) {
        httpModel.postMultipart(url, headerParams, params, headInfo, view)
    }

    override fun getWithParams(url: String, params: HttpParams, headInfo: HeadInfo, view: HttpContract.View, headerParams: ConcurrentHashMap<String, String>) {
        httpModel.get(url, params, headInfo, view, headerParams)
    }

    override fun init(context: Context, config: Configuration) {
        ((context) as BaseApplication).getAppComponent().inject(this)
        // This runs after the injection above, because injection is what assigns httpModel.
        httpModel.init(context, config)
    }

    override fun postJson(url: String, headerParams: ConcurrentHashMap<String, String>, mediaTypeContent: String, requestContent: String, headInfo: HeadInfo, view: HttpContract.View) {
        httpModel.postString(url, headerParams, mediaTypeContent, requestContent, headInfo, view)
    }

    override fun uploadFile(url: String, headerParams: ConcurrentHashMap<String, String>, mediaTypeContent: String, file: File, headInfo: HeadInfo, view: HttpContract.View) {
        httpModel.postFile(url, headerParams, mediaTypeContent, file, headInfo, view)
    }
}
