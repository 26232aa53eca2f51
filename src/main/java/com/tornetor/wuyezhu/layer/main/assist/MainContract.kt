package com.tornetor.wuyezhu.layer.main.assist

import android.app.Activity

import com.special.integration.layer.alayer.welcome.join.ConfigInfo
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract

interface MainContract {
    interface Model : MVPContract.Model {
        fun submitData(activity: Activity, ecpm: String, httpCommonView: HttpCommonView<ConfigInfo>)
    }

    interface View : MVPContract.View

    interface Presenter<M : Model, V : View, I : BaseInfo> : MVPContract.Presenter<M, V, I> {
        fun submitData(activity: Activity, ecpm: String)
    }
}
