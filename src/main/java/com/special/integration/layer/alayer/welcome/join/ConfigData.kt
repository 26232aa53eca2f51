package com.special.integration.layer.alayer.welcome.join

/**
 * 应用配置数据模型
 */
data class ConfigData(
    val pkgName: String,           // 应用包名
    val channelId: String,         // 渠道ID
    val version: String,           // 版本号
    val timestamp: String,         // 配置时间戳
    val uuid: String,             // 设备唯一标识
    val ecpm: String,             // eCPM数据
    val curTimes: Int,            // 当前次数
    val swFlag2: String,          // 开关标志2
    val ipRiskData: IpPortraitData?, // IP风险画像数据
    val feature: Feature
)
