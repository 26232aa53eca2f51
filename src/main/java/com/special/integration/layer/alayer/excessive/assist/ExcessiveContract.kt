package com.special.integration.layer.alayer.excessive.assist

import android.app.Activity

import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.integration.layer.alayer.welcome.join.WelcomeApi.Companion.EcpmType
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract

interface ExcessiveContract {
    interface Model : MVPContract.Model

    interface View : MVPContract.View

    interface Presenter<M : Model, V, I : BaseInfo> : MVPContract.Presenter<M, V, I> {
        /**
         * Reports the eCPM of the splash shown here; ExcessiveSubmitCallback logs the reply.
         */
        @Suppress("UNCHECKED_CAST")
        fun submitData(activity: Activity, ecpm: String, ecpmType: EcpmType, message: String) {
            WelcomeApi.submitData(activity, ecpm, ecpmType, message,
                ExcessiveSubmitCallback(this as ExcessivePresenter<Model, Any, BaseInfo>))
        }
    }
}
