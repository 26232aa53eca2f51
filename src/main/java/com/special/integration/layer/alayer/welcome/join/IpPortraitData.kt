package com.special.integration.layer.alayer.welcome.join

/**
 * The IP risk portrait of the device's address, when one is known.
 */
data class IpPortraitData(
    val ip: String? = null,
    val city: String? = null
)
