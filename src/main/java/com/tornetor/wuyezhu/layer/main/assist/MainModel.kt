package com.tornetor.wuyezhu.layer.main.assist

import android.app.Activity
import android.content.Context
import com.special.integration.layer.alayer.welcome.join.ConfigInfo
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.layer.clayer.assist.MVPModel

/**
 * Model for the main screen, built by MainPresenter.initModel, which passes its logging callback
 * to submitData.
 */
class MainModel(context : Context) : MVPModel(context), MainContract.Model{

    override fun submitData(activity: Activity, ecpm: String, httpCommonView: HttpCommonView<ConfigInfo>) {
        // Intentionally empty: no request is sent and the callback is never invoked
    }
}
