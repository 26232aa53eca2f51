package com.special.integration.layer.alayer.welcome.join

import android.content.Context
import android.os.Build
import android.util.Log

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.NetworkUtils
import com.google.gson.Gson
import com.special.integration.essential.InteAPI
import com.special.integration.external.ad.Community
import com.special.integration.layer.alayer.welcome.assist.WelcomePresenter
import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.common.http.HttpUtils
import com.special.synthesize.common.http.assist.model.join.HttpParams
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.common.http.assist.view.join.HeadInfo

import unnamed.IPRange
import java.util.concurrent.ConcurrentHashMap

/**
 * The app's server: lists, config, keys, eCPM submits and user-action uploads, each a JSON post to
 * InteAPI.BASE_URL whose reply carries code, msg and data.
 */
class WelcomeApi {
    companion object {
        enum class EcpmType {
            FirstSubmit, FirstSwitchOff, SecoendSwitchOff, FirstSplash, Splash, SecoendSplash, Banner, InterstitialFull, Reward
        }

        private const val JSON = "application/json; charset=utf-8"
        private val headInfo = HeadInfo("code", "msg", "data")
        /** The IP portrait service's reply is parsed whole as BaiduIpResponse. */
        private val ipHeadInfo = HeadInfo("code", "message", "")

        private var packageBkList: List<String> = ArrayList()
        private var oaidList: List<String> = ArrayList()
        private var ipList: List<String> = ArrayList()
        private var cityList: List<String> = ArrayList()
        private var ipBlockList: List<String> = ArrayList()
        /** The device's IP portrait from the last lookup, null when it failed. */
        private var ipRiskData: IpPortraitData? = null

        fun getPackageBkList(): List<String> = packageBkList
        fun setPackageBkList(list: List<String>) { packageBkList = list }
        fun setOaidList(list: List<String>) { oaidList = list }
        fun setIpList(list: List<String>) { ipList = list }
        fun setCityList(list: List<String>) { cityList = list }
        fun setIpBlockList(list: List<String>) { ipBlockList = list }

        /** The channel the app reports to Umeng. */
        fun getChannelId(): String = WelcomePresenter.Umeng_CHANNEL

        private fun uuid(context: Context): String = ReadAndWrite.getSharedPreference(context, "Data", "UUID") ?: ""

        private fun <T> post(path: String, body: Any, info: Class<T>, view: HttpCommonView<T>, headers: ConcurrentHashMap<String, String> = ConcurrentHashMap()) {
            HttpUtils.postJson(InteAPI.BASE_URL + path, headers, JSON, Gson().toJson(body), headInfo, info, view)
        }

        private fun urlData(context: Context) = URLData(
            uuid(context), context.packageName, getChannelId(), null, System.currentTimeMillis().toString(), DeviceUtils.getAndroidID()
        )

        @Suppress("UNCHECKED_CAST")
        fun getBklist(context: Context, view: HttpCommonView<Any>) {
            post(InteAPI.BKLIST, urlData(context), URLInfo::class.java as Class<Any>, view)
        }

        @Suppress("UNCHECKED_CAST")
        fun getURL(context: Context, view: HttpCommonView<Any>) {
            post(InteAPI.KEYS, urlData(context), URLInfo::class.java as Class<Any>, view)
        }

        /**
         * type says which fetch this is: 1 at start, 2 after the splash, 3 from the main screen.
         * The device's IP portrait is looked up first; the fallback flags are written from it and
         * the lists before the config request, which carries the portrait.
         */
        fun <T> getData(context: Context, bklist: List<String>, info: Class<T>, view: HttpCommonView<T>, type: Int) {
            fun config(portrait: IpPortraitData?) {
                ipRiskData = portrait
                saveFallback(context, portrait)
                val data = ConfigData(
                    context.packageName, getChannelId(), AppUtils.getAppVersionName(), System.currentTimeMillis().toString(),
                    uuid(context), Community.ecpm, type, "", portrait, Feature(bklist)
                )
                post(InteAPI.CONFIG, data, info, view)
            }
            HttpUtils.getJson(InteAPI.IP_URL, HttpParams(), ipHeadInfo, BaiduIpResponse::class.java,
                object : HttpCommonView<BaiduIpResponse>() {
                    override fun onSuccess(httpCode: Int, result: BaiduIpResponse?, message: String, data: String) {
                        config(result?.data)
                    }

                    override fun onServerError(httpCode: Int, errorCode: Int, message: String, data: String) {
                        Log.i("_Master", "getIp=onFailure,message=$message")
                        config(null)
                    }
                })
        }

        /**
         * Writes each fallback flag, "1" with the matched value as its name when the device is in
         * the list: its city, its address, its address in a "start-end" range, an installed package.
         */
        private fun saveFallback(context: Context, portrait: IpPortraitData?) {
            val ip = portrait?.ip
            val installed = context.packageManager.getInstalledPackages(0).map { it.packageName }
            mapOf(
                "city" to portrait?.city?.takeIf { it in cityList },
                "ip" to ip?.takeIf { it in ipList },
                "IPBlocked" to ip?.let { address ->
                    ipBlockList.firstOrNull { range ->
                        val (start, end) = range.split("-")
                        IPRange.ipToLong(address) in IPRange.ipToLong(start)..IPRange.ipToLong(end)
                    }
                },
                "pkg" to installed.firstOrNull { it in packageBkList }
            ).forEach { (name, match) ->
                ReadAndWrite.saveSharedPreference(context, WelcomePresenter.dataFile, "appDDIsSwitch_$name", if (match == null) "0" else "1")
                ReadAndWrite.saveSharedPreference(context, WelcomePresenter.dataFile, "appDDIsSwitch_${name}_name", match ?: "")
            }
        }

        @Suppress("UNCHECKED_CAST")
        fun submitData(context: Context, ecpm: String, ecpmType: EcpmType, description: String, view: HttpCommonView<Any>) {
            val uuid = uuid(context)
            val now = System.currentTimeMillis().toString()
            val data = Data(
                "0", now, ecpmType.name, "android", "ecpm", null, null, uuid, context.packageName,
                AppUtils.getAppName(), "app", now, ecpm, uuid, "uuid", description
            )
            post(InteAPI.SUBMIT, UserData(uuid, context.packageName, getChannelId(), ecpm, ecpmType.name, ipRiskData, data),
                ConfigInfo::class.java as Class<Any>, view)
        }

        /**
         * Uploads the events of one user action on page with the app's and the device's info.
         */
        fun subuserActData(page: String, context: Context, clickEvent: ClickEvent? = null, dataEvent: DataEvent? = null, customEvent: CustomEvent? = null) {
            val header = UploadHeader(
                AppInfo(context.packageName, AppUtils.getAppVersionName(), getChannelId()),
                DeviceInfo(uuid(context), DeviceUtils.getAndroidID(), Build.MODEL, Build.BRAND,
                    Build.VERSION.SDK_INT.toString(), NetworkUtils.getNetworkType().name)
            )
            val headers = ConcurrentHashMap<String, String>()
            headers["page"] = page
            post(InteAPI.UPLOAD, UploadData(header, listOfNotNull(clickEvent, dataEvent, customEvent)), Any::class.java,
                object : HttpCommonView<Any>() {
                    override fun onSuccess(httpCode: Int, result: Any?, message: String, data: String) {
                        Log.i("_Master", "subuserActData=onSuccess,page=$page")
                    }

                    override fun onServerError(httpCode: Int, errorCode: Int, message: String, data: String) {
                        Log.i("_Master", "subuserActData=onFailure,page=$page,message=$message")
                    }
                }, headers)
        }
    }
}
