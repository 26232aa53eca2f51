package com.special.integration.layer.alayer.welcome.join

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The config the server sends: first only encrypted_data, which Jiamhel decodes into the JSON of
 * the other fields (the ad switch, the ad ids, the mark and the follow-up flags).
 */
class ConfigInfo : Serializable {
    @SerializedName("encrypted_data")
    private var encryptedData: String? = null
    private var adSwitch: String? = null
    private var appId: String? = null
    private var adKp: String? = null
    private var adCp: String? = null
    private var adBn: String? = null
    private var adJl: String? = null
    private var mark: String? = null
    private var description: String? = null
    private var show2ndSplash: Int = 0
    private var need3rdConfig: Int = 0

    fun getEncryptedData(): String? = encryptedData
    fun getAdSwitch(): String? = adSwitch
    fun getAppId(): String = appId ?: ""
    fun getAdKp(): String = adKp ?: ""
    fun getAdCp(): String = adCp ?: ""
    fun getAdBn(): String = adBn ?: ""
    fun getAdJl(): String = adJl ?: ""
    fun getMark(): String = mark ?: ""
    fun getDescription(): String? = description
    fun getShow2ndSplash(): Int = show2ndSplash
    fun getNeed3rdConfig(): Int = need3rdConfig

    /**
     * A fallback flag of the device holds: the app runs without ads.
     */
    fun applyFallback() {
        adSwitch = "0"
    }

    override fun toString(): String {
        return "ConfigInfo(adSwitch=$adSwitch, appId=$appId, adKp=$adKp, adCp=$adCp, adBn=$adBn, adJl=$adJl, mark=$mark, " +
                "description=$description, show2ndSplash=$show2ndSplash, need3rdConfig=$need3rdConfig)"
    }
}
