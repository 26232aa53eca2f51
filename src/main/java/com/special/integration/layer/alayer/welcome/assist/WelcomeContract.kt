package com.special.integration.layer.alayer.welcome.assist

import android.app.Activity

import com.special.integration.layer.alayer.welcome.join.ConfigInfo
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.integration.layer.alayer.welcome.join.WelcomeApi.Companion.EcpmType
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract

interface WelcomeContract {
    /**
     * The start-up requests, each through WelcomeApi.
     */
    interface Model : MVPContract.Model {
        fun getBklist(activity: Activity, view: HttpCommonView<Any>) {
            WelcomeApi.getBklist(activity, view)
        }

        @Suppress("UNCHECKED_CAST")
        fun getData(activity: Activity, bklist: List<String>, view: HttpCommonView<Any>, type: Int = 1) {
            WelcomeApi.getData(activity, bklist, ConfigInfo::class.java as Class<Any>, view, type)
        }

        fun submitData(activity: Activity, ecpm: String, ecpmType: EcpmType, description: String, view: HttpCommonView<Any>) {
            WelcomeApi.submitData(activity, ecpm, ecpmType, description, view)
        }

        fun getURL(activity: Activity, view: HttpCommonView<Any>) {
            WelcomeApi.getURL(activity, view)
        }
    }

    interface View : MVPContract.View {
        fun showAD(second: Boolean)
        fun proceed()
    }

    interface Presenter<M : Model, V : View, I : BaseInfo> : MVPContract.Presenter<M, V, I> {
        fun getBklist(activity: Activity)
        fun submitData(activity: Activity, ecpm: String, ecpmType: EcpmType, description: String, first: Boolean)
        fun getDataTwo(activity: Activity, two: Boolean)
        fun getURL(activity: Activity)
    }
}
