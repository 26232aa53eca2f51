package com.special.integration.layer.alayer.welcome.join

import java.io.Serializable

/**
 * What the server sends for the lists (blocked packages, OAIDs, IPs, cities, the company name and
 * the privacy policy) and for the keys.
 */
class URLInfo : Serializable {
    private var packageBkList: List<String>? = null
    private var oaidList: List<String>? = null
    private var ipList: List<String>? = null
    private var cityList: List<String>? = null
    private var ipBlockList: List<String>? = null
    private var companyName: String? = null
    private var policy: String? = null
    private var key: String? = null
    private var ali: String? = null
    private var doubao: String? = null
    private var key1: String? = null
    private var key2: String? = null
    private var key3: String? = null
    private var key4: String? = null
    private var key5: String? = null

    fun getPackageBkList(): List<String> = packageBkList ?: emptyList()
    fun getOaidList(): List<String> = oaidList ?: emptyList()
    fun getIpList(): List<String> = ipList ?: emptyList()
    fun getCityList(): List<String> = cityList ?: emptyList()
    fun getIpBlockList(): List<String> = ipBlockList ?: emptyList()
    fun getCompanyName(): String = companyName ?: ""
    fun getPolicy(): String = policy ?: ""
    fun getKey(): String? = key
    fun getAli(): String? = ali
    fun getDoubao(): String? = doubao
    fun getKey1(): String? = key1
    fun getKey2(): String? = key2
    fun getKey3(): String? = key3
    fun getKey4(): String? = key4
    fun getKey5(): String? = key5
}
