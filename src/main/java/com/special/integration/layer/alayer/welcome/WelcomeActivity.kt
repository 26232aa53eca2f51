package com.special.integration.layer.alayer.welcome

import android.content.Intent

import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.R
import com.special.integration.databinding.InteActivitySplashBinding
import com.special.integration.external.ad.Community
import com.special.integration.external.ad.MediationSplash
import com.special.integration.external.ad.SubmitInfo
import com.special.integration.layer.alayer.welcome.assist.WelcomeContract
import com.special.integration.layer.alayer.welcome.assist.WelcomePresenter
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity

/**
 * The launcher: the presenter runs the start-up flow, this screen shows the splash ad and hands
 * over to the main screen.
 */
@Route(path = "/Irp/Alayer/Welcome")
class WelcomeActivity : MVPActivity<WelcomeContract.Model, WelcomeContract.View,
        WelcomeContract.Presenter<WelcomeContract.Model, WelcomeContract.View, BaseInfo>, InteActivitySplashBinding, BaseInfo>(),
    WelcomeContract.View {

    companion object {
        const val PATH = "/Irp/Alayer/Welcome"

        /** The request code ExcessiveActivity answers with result 20. */
        const val EXCESSIVE = 20
    }

    private var splash: MediationSplash? = null

    override fun initBindLayout(): Int = R.layout.inte_activity_splash

    override fun initPresenter(): WelcomeContract.Presenter<WelcomeContract.Model, WelcomeContract.View, BaseInfo> {
        return WelcomePresenter(context)
    }

    override fun initView() {
        Tool.setFullScreen(this, false)
        presenter.getBklist(this)
    }

    /**
     * The splash; when it closes, the second config fetch follows it (second) or the app goes on.
     */
    override fun showAD(second: Boolean) {
        splash = MediationSplash()
        splash!!.loadAndShow(WelcomeApi.Companion.EcpmType.FirstSplash, PATH, this, binding.flContent, object : Community.CallBack {
            override fun invoke() {
                if (second) presenter.getDataTwo(this@WelcomeActivity, true) else proceed()
            }

            override fun onShow() {}
        })
    }

    override fun proceed() {
        presenter.getURL(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == EXCESSIVE) proceed()
    }

    override fun onEvent(any: EventAny?) {
        if (any?.target == PATH && any.action == "SubmitData") {
            val submitInfo = any.data as SubmitInfo
            presenter.submitData(this, submitInfo.ecpm, submitInfo.ecpmType, submitInfo.message, false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        splash?.destroy()
    }
}
