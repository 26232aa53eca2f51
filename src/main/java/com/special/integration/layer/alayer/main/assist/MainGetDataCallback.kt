package com.special.integration.layer.alayer.main.assist

import android.app.Activity
import android.util.Log

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.special.integration.layer.alayer.welcome.assist.WelcomeContract
import com.special.integration.layer.alayer.welcome.assist.WelcomePresenter
import com.special.integration.layer.alayer.welcome.join.ConfigInfo
import com.special.integration.layer.alayer.welcome.join.Jiamhel
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.common.http.assist.view.HttpCommonView
import com.special.synthesize.layer.blayer.assist.BaseInfo

/**
 * The third config fetch, which the main screen starts once: the config it brings is applied as
 * the welcome screen's second fetch applies its own (the ad ids, or the fallback, and the switch).
 */
class MainGetDataCallback(
    val activity: Activity,
    val presenter: MainPresenter<MainContract.Model, MainContract.View, BaseInfo>
) : HttpCommonView<ConfigInfo>() {

    override fun onSuccess(httpCode: Int, result: ConfigInfo?, message: String, data: String) {
        val configInfo = try {
            result?.getEncryptedData()?.let { Gson().fromJson(Jiamhel.decode(it), ConfigInfo::class.java) }
        } catch (ex: JsonSyntaxException) {
            null
        }
        Log.i("_Master", "getDataThree=onSuccess,data=$configInfo")
        if (configInfo == null) return
        val fallback = WelcomeApi.getChannelId() != "71" && listOf("city", "pkg", "IPBlocked", "ip").any {
            ReadAndWrite.getSharedPreference(activity, WelcomePresenter.dataFile, "appDDIsSwitch_$it") == "1"
        }
        if (fallback) {
            configInfo.applyFallback()
        } else {
            WelcomePresenter<WelcomeContract.Model, WelcomeContract.View, BaseInfo>(activity).setADData(activity, configInfo)
        }
        ReadAndWrite.saveSharedPreference(activity, WelcomePresenter.dataFile, "TTAd", configInfo.getAdSwitch())
    }

    override fun onServerError(httpCode: Int, errorCode: Int, message: String, data: String) {
        Log.i("_Master", "getDataThree=onFailure,message=$message")
    }
}
