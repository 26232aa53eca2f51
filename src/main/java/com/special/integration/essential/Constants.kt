package com.special.integration.essential

/**
 * The ad SDK's app id and name and the ad slot ids, set from the config the server sends; mark is
 * the label the main screen shows.
 */
object Constants {
    @JvmField
    var APPID_AD: String = ""

    /**
     * This is the only field with a default; the others stay empty until the config sets them.
     */
    @JvmField
    var APPName_AD: String = "连点器"

    /** splash */
    @JvmField
    var AD_KP: String = ""

    /** interstitial */
    @JvmField
    var AD_CP: String = ""

    /** banner */
    @JvmField
    var AD_BN: String = ""

    /** reward video */
    @JvmField
    var AD_JL: String = ""

    @JvmField
    var mark: String = ""
}
