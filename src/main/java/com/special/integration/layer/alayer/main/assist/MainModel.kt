package com.special.integration.layer.alayer.main.assist

import android.app.Activity
import android.content.Context

import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.integration.layer.alayer.welcome.join.WelcomeApi.Companion.EcpmType
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.layer.clayer.assist.MVPModel

class MainModel(context: Context) : MVPModel(context), MainContract.Model {
    override fun submitData(activity: Activity, ecpm: String, ecpmType: EcpmType, message: String, view: HttpCommonView<Any>) {
        WelcomeApi.submitData(activity, ecpm, ecpmType, message, view)
    }
}
