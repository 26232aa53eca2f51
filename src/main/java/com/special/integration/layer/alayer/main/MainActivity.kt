/*
 * Hosts the main screen reached through the "/Irp/Alayer/Main" route and drives it with EventAny
 * messages addressed to that same path. initView reports a page view and posts a "Content" event
 * naming the main fragment, so onEvent loads it the same way as later switches. "Content" swaps
 * the fragment shown in fl_content, "SubmitData" passes ecpm values to the presenter, and
 * "EXCESSIVE", "AD" and "AD_REWARD" branch on the stored TTAd preference. currentFragment feeds
 * each swap, configPending limits the profile request to one per instance, and the companion
 * adEnabled is shared by every instance.
 */
package com.special.integration.layer.alayer.main

import android.content.Intent
import android.util.Log
import android.view.KeyEvent
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.special.integration.R
import com.special.integration.databinding.InteActivityMainBinding
import com.special.integration.essential.Constants
import com.special.integration.essential.InteRouterPath
import com.special.integration.external.ad.ADInfo
import com.special.integration.external.ad.ADUtils
import com.special.integration.external.ad.SubmitInfo
import com.special.integration.layer.alayer.main.assist.MainContract
import com.special.integration.layer.alayer.main.assist.MainGetDataCallback
import com.special.integration.layer.alayer.main.assist.MainPresenter
import com.special.integration.layer.alayer.welcome.join.ConfigInfo
import com.special.integration.layer.alayer.welcome.join.CustomEvent
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.common.Permission
import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.common.Tool
import com.special.synthesize.custom.view.Hint
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.umeng.analytics.MobclickAgent

