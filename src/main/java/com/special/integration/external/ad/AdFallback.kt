@file:JvmName("ADUtilsKt")

package com.special.integration.external.ad

import android.app.Activity
import android.content.Context
import com.blankj.utilcode.util.AppUtils
import com.special.integration.essential.Constants
import com.special.integration.layer.alayer.welcome.join.CustomEvent
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.common.ReadAndWrite

/**
 * A null activity, or a code already equal to "1", sends no report. When "ddsss" holds any text,
 * the shared code for this ad type is set to "1" for the rest of the process, and the report says
 * which code was replaced.
 */
fun reportAdRequest(activity: Activity?, ecpmType: WelcomeApi.Companion.EcpmType, ad_code: String) {
    //兜底广告
    if (activity != null && ad_code != "1") {
        val fallback: String = ReadAndWrite.getSharedPreference(activity, "Data", "ddsss") ?: ""
        var to_ad_code: String = ad_code
        if (fallback.isNotEmpty()) {
            when (ecpmType) {
                WelcomeApi.Companion.EcpmType.FirstSplash, WelcomeApi.Companion.EcpmType.SecoendSplash, WelcomeApi.Companion.EcpmType.Splash -> {
                    Constants.AD_KP = "1"
                    to_ad_code = "命中兜底${ad_code} to ${Constants.AD_KP}"
                }
                WelcomeApi.Companion.EcpmType.InterstitialFull -> {
                    Constants.AD_CP = "1"
                    to_ad_code = "命中兜底${ad_code} to ${Constants.AD_CP}"
                }
                WelcomeApi.Companion.EcpmType.Banner -> {
                    Constants.AD_BN = "1"
                    to_ad_code = "命中兜底${ad_code} to ${Constants.AD_BN}"
                }
                WelcomeApi.Companion.EcpmType.Reward -> {
                    Constants.AD_JL = "1"
                    to_ad_code = "命中兜底${ad_code} to ${Constants.AD_JL}"
                }
                else -> {}
            }
        }
        val keyName: String = activity::class.java.simpleName
        WelcomeApi.subuserActData(keyName, activity, null, null, CustomEvent("adShow", mapOf("dec" to "开始请求${ecpmType}广告:${to_ad_code}")))
    }
}

/**
 * Stores a string of lowercase letters as long as AppUtils.getAppName(), e.g. length 4 gives
 * something like "qmxa". Once it is non-empty, reportAdRequest switches ad codes to "1". If the
 * length is 0, an empty string is saved and nothing switches.
 */
fun saveRandomString(context: Context) {
    //生成随机字符串
    val charPool = ('a'..'z').toList() // 小写字母
    val length = AppUtils.getAppName().length
    val randomStringBuilder = StringBuilder(length).apply {
        for (i in 0 until length) {
            append(charPool.random()) // 使用 charPool 中的随机字符
        }
    }
    val randomString = randomStringBuilder.toString()
    ReadAndWrite.saveSharedPreference(context, "Data", "ddsss", randomString)
}
