/*
 * Presenter for the main screen: initModel supplies a MainModel, and submitData passes the
 * activity and ecpm string on to it together with a callback that only writes the outcome to the
 * log under the _Master tag, returning nothing to the view.
 */
package com.tornetor.wuyezhu.layer.main.assist

import android.app.Activity
import android.content.Context
import android.util.Log
import com.special.integration.layer.alayer.welcome.join.ConfigInfo
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPPresenter

class MainPresenter<M : MainContract.Model, V : MainContract.View, I:BaseInfo>(context : Context) : MVPPresenter<M, V, I>(context),
    MainContract.Presenter<M, V, I>{

    override fun initModel(): M {
        return MainModel(context) as M
    }

    override fun submitData(activity: Activity, ecpm: String) {
        model.submitData(activity, ecpm, object : HttpCommonView<ConfigInfo>() {
            // Logs message and data only; code and info are ignored.
            override fun onSuccess(code: Int, info: ConfigInfo?, message: String, data: String) {
                Log.i("_Master","submitData=onSuccess,message=$message,data=$data")
            }
            // Failure path logs the same two fields; both codes are ignored.
            override fun onServerError(code: Int, errorCode: Int, message: String, data: String) {
                Log.i("_Master","submitData=onFailure,message=$message,data=$data")
            }
        })
    }
}
