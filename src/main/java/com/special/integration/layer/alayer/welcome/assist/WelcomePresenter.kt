/*
 * Runs the welcome screen's start-up sequence: it fetches block lists, shows or skips the
 * agreement dialog, initialises Umeng, resolves a device ID, then requests the ad switch
 * configuration and hands control back to WelcomeActivity. Control moves through callbacks in a
 * fixed order: getBklist calls onAgreement, then initSDK, then onIdsValid or onUUID, then getData,
 * then onTTAd and onAD or proceed(). getDataTwo drives a second, similar switch request, and
 * getURL loads API keys before opening the main screen. The `activity`, `bklist` and `number`
 * fields are shared across these steps, and settings are kept in the "Data" preference file.
 */
package com.special.integration.layer.alayer.welcome.assist

import android.app.Activity
import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.special.integration.R
import com.special.integration.databinding.InteDialogAgreementBinding
import com.special.integration.essential.Constants
import com.special.integration.essential.InteAPI.Companion.setALI
import com.special.integration.essential.InteAPI.Companion.setDOUBAO
import com.special.integration.essential.InteAPI.Companion.setGAODE
import com.special.integration.essential.InteAPI.Companion.setKEY
import com.special.integration.essential.InteAPI.Companion.setKEY1
import com.special.integration.essential.InteAPI.Companion.setKEY2
import com.special.integration.essential.InteAPI.Companion.setKEY3
import com.special.integration.essential.InteAPI.Companion.setKEY4
import com.special.integration.essential.InteAPI.Companion.setKEY5
import com.special.integration.external.OAIDHelper
import com.special.integration.external.ad.assist.TTAdManagerHolder
import com.special.integration.external.getUuid
import com.special.integration.layer.alayer.welcome.WelcomeActivity
import com.special.integration.layer.alayer.welcome.join.ConfigInfo
import com.special.integration.layer.alayer.welcome.join.CustomEvent
import com.special.integration.layer.alayer.welcome.join.Jiamhel
import com.special.integration.layer.alayer.welcome.join.URLInfo
import com.special.integration.layer.alayer.welcome.join.WelcomeApi.Companion.EcpmType
import com.special.integration.layer.alayer.welcome.join.WelcomeApi.Companion.getChannelId
import com.special.integration.layer.alayer.welcome.join.WelcomeApi.Companion.setCityList
import com.special.integration.layer.alayer.welcome.join.WelcomeApi.Companion.setIpBlockList
import com.special.integration.layer.alayer.welcome.join.WelcomeApi.Companion.setIpList
import com.special.integration.layer.alayer.welcome.join.WelcomeApi.Companion.setOaidList
import com.special.integration.layer.alayer.welcome.join.WelcomeApi.Companion.setPackageBkList
import com.special.integration.layer.alayer.welcome.join.WelcomeApi.Companion.subuserActData
import com.special.integration.layer.dlayer.web.WebActivity
import com.special.synthesize.common.ReadAndWrite.Companion.getSharedPreference
import com.special.synthesize.common.ReadAndWrite.Companion.saveSharedPreference as setSharedPreference
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPPresenter
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.commonsdk.listener.OnGetOaidListener
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

/**
 * Generic MVP presenter whose view is always cast to WelcomeActivity, so it only works when
 * attached to that activity. As OAIDHelper.AppIdsUpdater it receives the device ID result in
 * onIdsValid.
 */
