/*
 * Hosts a mediated splash ad over a local loading page and closes itself with result code 20 when
 * the ad callback's invoke fires. initView starts MediationSplash and onDestroy releases it.
 * onEvent hands SubmitData events addressed to this route, such as those Community.describeEcpm
 * posts, to the presenter's submitData. Every key press is swallowed, so the screen closes only
 * through the callback.
 */
package com.special.integration.layer.alayer.excessive

import android.graphics.Color
import android.util.Log
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.R
import com.special.integration.databinding.InteActivityWelcomeBinding
import com.special.integration.external.ad.Community
import com.special.integration.external.ad.MediationSplash
import com.special.integration.external.ad.SubmitInfo
import com.special.integration.layer.alayer.excessive.assist.ExcessiveContract
import com.special.integration.layer.alayer.excessive.assist.ExcessivePresenter
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import kotlin.jvm.JvmField

@Route(path = "/Irp/Alayer/Excessive")
class ExcessiveActivity<M:ExcessiveContract.Model,V:MVPContract.View,P:ExcessiveContract.Presenter<M,V,I>,B: InteActivityWelcomeBinding, I:BaseInfo>: MVPActivity<M,V,P,B,I>(), MVPContract.View{
    /**
     * Guards invoke so that setResult and finishMVPActivity run only once, even if the callback
     * fires again.
     */
    private var finished: Boolean = false
    private var splash: MediationSplash?=null

    /**
     * Filled from the route's isWelcome extra. Only the exact value "isWelcome" selects
     * SecoendSplash, and anything else, including empty, selects Splash.
     */
    @JvmField
    @Autowired(name = "isWelcome")
    var isWelcome:String = ""

    override fun initBindLayout(): Int = R.layout.inte_activity_welcome

    override fun initPresenter(): MVPContract.Presenter<*, *, *> {
        return ExcessivePresenter<M,V,I>(context)
    }

    override fun initView() {
        binding.webView.loadUrl("file:///android_asset/inte_progress.html")
        binding.webView.setBackgroundColor(Color.TRANSPARENT)
        splash = MediationSplash()
        // The ad is given the same route string that onEvent checks for, this activity, and
        // flContent as its container.
        splash!!.loadAndShow(
            if(isWelcome.isNotEmpty() && isWelcome == "isWelcome"){
            WelcomeApi.Companion.EcpmType.SecoendSplash}else{WelcomeApi.Companion.EcpmType.Splash},
            "/Irp/Alayer/Excessive",this, binding.flContent,object :Community.CallBack{
            override fun invoke() {
                if (!finished){
                    Log.i("_Master","ExcessiveActivity_MediationSplash=invoke")
                    setResult(20)
                    finishMVPActivity()
                    finished = true
                }
            }
            override fun onShow() {
                Log.i("_Master","ExcessiveActivity_MediationSplash=show")
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        splash?.destroy()
    }

    override fun onEvent(any: EventAny?) {
        // any is asserted non-null and data is cast to SubmitInfo, so a SubmitData event for this
        // target that carries other data throws.
        if (any!!.target.equals("/Irp/Alayer/Excessive") && any.action.equals("SubmitData")){
            Log.i("_Master","ExcessiveActivity_SubmitData")
            val submitInfo:SubmitInfo = any.data as SubmitInfo
            presenter.submitData(
                this,submitInfo.ecpm,submitInfo.ecpmType,submitInfo.message
            )
        }
    }

    /**
     * Returning true consumes every key, including back.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return true
    }

    override fun onResume() {
        super.onResume()
        // Full screen is reapplied on each resume, such as after returning from another screen.
        Tool.setFullScreen(this,false)
    }
}
