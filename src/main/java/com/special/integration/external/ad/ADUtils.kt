/*
 * Coordinates ad display through shared companion state. showAD requests a banner and an
 * interstitial at the same time behind a progress popup, and dismisses the popup once both have
 * reported either shown or finished. When the "TTAd" preference reads "1", closing that
 * interstitial starts a 20-second timer. The timer's runnable posts to a main-looper handler,
 * which loads further interstitials until num reaches 3. showADReward loads a rewarded video and,
 * when it closes, either posts a PERMIT event for the given path or shows a prompt that can post
 * an AD_REWARD event. subShowAD reports an ad-display event keyed by the context's class name.
 */
package com.special.integration.external.ad

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdConstant
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.special.integration.essential.Constants
import com.special.integration.external.ad.assist.UIUtils
import com.special.integration.external.view.Popup
import com.special.integration.layer.alayer.main.MainActivity
import com.special.integration.layer.alayer.welcome.join.CustomEvent
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.custom.view.Hint
import com.special.synthesize.essential.ActivityManager
import com.special.synthesize.essential.EventAny

class ADUtils {

    companion object {
        /**
         * Lets showAD start the timer from a MainActivity only once per process, because nothing
         * here sets it back to true; later cycles restart only through the num >= 3 branch in
         * showAD.
         */
        var once: Boolean = true
        /**
         * Bound to the main looper, so interstitial loads triggered by the timer run on the UI
         * thread; it receives only the empty message 0 sent by timerRunnable.
         */
        private val handler = object : Handler(Looper.getMainLooper()) {
            // Each tick loads one more interstitial only when none is showing, the stored
            // MainActivity is alive (it clears itself when destroyed) and "TTAd" is not "0".
            // Closing it increments num and schedules the next tick. While one is showing, the
            // check is retried 20 s later.
            override fun handleMessage(msg: Message) {
                //插全屏广告未在显示的情况下
                if (!interstitialShowing) {
                    // The property is a mutable companion var, so Kotlin cannot smart-cast it
                    // after the is-check; that is why the next line casts it explicitly.
                    if (activity != null && ActivityManager.instance.isActivityAlive(activity!!) && activity is MainActivity<*, *, *, *, *>) {
                        if ("0" != ReadAndWrite.getSharedPreference(activity as MainActivity<*, *, *, *, *>, "Data", "TTAd")) {
                            MediationInterstitialFull().loadAd(
                                WelcomeApi.Companion.EcpmType.InterstitialFull, activity,
                                object : Community.CallBack {
                                    override fun onShow() {
                                        interstitialShowing = true
                                    }

                                    override fun invoke() {
                                        interstitialShowing = false
                                        // Counts interstitials closed through this timer loop;
                                        // after three closes num is 3 and timerRunnable stops
                                        // posting.
                                        num++
                                        startRecordingTimer()
                                    }
                                }
                            )
                        }
                    }
                } else {
                    // Waits another interval instead of loading a second interstitial on top of
                    // the visible one.
                    startRecordingTimer()
                }
            }
        }
        /**
         * The num < 3 guard caps the chain: with num at 0, 1 or 2 it posts a tick, and at 3 it
         * stops until showAD resets num.
         */
        private val timerRunnable = Runnable {
            //间隔计时
            if (num < 3) {
                handler.sendEmptyMessage(0)
            }
        }

        /**
         * Holds the popup returned by Popup.showProgressDialog; the callbacks only test it for
         * null and close it through Popup.popupDismiss.
         */
        var progressDialog: AlertDialog? = null //加载广告进度

        //激励广告
        var rewardIng: Boolean = false //激励广告显示中
        /**
         * At most one unlock prompt is kept here; every path dismisses it and sets it to null
         * before replacing or dropping it.
         */
        var rewardDialog: AlertDialog? = null

        //插屏广告
        var interstitialShowing: Boolean = false
        var num: Int = 0
        /**
         * Only set when showAD receives a MainActivity; the handler reads it to decide whether a
         * timed interstitial may load.
         */
        var activity: Activity? = null

        /**
         * Each call posts the runnable again without removing a pending one, so two calls within
         * 20 s queue two ticks.
         */
        internal fun startRecordingTimer() {
            handler.postDelayed(timerRunnable, 20000L)
        }

        fun showAD(activity: Activity, frameLayout: FrameLayout, pageName: String) {
            if (activity is MainActivity<*, *, *, *, *>) {
                // Qualified with ADUtils because the parameter named activity shadows the
                // companion property.
                ADUtils.activity = activity
            }
            // Both callbacks capture these local flags, and whichever one finishes second
            // dismisses the popup. For example, if the banner shows first, BannerAD becomes true
            // with no dismissal; the later interstitial onShow then finds BannerAD true and
            // dismisses.
            var BannerAD = false
            var InterstitialFullAD = false
            Log.i("_Master", "Popup_show")
            progressDialog = Popup.showProgressDialog(activity, "启动关键组件中，请等待几秒")

            /**
             * 显示banner广告
             */
            MediationBanner().apply {
                slotId = "/Irp/Alayer/Main"
                ecpmType = WelcomeApi.Companion.EcpmType.Banner
                this.activity = activity
                container = frameLayout
                showCallback = object : Community.CallBack {
                    override fun onShow() {
                        BannerAD = true
                        MainActivity.adEnabled = false
                        if (InterstitialFullAD && progressDialog != null) {
                            Popup.popupDismiss()
                            Log.i("_Master", "Popup_dismiss")
                        }
                    }

                    // Also marks the banner as done, so dismissing the popup does not depend on
                    // the banner actually being shown.
                    override fun invoke() {
                        BannerAD = true
                        if (InterstitialFullAD && progressDialog != null) {
                            Popup.popupDismiss()
                            Log.i("_Master", "Popup_dismiss")
                        }
                    }
                }
                // Reports the request with the banner code id before loading.
                reportAdRequest(activity, ecpmType, Constants.AD_BN)
                // The accepted image size is 1080 × 300 dp, converted to pixels for this activity.
                val adSlot = AdSlot.Builder()
                    .setCodeId(Constants.AD_BN)
                    .setImageAcceptedSize(
                        UIUtils.dp2px(this.activity, 1080F),
                        UIUtils.dp2px(this.activity, 300F)
                    )
                    .build()
                val adManager = TTAdSdk.getAdManager()
                val adNativeLoader = adManager.createAdNative(this.activity)
                // Each listener receives this MediationBanner so it can reach the container and
                // callback set above.
                expressListener = BannerInteractionListener(this)
                dislikeCallback = BannerDislikeCallback(this)
                // Loading is asynchronous, so showAD returns before any banner callback fires.
                adNativeLoader.loadBannerExpressAd(adSlot, BannerLoadListener(this))
            }

            /**
             * 显示插屏广告
             */
            MediationInterstitialFull().loadAd(WelcomeApi.Companion.EcpmType.InterstitialFull, activity, object : Community.CallBack {
                override fun onShow() {
                    interstitialShowing = true
                    MainActivity.adEnabled = false
                    InterstitialFullAD = true
                    if (BannerAD && progressDialog != null) {
                        Popup.popupDismiss()
                        Log.i("_Master", "Popup_dismiss")
                    }
                }

                override fun invoke() {
                    interstitialShowing = false
                    InterstitialFullAD = true
                    if (BannerAD && progressDialog != null) {
                        Popup.popupDismiss()
                        Log.i("_Master", "Popup_dismiss")
                    }
                    // The timer starts only when the value is exactly "1", so a missing value or
                    // any other value starts no loop here; the handler, by contrast, refuses to
                    // load only on "0".
                    if ("1" == ReadAndWrite.getSharedPreference(activity, "Data", "TTAd")) {
                        // activity here is the function parameter, not the companion property, so
                        // this applies only when the caller is a MainActivity.
                        if (activity is MainActivity<*, *, *, *, *> && once) {
                            once = false
                            startRecordingTimer()
                        }
                        // For example, after the timer loop has closed three interstitials, a
                        // later showAD close sets num to 0 and begins a fresh cycle of up to
                        // three.
                        if (num >= 3) {//展示次数达到上限后重置并重新计时
                            num = 0
                            startRecordingTimer()
                        }
                    }
                }
            })
        }

        fun showADReward(activity: Activity, path: String) {
            rewardIng = true
            // Clears any prompt left over from an earlier attempt before a new reward ad loads.
            if (rewardDialog != null && rewardDialog!!.isShowing) {
                rewardDialog!!.dismiss()
                rewardDialog = null
            }
            //加载激励广告
            MediationReward().apply {
                slotId = "/Irp/Alayer/Main"
                ecpmType = WelcomeApi.Companion.EcpmType.Reward
                this.activity = activity
                callback = object : Community.CallBack {
                    override fun onShow() {
                        Log.i("_Master", "WelcomeActivity_MediationSplash=show")
                    }

                    override fun invoke() {
                        // Cleared first so the reward state no longer reads as in progress,
                        // whichever branch follows.
                        rewardIng = false
                        Log.i("_Master", "invoke=show")
                        if (rewardDialog != null && rewardDialog!!.isShowing) {
                            rewardDialog!!.dismiss()
                            rewardDialog = null
                        }
                        // reward is read from this MediationReward through the apply scope; a true
                        // value unlocks the feature by posting PERMIT to the caller's path.
                        if (reward) {
                            EventAny.post(path, "PERMIT", "")
                        } else {
                            // The prompt is built only if the activity is still alive, since a
                            // dialog needs a live window.
                            if (ActivityManager.instance.isActivityAlive(activity)) {
                                // The negative button closes the prompt and finishes the activity;
                                // the positive button closes it and posts AD_REWARD.
                                rewardDialog = Hint.createDialog(activity, "解锁完整功能", "观看一段简短视频或完成任务，即可立即解锁本功能！", "暂时不了", "确认观看", {
                                    if (rewardDialog != null && rewardDialog!!.isShowing) {
                                        rewardDialog!!.dismiss()
                                        rewardDialog = null
                                    }
                                    activity.finish()
                                }, {
                                    if (rewardDialog != null && rewardDialog!!.isShowing) {
                                        rewardDialog!!.dismiss()
                                        rewardDialog = null
                                    }
                                    // ADInfo requires a container, so a new empty FrameLayout is
                                    // passed along with the original path.
                                    EventAny.post("/Irp/Alayer/Main", "AD_REWARD", ADInfo(activity, FrameLayout(activity), path))
                                })
                            }
                        }
                    }
                }
                reportAdRequest(activity, ecpmType, Constants.AD_JL)
                val adSlot = AdSlot.Builder()
                    .setCodeId(Constants.AD_JL)  //广告位id
                    .setOrientation(TTAdConstant.VERTICAL)  //请求的广告方向
                    .build()
                val adManager = TTAdSdk.getAdManager()
                val adNativeLoader = adManager.createAdNative(this.activity)
                expressListener = RewardExpressListener(this)
                // The load is asynchronous; callback.invoke later decides between PERMIT and the
                // prompt.
                adNativeLoader.loadRewardVideoAd(adSlot, RewardLoadListener(this))
            }
        }

        fun subShowAD(context: Context?, ecpmType: WelcomeApi.Companion.EcpmType, ad_code: String, slotId_ecpm: String) {
            context?.let {
                // The key is the runtime class's simple name, such as MainActivity; a null context
                // reports nothing.
                val keyName = it::class.java.simpleName
                WelcomeApi.subuserActData(keyName, it, null, null, CustomEvent("adShow", mapOf("dec" to "显示${ecpmType}:${ad_code}/${slotId_ecpm}")))
            }
        }
    }
}
