package com.special.integration.external.ad.assist

import java.io.InputStream

/**
 * Whether the ad SDK is initialised in this process, and the reading of its local config.
 */
object TTAdManagerHolder {
    @JvmField
    var initialized = false

    @JvmStatic
    fun readString(input: InputStream): String {
        return input.bufferedReader().readText()
    }
}