@Route(path = "/Irp/Alayer/Main")
class MainActivity<M : MainContract.Model, V : MainContract.View, P : MainContract.Presenter<M,V,I>,
                    B : InteActivityMainBinding, I : BaseInfo>
    : MVPActivity<M, V, P, B, I>(), MainContract.View {

    companion object {
        /**
         * Checked only when TTAd is "3". With TTAd "1" the "AD" branch shows the ad regardless,
         * and "AD_REWARD" never reads it.
         */
        var adEnabled = true
    }

    /**
     * Epoch milliseconds of the last back press that showed the exit hint. The starting 0 makes
     * the first press always exceed the 2000 ms window.
     */
    var lastBackPressTime: Long = 0
    /**
     * Set false by the first "AD" event seen while TTAd is "1". Later "AD" events then skip the
     * need3rdConfig check, even if that preference changes.
     */
    var configPending = true
    /**
     * Passed to Tool.switchFragment as the fragment being replaced. It is null before the first
     * "Content" event.
     */
    var currentFragment: Fragment? = null

    public override fun initBindLayout(): Int {
        return R.layout.inte_activity_main
    }

    public override fun initPresenter(): MainContract.Presenter<M,V,I> {
        return MainPresenter(context)
    }

    public override fun initView() {
        // tv_mark gets text only when Constants.mark is non-null and non-empty. Otherwise it keeps
        // whatever the layout gives it.
        val mark = Constants.mark
        if (mark != null && mark.isNotEmpty()){
            val markView = bindingBaseView.root.findViewById<TextView>(R.id.tv_mark)
            markView?.text = Constants.mark
        }

        // The reported page name is the class of ADUtils.activity, the screen kept by the ad code,
        // which need not be this activity.
        var  activity = ADUtils.activity
        if (activity != null){
            var monitorPage :String= activity.javaClass.simpleName
            /**
             * 用户行为数据上报: 进入主页
             */
            WelcomeApi.subuserActData(monitorPage, activity, customEvent = CustomEvent("page_view", mapOf("dec" to "进入主页")))
        }

        EventAny.post("/Irp/Alayer/Main", "Content", InteRouterPath.FRAGMENT_MAIN)
    }

    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * event!! throws on a null event. Events whose target is not this route are ignored.
     */
    public override fun onEvent(event: EventAny?) {
        event!!
        val target = event.target
        if (target == "/Irp/Alayer/Main") {
            val action = event.action
            when (action) {
                "Content" -> {
                    // The data must be a String route, and the route must resolve to a Fragment,
                    // or the casts below throw ClassCastException.
                    val router = event.data as String

                    val fragment = ARouter.getInstance().build(router).navigation() as Fragment
                    // Whatever switchFragment returns replaces currentFragment, even null. The
                    // page-view report below runs only for a non-null result.
                    val newPathFragment = Tool.switchFragment(
                        this, R.id.fl_content, currentFragment, fragment, router
                    )
                    currentFragment = newPathFragment
                    if (newPathFragment != null) {
                        var activity = ADUtils.activity
                        if (activity != null){
                            var monitorPage :String= newPathFragment.javaClass.simpleName
                            /**
                             * 用户行为数据上报: 页面加载
                             */
                            WelcomeApi.subuserActData(monitorPage, activity, customEvent = CustomEvent("page_view", mapOf("dec" to "加载并显示页面内容")))

                        }

                    }
                }
                "SubmitData" -> {
                    Log.i("_Master", "MainFragment_SubmitData")
                    val submitInfo = event.data as SubmitInfo
                    presenter.submitData(
                        this,
                        submitInfo.ecpm,
                        submitInfo.ecpmType,
                        submitInfo.message
                    )
                }

                "EXCESSIVE" ->{
                    // Any TTAd value other than "1" makes this event do nothing.
                    if (ReadAndWrite.getSharedPreference(
                            this,
                            "Data",
                            "TTAd"
                        ) == "1"
                    ) {
                        jump("/Irp/Alayer/Excessive", 0)
                    }
                }

                "AD" -> {
                    Log.i("_Master", "MainFragment_AD")
                    // TTAd is read fresh on each event. With "1" the ad always shows, with "3" it
                    // shows only while adEnabled is true, and any other value shows nothing.
                    // Because the ADInfo cast sits inside the branches, a non-ADInfo payload only
                    // throws when an ad would be shown.
                    val TTAD = ReadAndWrite.getSharedPreference(this, "Data", "TTAd")
                    if (TTAD == "1") {
                        val info = event.data as ADInfo
                        ADUtils.showAD(info.activity, info.view, info.pageName)
                    }else if(TTAD == "3" ){
                        if (adEnabled) {
                            val info = event.data as ADInfo
                            ADUtils.showAD(info.activity, info.view, info.pageName)
                        }
                    }
                    // This runs after the ad has been shown, so the one-time profile request never
                    // delays the ad.
                    if (TTAD == "1" && configPending == true) {
                        //这里是当获取到投放开关需要请求时，为了避免每次进入广告资源页面都会请求画像数据，用此变量判断一次
                        configPending = false
                        val need3rdConfig = ReadAndWrite.getSharedPreference(this, "Data", "need3rdConfig")
                        LogUtils.d("need3rdConfig: " + need3rdConfig)
                        if ("1" == need3rdConfig ){
                            //改变状态值，避免重复获取
                            ReadAndWrite.saveSharedPreference(this, "Data", "need3rdConfig","0")
                            //画像数据只请求一次
                            val getDataCB = MainGetDataCallback(this, presenter as MainPresenter<MainContract.Model, MainContract.View, BaseInfo>)
                            WelcomeApi.getData(this, WelcomeApi.getPackageBkList(), ConfigInfo::class.java, getDataCB, 3)
                        }

                    }
                }
                "AD_REWARD" -> {
                    Log.i("_Master", "MainFragment_AD_REWARD")
                    val TTAD = ReadAndWrite.getSharedPreference(this, "Data", "TTAd")
                    // Unlike "AD", TTAd "3" shows the reward ad without checking adEnabled.
                    if (TTAD == "1" || TTAD == "3") {
                        val info = event.data as ADInfo
                        ADUtils.showADReward(info.activity, info.pageName)
                    }
                }
            }
        }
    }
    public override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return when (keyCode) {
            // Only the ACTION_DOWN of back is consumed; other actions go to super. Example: a
            // press at 10000 ms with lastBackPressTime 0 shows the hint and stores 10000. A press
            // at 11500 is within 2000 ms and exits, while one at 12500 would show the hint again.
            // A gap of exactly 2000 also exits.
            KeyEvent.KEYCODE_BACK ->
                if (event!!.action == KeyEvent.ACTION_DOWN) {
                    //点击返回键触发退出二次提醒
                    if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                        //第一次点击back，toast提示
                        Hint.show(this, "再按一次退出程序", Toast.LENGTH_SHORT)
                        lastBackPressTime = System.currentTimeMillis()
                    } else {
                        //两次间隔小于2秒，执行之前拦截的退出行为
                        //统计所有应用程序处于活动状态的有效用户使用时间
                        MobclickAgent.onKillProcess(this)
                        //结束当前MVPActivity
                        finishMVPActivity()
                    }
                    // Returning true stops the default back handling, so the activity only closes
                    // through finishMVPActivity.
                    true
                } else {
                    super.onKeyDown(keyCode, event)
                }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The framework's handling runs first, then the result goes to the shared Permission
        // instance with the array cast to Array<String>.
        Permission.instance.onRequestPermissionsResult(this,requestCode, permissions as Array<String>, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // Tool.setFullScreen(this, false) is applied again on every resume, including a return
        // from another screen.
        Tool.setFullScreen(this, false)
    }

    /**
     * The === check compares identity, so a screen that has since become ADUtils.activity is left
     * in place.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The ad timer keeps this screen only while it lives; the next showAD keeps the new one.
        if (ADUtils.activity === this) ADUtils.activity = null
    }

}
