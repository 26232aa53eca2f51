package com.special.integration.layer.alayer.welcome.join

/**
 * What the device reports with a config request: the blocked packages it was sent.
 */
data class Feature(
    val packageBkList: List<String>
)
