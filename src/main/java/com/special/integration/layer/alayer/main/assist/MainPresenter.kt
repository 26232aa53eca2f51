package com.special.integration.layer.alayer.main.assist

import android.app.Activity
import android.content.Context
import android.util.Log

import com.special.integration.layer.alayer.welcome.join.WelcomeApi.Companion.EcpmType
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPPresenter

/**
 * Reports the eCPM of the ads shown on the main screen.
 */
@Suppress("UNCHECKED_CAST")
class MainPresenter<M : MainContract.Model, V : MainContract.View, I : BaseInfo>(context: Context) :
    MVPPresenter<M, V, I>(context), MainContract.Presenter<M, V, I> {

    override fun initModel(): M {
        return MainModel(context) as M
    }

    override fun submitData(activity: Activity, ecpm: String, ecpmType: EcpmType, message: String) {
        model.submitData(activity, ecpm, ecpmType, message, object : HttpCommonView<Any>() {
            override fun onSuccess(httpCode: Int, result: Any?, message: String, data: String) {
                Log.i("_Master", "submitData=onSuccess,ecpmType=$ecpmType,message=$message")
            }

            override fun onServerError(httpCode: Int, errorCode: Int, message: String, data: String) {
                Log.i("_Master", "submitData=onFailure,ecpmType=$ecpmType,message=$message")
            }
        })
    }
}