open class WelcomePresenter<M : WelcomeContract.Model, V : WelcomeContract.View, I : BaseInfo>
constructor(context: Context) :
    MVPPresenter<M, V, I>(context), WelcomeContract.Presenter<M, V, I>, OAIDHelper.AppIdsUpdater {

    /**
     * Kept as a field so the accept and decline button handlers, which are created before the
     * dialog exists, can dismiss it.
     */
    private var alertDialog: AlertDialog? = null
    /**
     * Set only in onAgreement; onUM, onIdsValid and onUUID read it, using `!!` in several places,
     * so onAgreement must run before any of them.
     */
    private var activity: Activity? = null
    /**
     * Package block list from the last successful getBklist; it stays empty if that request
     * failed, and it is passed to every model.getData call.
     */
    private var bklist: List<String> = ArrayList()
    /**
     * Retry counter shared by getData and getDataTwo: each failure increments it, each success
     * resets it to 0, and a request is tried at most twice in a row.
     */
    private var number: Int = 0

    companion object {
        /**
         * Name of the shared-preference file that holds every key read or written here (agreement,
         * UUID, OnceSubmit, TTAd, need3rdConfig, the appDDIsSwitch_* flags).
         */
        const val dataFile = "Data"
        /**
         * Empty until set elsewhere; onUM passes these two to UMConfigure.preInit and init, so
         * they must be assigned before the agreement is accepted.
         */
        var Umeng_APPKEY: String = ""
        var Umeng_CHANNEL: String = ""
        @JvmField
        var PEM_NAME: String = ""
        /**
         * Privacy policy content; it is replaced only when getBklist returns a non-empty policy,
         * and it is passed to the web screen by the privacy link.
         */
        var POLICY = ""
    }

    override fun initModel(): M {
        // The cast is unchecked: WelcomeModel must implement whatever M the subclass declares.
        return WelcomeModel(context) as M
    }

    override fun getBklist(activity: Activity) {
        model.getBklist(
            activity,
            object : HttpCommonView<Any>() {
                // Success and failure both end in onAgreement, so the start-up flow continues even
                // when the block list request fails.
                override fun onSuccess(code: Int, info: Any?, message: String, data: String) {
                    info as URLInfo?
                    subuserActData(
                        WelcomeActivity::class.java.simpleName, activity, customEvent = CustomEvent(
                            "data_black", mapOf(
                                "dec" to "获取到拉黑库数据："
                                        + data
                            )
                        )
                    )
                    LogUtils.i("_Master",
                        "getBklist=onSuccess,message=$message,data=$data")
                    // Each list is stored only when non-empty, so an empty field in the response
                    // keeps whatever value was set before.
                    if (info != null) {
                        LogUtils.d("_Master", info.getPackageBkList())
                        bklist = info.getPackageBkList()
                        if (bklist.isNotEmpty()) {
                            setPackageBkList(info.getPackageBkList())
                        }
                        if (info.getOaidList().isNotEmpty()) {
                            setOaidList(info.getOaidList())
                        }
                        if (info.getIpList().isNotEmpty()) {
                            setIpList(info.getIpList())
                        }
                        if (info.getCityList().isNotEmpty()) {
                            setCityList(info.getCityList())
                        }
                        if (info.getIpBlockList().isNotEmpty()) {
                            setIpBlockList(info.getIpBlockList())
                        }
                        if (info.getCompanyName().isNotEmpty()) {
                            WebActivity.setCompanyName(info.getCompanyName())
                        }
                        if (info.getPolicy().isNotEmpty()) {
                            POLICY = info.getPolicy()
                        }
                    }
                    // Runs after all lists are stored, so getData later reads the updated bklist.
                    onAgreement(activity)
                }

                override fun onServerError(code: Int, subCode: Int, message: String, data: String) {
                    subuserActData(
                        WelcomeActivity::class.java.simpleName, activity, customEvent = CustomEvent(
                            "data_black", mapOf(
                                "dec" to "获取到拉黑裤数据："
                                        + data
                            )
                        )
                    )
                    LogUtils.i("_Master",
                        "getBklist=onFailure,message=$message,data=$data")
                    // On failure bklist keeps its previous value, which is empty on a first
                    // launch.
                    onAgreement(activity)
                }
            }
        )
    }

    /**
     * Umeng is started first; then, if no UUID is saved, the OAID helper is asked for device IDs,
     * and its result comes back through onIdsValid. If a UUID is already stored, onUUID("") runs
     * straight away, and the empty string leaves the saved value untouched.
     */
    fun initSDK(activity: Activity) {
        onUM()
        val uuid = getSharedPreference(context, dataFile, "UUID")
        // True when the preference is null or empty, because `null != false` is true.
        if (uuid?.isEmpty() != false) {
            // The native library is loaded only on the path that queries the OAID helper, just
            // before it is created.
            System.loadLibrary("msaoaidsec")
            val mdidSdkHelper = OAIDHelper(this, "")
            mdidSdkHelper.getDeviceIds(activity)
        } else {
            onUUID("")
        }
    }

    /**
     * 协议确认
     */
    open fun onAgreement(activity: Activity) {
        // Saved for later steps, because onIdsValid and onUUID run from callbacks that carry no
        // activity.
        this.activity = activity
        // Writing "1" == value keeps a missing preference (null) on the dialog branch.
        if ("1" == getSharedPreference(activity, dataFile, "agreement")) {
            initSDK(activity)
        } else {
            subuserActData(
                WelcomeActivity::class.java.simpleName, activity,
                customEvent = CustomEvent("Xieyi", mapOf("dec" to "展示协议"))
            )
            // Accepting the dialog writes "agreement" = "1" and calls onAgreement again, which
            // then takes the initSDK branch.
            showAgreement(activity)
        }
    }

    /**
     * 获取到oaid-回调方法
     * oaid 为空时，走友盟获取oaid
     */
    override fun onIdsValid(ids: String?) {
        LogUtils.i("_Master", "ids=${ids}")
        // A null or empty result from the OAID helper falls back to Umeng's OAID lookup; a
        // non-empty one goes straight to onUUID.
        if (ids.isNullOrEmpty()) {
            UMConfigure.getOaid(activity, object : OnGetOaidListener {
                override fun onGetOaid(oaid: String?) {
                    LogUtils.i("_Master", "oaidUM=${oaid}")
                    if (!oaid.isNullOrEmpty()) {
                        // The Umeng OAID is saved at once; onUUID would also save it because it is
                        // non-empty.
                        setSharedPreference(context, dataFile, "UUID", oaid)
                        activity?.let {
                            subuserActData(
                                WelcomeActivity::class.java.simpleName, it, customEvent = CustomEvent(
                                    "OAID",
                                    mapOf(
                                        "dec" to "友盟返回oaid="
                                                + oaid
                                    )
                                )
                            )
                        }
                        onUUID(oaid)
                    } else {
                        // When Umeng also returns nothing, getUuid on the activity supplies the
                        // ID, and the log labels this value as the Android ID.
                        val uuid = getUuid(activity!!)
                        activity?.let {
                            subuserActData(
                                WelcomeActivity::class.java.simpleName, it, customEvent = CustomEvent(
                                    "OAID", mapOf(
                                        "dec" to "都没有oaid，获取安卓id="
                                                + uuid
                                    )
                                )
                            )
                        }
                        if (uuid.isNotEmpty()) {
                            onUUID(uuid)
                        } else {
                            getUuid(activity!!)
                            // With every source empty, the flow still continues; onUUID("") keeps
                            // the stored UUID unchanged and requests the configuration anyway.
                            onUUID("")
                        }
                    }
                }
            })
        } else {
            activity?.let {
                subuserActData(
                    WelcomeActivity::class.java.simpleName, it, customEvent = CustomEvent(
                        "OAID",
                        mapOf("dec" to "移动联盟返回oaid=$ids")
                    )
                )
            }
            // Every branch ends in onUUID, so the configuration request starts whichever ID source
            // succeeds.
            onUUID(ids)
        }
    }

    /**
     * 友盟统计初始化
     */
    fun onUM() {
        // activity is null if onUM is called before onAgreement, and then the event is skipped.
        activity?.let {
            subuserActData(
                WelcomeActivity::class.java.simpleName, it,
                customEvent = CustomEvent("INIT", mapOf("dec" to "初始化友盟"))
            )
        }
        UMConfigure.setLogEnabled(false)
        // preInit runs on every call, but the isInit check below keeps init and
        // submitPolicyGrantResult to a single run, even when onAgreement is entered twice.
        UMConfigure.preInit(activity, Umeng_APPKEY, Umeng_CHANNEL)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        if (!UMConfigure.isInit) {
            UMConfigure.init(
                activity, Umeng_APPKEY, Umeng_CHANNEL,
                UMConfigure.DEVICE_TYPE_PHONE, ""
            )
            // Passes true because this method is reached only after the agreement preference is
            // "1".
            UMConfigure.submitPolicyGrantResult(activity, true)
        }
    }

    /**
     * uuid获取完成后调用
     */
    fun onUUID(uuid: String) {
        // An empty ID never overwrites a stored UUID, which is what initSDK relies on when it
        // calls onUUID("").
        if (uuid.isNotEmpty())
            setSharedPreference(context, dataFile, "UUID", uuid)
        // Uses the saved activity with `!!`, so onAgreement must already have run.
        getData(this.activity!!)

        val submit = getSharedPreference(context, dataFile, "OnceSubmit")
        // OnceSubmit is set to "1" only when a first submit succeeds; until then, every onUUID
        // call sends the FirstSubmit report again.
        if (submit?.isEmpty() != false) {
            subuserActData(
                WelcomeActivity::class.java.simpleName, activity!!, customEvent = CustomEvent(
                    "data_sub",
                    mapOf("dec" to "点击协议后首次上报")
                )
            )
            submitData(this.activity!!, "0", EcpmType.FirstSubmit, "", true)
        }
    }

    /**
     * Requests the switch configuration and either starts the ad SDK or calls proceed(). On
     * failure the request is retried once; after the second failure in a row, proceed() is called.
     * Example: the first failure makes number 1 and retries, and a second failure makes it 2 and
     * proceeds.
     */
    fun getData(activity: Activity) {
        //初始化切量状态
        setSharedPreference(activity, dataFile, "TTAd", "0")
        // Because of the reset above, a failed request leaves TTAd at "0", since onServerError
        // never writes it.
        model.getData(
            activity, bklist,
            object : HttpCommonView<Any>() {
                override fun onSuccess(code: Int, info: Any?, message: String, data: String) {
                    var configInfo: ConfigInfo? = null
                    LogUtils.d("_Master", "getData=onSuccess,message=$message,data=$info")
                    try {
                        val gson = Gson()
                        // The payload is an encrypted field of the response; if info or that field
                        // is null, realD is null and Gson returns null, so the code takes the
                        // proceed() branch below.
                        val base64 = (info as ConfigInfo?)?.getEncryptedData()
                        val realD = base64?.let {
                            LogUtils.d(
                                "_Master",
                                "getData=onSuccess,message=$message,data=${Jiamhel.decode(it)}"
                            )
                            Jiamhel.decode(it)
                        }
                        // Only JsonSyntaxException is caught; on that error configInfo stays null.
                        configInfo = gson.fromJson(realD, ConfigInfo::class.java)
                    } catch (ex: JsonSyntaxException) {
                        LogUtils.i("_Master", "getData=onSuccess,解析失败=$ex")
                    }
                    subuserActData(
                        WelcomeActivity::class.java.simpleName, activity, customEvent = CustomEvent(
                            "SWITCH_received",
                            mapOf("dec" to "获取到第1次开关数据：$configInfo")
                        )
                    )
                    // Reset on success, so a later failure gets a fresh retry.
                    number = 0
                    LogUtils.i(
                        "_Master",
                        "getData=onSuccess,message=$message,data=$configInfo"
                    )
                    if (configInfo != null) {
                        var city = ""
                        // Named ecpm but holds the configuration's description; it is sent as the
                        // description argument of submitData, while ecpm itself is "0".
                        var ecpm = configInfo.getDescription() ?: ""
                        // The first flag set to "1" wins, in this order: city, pkg, IPBlocked, ip.
                        // Example: city flag "1" with name "X" gives "city：X". A missing name
                        // concatenates as "null".
                        val appDD = if (getSharedPreference(context, dataFile, "appDDIsSwitch_city") == "1") {
                            "city：" + getSharedPreference(context, dataFile, "appDDIsSwitch_city_name")
                        } else if (getSharedPreference(context, dataFile, "appDDIsSwitch_pkg") == "1") {
                            "pkg：" + getSharedPreference(context, dataFile, "appDDIsSwitch_pkg_name")
                        } else if (getSharedPreference(context, dataFile, "appDDIsSwitch_IPBlocked") == "1") {
                            "IPBlocked：" + getSharedPreference(context, dataFile, "appDDIsSwitch_IPBlocked_name")
                        } else if (getSharedPreference(context, dataFile, "appDDIsSwitch_ip") == "1") {
                            "ip：" + getSharedPreference(context, dataFile, "appDDIsSwitch_ip_name")
                        } else {
                            ""
                        }
                        // 渠道71不走兜底
                        if (getChannelId() != "71") {
                            city = appDD
                        }
                        // A non-empty label means the fallback applies: applyFallback changes the
                        // config, and the server ad IDs are not copied into Constants.
                        if (city.isNotEmpty()) {
                            LogUtils.d("_Master", "appDD\tappDD：app兜底")
                            ecpm = "app兜底$city：开关${configInfo.getAdSwitch()}"
                            configInfo.applyFallback()
                            subuserActData(
                                WelcomeActivity::class.java.simpleName, activity, customEvent = CustomEvent(
                                    "SWITCH_received",
                                    mapOf("dec" to "app兜底1$city：开关${configInfo.getAdSwitch()}")
                                )
                            )
                        } else {
                            // Ad IDs and mark reach Constants only on the non-fallback path.
                            setADData(activity, configInfo)
                        }
                        // Stored after any fallback change, so the saved TTAd reflects the switch
                        // that was actually used.
                        setSharedPreference(activity, dataFile, "TTAd", configInfo.getAdSwitch())
                        LogUtils.i(
                            "_Master",
                            "info_switch=${configInfo.getAdSwitch()}"
                        )
                        // The ad SDK starts only when the switch is "1", "2" or "3" and no
                        // fallback applies. Example: "2" with no fallback gives !(true) || false =
                        // false, so onTTAd runs; "0" submits FirstSwitchOff and proceeds; "5" or
                        // null proceeds with no submit.
                        if ((!(configInfo.getAdSwitch() == "1"
                                    || configInfo.getAdSwitch() == "2"
                                    || configInfo.getAdSwitch() == "3")
                                    || city.isNotEmpty())
                        ) {
                            if (configInfo.getAdSwitch() == "0") {
                                submitData(activity, "0", EcpmType.FirstSwitchOff, ecpm, false)
                            }
                            (view as WelcomeActivity).proceed()
                        } else {
                            // Only "1", "2" or "3" reach here, so the non-null assertion holds.
                            onTTAd(activity, configInfo.getAdSwitch()!!)
                        }
                    } else {
                        (view as WelcomeActivity).proceed()
                    }
                }

                override fun onServerError(code: Int, subCode: Int, message: String, data: String) {
                    LogUtils.i(
                        "_Master",
                        "getData=onFailure,message=$message,data=$data"
                    )
                    subuserActData(
                        WelcomeActivity::class.java.simpleName, activity, customEvent = CustomEvent(
                            "SWITCH_received",
                            mapOf("dec" to "获取到第1次开关数据：$data")
                        )
                    )
                    // number is shared with getDataTwo, so failures from that call also count
                    // toward this limit if success has not reset it in between.
                    number++
                    if (number >= 2) {
                        (view as WelcomeActivity).proceed()
                    } else {
                        // The retry calls getData again, which resets TTAd to "0" and rebuilds the
                        // whole request.
                        getData(activity)
                    }
                }
            }
        )
    }

    /**
     * Builds a non-cancelable dialog whose agreement text has two clickable, coloured links.
     * Accepting saves the agreement flag and resumes onAgreement; declining finishes the activity.
     */
    fun showAgreement(activity: Activity) {
        /**
         * 获取View 对象
         */
        val binding = DataBindingUtil.inflate<InteDialogAgreementBinding>(
            activity.layoutInflater, R.layout.inte_dialog_agreement, null, false
        )
        // 获取需要设置点击事件的文本内容
        val ydzcData = activity.getString(R.string.agreement_content)
        val content = activity.getString(R.string.privacy_policy)
        val user = activity.getString(R.string.user_agreement)
        // Both link strings must occur in agreement_content: indexOf returns -1 otherwise, and the
        // span range would be invalid.
        val startContent = ydzcData.indexOf(content)
        val endContent = startContent + content.length
        val startUser = ydzcData.indexOf(user)
        val endUser = startUser + user.length
        val ss = SpannableStringBuilder(ydzcData)
        val clickContent = ClickSpannable(View.OnClickListener {
            subuserActData(
                WelcomeActivity::class.java.simpleName, activity, customEvent = CustomEvent(
                    "click", mapOf("dec" to "点击查看隐私政策")
                )
            )
            // Tapping the link records the preference even before the user accepts the dialog.
            setSharedPreference(context, dataFile, "isAcceptPrivacy", "1")
            (view as WelcomeActivity).jump(
                ARouter.getInstance().build("/Irp/RDLAYER/Web")
                    .withString("title", "隐私政策")
                    .withString("content", POLICY),
                0
            )
        })
        // The click span and the colour span cover the same range, so the tappable text is the
        // coloured text.
        ss.setSpan(clickContent, startContent, endContent, SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(
            ForegroundColorSpan(
                ColorUtils.getColor(R.color.agreement_link)
            ),
            startContent, endContent,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        val clickUser =
            ClickSpannable(View.OnClickListener {
                subuserActData(
                    WelcomeActivity::class.java.simpleName, activity, customEvent = CustomEvent(
                        "click", mapOf("dec" to "点击查看服务协议")
                    )
                )
                setSharedPreference(context, dataFile, "isAcceptTerms", "1")
                (view as WelcomeActivity).jump(
                    ARouter.getInstance().build("/Irp/RDLAYER/Web")
                        .withString("title", "服务协议")
                        .withString("content", "file:///android_asset/用户协议.html"),
                    0
                )
            })
        ss.setSpan(clickUser, startUser, endUser, SPAN_EXCLUSIVE_EXCLUSIVE)
        ss.setSpan(
            ForegroundColorSpan(
                ColorUtils.getColor(R.color.agreement_link)
            ),
            startUser, endUser,
            SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.hyCont.setText(ss)
        // Without LinkMovementMethod the TextView does not send taps to the ClickableSpans.
        binding.hyCont.movementMethod = LinkMovementMethod.getInstance()

        binding.bwlComitText.setOnClickListener {
            subuserActData(
                WelcomeActivity::class.java.simpleName, activity, customEvent = CustomEvent(
                    "click",
                    mapOf("dec" to "点击同意协议并进入")
                )
            )
            // Written before calling onAgreement again, so the re-entry reads "1" and calls
            // initSDK instead of reopening the dialog.
            setSharedPreference(activity, dataFile, "agreement", "1")
            alertDialog?.dismiss()
            onAgreement(activity)
        }
        binding.bwlComitTextCancle.setOnClickListener {
            subuserActData(
                WelcomeActivity::class.java.simpleName, activity, customEvent = CustomEvent(
                    "click",
                    mapOf("dec" to "点击不同意协议退出app")
                )
            )
            // Declining writes no preference, so the dialog is shown again on the next launch.
            alertDialog?.dismiss()
            (view as WelcomeContract.View).finishMVPActivity()
        }
        val v = binding.root
        alertDialog = AlertDialog.Builder(activity).setView(v).create()
        // Non-cancelable, so back or an outside tap cannot close it; only the two buttons can.
        alertDialog?.setCancelable(false)
        alertDialog?.show()
    }

    /**
     * 公共广告回调
     */
    fun onAD(switch: String) {
        // Switch "2" or "3" gives showAD(false); any other value gives showAD(true). From getData
        // only "1" reaches the true branch.
        if (switch != "2" && switch != "3") {
            (view as WelcomeActivity).showAD(true)
        } else {
            (view as WelcomeActivity).showAD(false)
        }
    }

    /**
     * @param switch 字节开关
     */
    fun onTTAd(activity: Activity, switch: String) {
        // Initialises the ad SDK once per process, starts it if it is not ready, and then always
        // calls onAD, whether the start succeeds or fails.
        val appContext = activity.applicationContext
        // The shared initialized flag stops TTAdSdk.init from running again on later calls,
        // including calls from other presenter instances.
        if (!TTAdManagerHolder.initialized) {
            var siteConfig: JSONObject? = null
            try {
                val assets = appContext.assets
                // Local mediation config from assets; a missing file or bad JSON is ignored, and
                // init then receives a null siteConfig.
                val `is` = assets.open("site_config.json")
                val json_data = TTAdManagerHolder.readString(`is`)
                `is`.close()
                siteConfig = JSONObject(json_data)
                LogUtils.d("site_config" + siteConfig.toString())
            } catch (e: JSONException) {
            } catch (e: IOException) {
            }
            TTAdSdk.init(
                appContext,
                TTAdConfig.Builder()
                    .appId(Constants.APPID_AD)
                    .appName(Constants.APPName_AD)
                    .debug(false)
                    .useMediation(true) //集成聚合广告功能
                    .setMediationConfig(
                        MediationConfig.Builder()
                            .setCustomLocalConfig(siteConfig) //本地json方式设置mediation配置
                            .build()
                    )
                    .build()
            )
            // Set after init without checking its result; readiness is checked separately with
            // isSdkReady below.
            TTAdManagerHolder.initialized = true
        }
        if (!TTAdSdk.isSdkReady()) {
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                    subuserActData(
                        WelcomeActivity::class.java.simpleName, activity, customEvent = CustomEvent(
                            "INIT",
                            mapOf("dec" to "穿山甲初始化成功")
                        )
                    )
                    LogUtils.i(
                        "_Master",
                        "onTTAd-success: " + TTAdSdk.isSdkReady()
                    )
                    // Calling onAD in both success and fail means the welcome flow never stalls on
                    // an SDK failure.
                    onAD(switch)
                }

                override fun fail(code: Int, msg: String) {
                    LogUtils.i(
                        "_Master",
                        "onTTAd-fail:  code = " + code
                                + " msg = " + msg
                    )
                    onAD(switch)
                }
            })
        } else onAD(switch)
    }

    /**
     * Starts the ad SDK without the init step or any callback work, so it depends on onTTAd having
     * already run TTAdSdk.init.
     */
    fun onTTAd_Again() {
        if (!TTAdSdk.isSdkReady()) {
            TTAdSdk.start(object : TTAdSdk.Callback {
                override fun success() {
                }

                override fun fail(code: Int, msg: String) {
                }
            })
        }
    }

    /**
     * Lets the view set or read the retry counter that getData and getDataTwo share.
     */
    fun setNumber(number: Int) {
        this.number = number
    }

    fun getNumber(): Int {
        return this.number
    }

    /**
     * Copies each ad ID into Constants only when the config supplies a non-empty value, so missing
     * IDs keep their current values; mark, by contrast, is cleared to "" when absent.
     */
    fun setADData(activity: Activity, info: ConfigInfo) {
        if (!info.getAppId().isNullOrEmpty()) Constants.APPID_AD = info.getAppId()
        if (!info.getAdKp().isNullOrEmpty()) Constants.AD_KP = info.getAdKp()
        if (!info.getAdCp().isNullOrEmpty()) Constants.AD_CP = info.getAdCp()
        if (!info.getAdBn().isNullOrEmpty()) Constants.AD_BN = info.getAdBn()
        if (!info.getAdJl().isNullOrEmpty()) Constants.AD_JL = info.getAdJl()

        if (!info.getMark().isNullOrEmpty()) Constants.mark = info.getMark()
        else Constants.mark = ""
    }

    /**
     * Records a local event, then posts the report through the model. With first = true, success
     * sets OnceSubmit so onUUID stops sending FirstSubmit; a failure leaves the flag unset so the
     * next onUUID tries again.
     */
    override fun submitData(
        activity: Activity,
        ecpm: String,
        ecpmType: EcpmType,
        description: String,
        first: Boolean
    ) {
        subuserActData(
            WelcomeActivity::class.java.simpleName, activity, customEvent = CustomEvent(
                "data_sub", mapOf(
                    "dec" to "数据上报：ecpm=" + ecpm + "，Submit=" + ecpmType
                            + ",description=" + description
                )
            )
        )
        model.submitData(
            activity,
            ecpm,
            ecpmType,
            description,
            object : HttpCommonView<Any>() {
                override fun onSuccess(code: Int, info: Any?, message: String, data: String) {
                    LogUtils.i(
                        "_Master",
                        "submitData=onSuccess,first=$first,message=$message,data=$data"
                    )
                    if (first)
                        setSharedPreference(context, dataFile, "OnceSubmit", "1")
                }

                override fun onServerError(code: Int, subCode: Int, message: String, data: String) {
                    LogUtils.i(
                        "_Master",
                        "submitData=onFailure,first=$first,message=$message,data=$data"
                    )
                }
            }
        )
    }

    /**
     * Second switch request, sent with an extra argument 2 to model.getData. It differs from
     * getData in three ways: it stores need3rdConfig, it never resets TTAd before the request, and
     * it opens the Excessive screen instead of starting the full ad SDK init.
     */
    override fun getDataTwo(activity: Activity, two: Boolean) {
        model.getData(
            activity, bklist,
            object : HttpCommonView<Any>() {
                override fun onSuccess(code: Int, info: Any?, message: String, data: String) {
                    LogUtils.d("_Master", "getDataTwo=onSuccess,message=$message,data=$info")
                    var configInfo: ConfigInfo? = null
                    try {
                        val gson = Gson()
                        val base64 = (info as ConfigInfo?)?.getEncryptedData()
                        val realD = base64?.let {
                            LogUtils.d(
                                "_Master",
                                "getData=onSuccess,message=$message,data=${Jiamhel.decode(it)}"
                            )
                            Jiamhel.decode(it)
                        }
                        configInfo = gson.fromJson(realD, ConfigInfo::class.java)
                    } catch (ex: JsonSyntaxException) {
                        LogUtils.i("_Master", "getDataTwo=onSuccess,解析失败=$ex")
                    }
                    // Reset before the null check, so an unparseable response also clears the
                    // retry counter.
                    number = 0
                    subuserActData(
                        WelcomeActivity::class.java.simpleName, activity, customEvent = CustomEvent(
                            "SWITCH_received",
                            mapOf("dec" to "获取到第2次开关数据：$configInfo")
                        )
                    )
                    LogUtils.i(
                        "_Master",
                        "getDataTwo=onSuccess,message=$message,data=$configInfo"
                    )
                    if (configInfo != null) {
                        var city = ""
                        var ecpm = configInfo.getDescription() ?: ""
                        val appDD = if (getSharedPreference(context, dataFile, "appDDIsSwitch_city") == "1") {
                            "city：" + getSharedPreference(context, dataFile, "appDDIsSwitch_city_name")
                        } else if (getSharedPreference(context, dataFile, "appDDIsSwitch_pkg") == "1") {
                            "pkg：" + getSharedPreference(context, dataFile, "appDDIsSwitch_pkg_name")
                        } else if (getSharedPreference(context, dataFile, "appDDIsSwitch_IPBlocked") == "1") {
                            "IPBlocked：" + getSharedPreference(context, dataFile, "appDDIsSwitch_IPBlocked_name")
                        } else if (getSharedPreference(context, dataFile, "appDDIsSwitch_ip") == "1") {
                            "ip：" + getSharedPreference(context, dataFile, "appDDIsSwitch_ip_name")
                        } else {
                            ""
                        }
                        // 渠道71不走兜底
                        if (getChannelId() != "71") {
                            city = appDD
                        }
                        if (city.isNotEmpty()) {
                            LogUtils.d("_Master", "appDD\tappDD：app兜底")
                            ecpm = "app兜底$city：开关${configInfo.getAdSwitch()}"
                            configInfo.applyFallback()
                            subuserActData(
                                WelcomeActivity::class.java.simpleName, activity, customEvent = CustomEvent(
                                    "SWITCH_received",
                                    mapOf("dec" to "app兜底2$city：开关${configInfo.getAdSwitch()}")
                                )
                            )
                        } else {
                            setADData(activity, configInfo)
                        }
                        setSharedPreference(activity, dataFile, "TTAd", configInfo.getAdSwitch())
                        LogUtils.d(
                            "_Master",
                            "show2ndSplash=${configInfo.getShow2ndSplash()} ; need3rdConfig=${configInfo.getNeed3rdConfig()}"
                        )
                        // Saved as text through toString, so readers of this preference must
                        // compare strings.
                        setSharedPreference(activity, dataFile, "need3rdConfig", configInfo.getNeed3rdConfig().toString())
                        // The Excessive screen opens only when the switch is "1", show2ndSplash is
                        // 1 and no fallback applies. Example: switch "1" with show2ndSplash 0
                        // calls proceed(); switch "0" submits SecoendSwitchOff and then proceeds.
                        if ((!(configInfo.getAdSwitch() == "1"
                                    && configInfo.getShow2ndSplash() == 1)
                                    || city.isNotEmpty())
                        ) {
                            if (configInfo.getAdSwitch() == "0") {
                                submitData(activity, "0", EcpmType.SecoendSwitchOff, ecpm, false)
                            }
                            (view as WelcomeActivity).proceed()
                        } else {
                            // onTTAd_Again only calls start when the SDK is not ready, before
                            // opening the screen that WelcomeActivity receives under the EXCESSIVE
                            // request code.
                            onTTAd_Again()
                            (view as WelcomeActivity).jump(
                                ARouter.getInstance().build("/Irp/Alayer/Excessive")
                                    .withString("isWelcome", "isWelcome"),
                                WelcomeActivity.EXCESSIVE
                            )
                        }
                    } else {
                        (view as WelcomeActivity).proceed()
                    }
                }

                override fun onServerError(code: Int, subCode: Int, message: String, data: String) {
                    LogUtils.i(
                        "_Master",
                        "getData=onFailure,message=$message,data=$data"
                    )
                    subuserActData(
                        WelcomeActivity::class.java.simpleName, activity, customEvent = CustomEvent(
                            "SWITCH_received",
                            mapOf("dec" to "获取到第2次开关数据：$data")
                        )
                    )
                    number++
                    if (number >= 2) {
                        // getDataTwo never resets TTAd before its request, so after the second
                        // failure it is forced to "0" here, and a value left from the first
                        // request cannot apply.
                        setSharedPreference(activity, dataFile, "TTAd", "0")
                        (view as WelcomeActivity).proceed()
                    } else {
                        // The retry passes `two` on unchanged; nothing else in this method reads
                        // it.
                        getDataTwo(activity, two)
                    }
                }
            }, 2
        )
    }

    /**
     * Loads the API keys, then opens the main screen and finishes this activity whether or not the
     * request succeeds.
     */
    override fun getURL(activity: Activity) {
        model.getURL(
            activity,
            object : HttpCommonView<Any>() {
                override fun onSuccess(code: Int, info: Any?, message: String, data: String) {
                    info as URLInfo?
                    subuserActData(
                        WelcomeActivity::class.java.simpleName, activity,
                        customEvent = CustomEvent("data_apikey", mapOf("dec" to "获取到在线apikey数据：$data"))
                    )
                    LogUtils.i("_Master", "getURL=onSuccess,message=$message")
                    if (info != null) {
                        // One key value fills both the KEY and GAODE settings; each setter runs
                        // only when its field is non-null.
                        info.getKey()?.let {
                            setKEY(it)
                            setGAODE(it)
                        }
                        info.getAli()?.let { setALI(it) }
                        info.getDoubao()?.let { setDOUBAO(it) }
                        info.getKey1()?.let { setKEY1(it) }
                        info.getKey2()?.let { setKEY2(it) }
                        info.getKey3()?.let { setKEY3(it) }
                        info.getKey4()?.let { setKEY4(it) }
                        info.getKey5()?.let { setKEY5(it) }
                    }
                    (view as WelcomeActivity).jump("/Irp/Alayer/Main", 0)
                    (view as WelcomeActivity).finishMVPActivity()
                }

                override fun onServerError(code: Int, subCode: Int, message: String, data: String) {
                    subuserActData(
                        WelcomeActivity::class.java.simpleName, activity,
                        customEvent = CustomEvent("data_apikey", mapOf("dec" to "获取到在线apikey数据：$data"))
                    )
                    LogUtils.i("_Master", "getURL=onFailure,message=$message,data=$data")
                    (view as WelcomeActivity).jump("/Irp/Alayer/Main", 0)
                    (view as WelcomeActivity).finishMVPActivity()
                }
            }
        )
    }

    /**
     * Adapts a View.OnClickListener to a ClickableSpan, so the link handlers in showAgreement can
     * be passed as lambdas.
     */
    class ClickSpannable(val onClickListener: View.OnClickListener) : ClickableSpan(),
        View.OnClickListener {
        /**
         * The span's onClick forwards the tapped widget to the wrapped listener.
         */
        override fun onClick(widget: View) = onClickListener.onClick(widget)
    }
}
