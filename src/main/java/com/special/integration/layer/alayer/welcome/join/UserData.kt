/*
 * Immutable record in which every field is required except ipRiskData, which may be null.
 */
package com.special.integration.layer.alayer.welcome.join

data class UserData(
    val uuid: String,
    val pkgName: String,
    val channelId: String,
    val ecpm: String,
    val ecpmType: String,
    val ipRiskData: IpPortraitData?,
    val data: Data
)
