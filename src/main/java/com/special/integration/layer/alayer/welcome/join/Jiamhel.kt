package com.special.integration.layer.alayer.welcome.join

import android.util.Base64

/**
 * The protocol's encoding of encrypted_data: Base64 of the JSON text.
 */
object Jiamhel {
    @JvmStatic
    fun decode(data: String): String {
        return String(Base64.decode(data, Base64.DEFAULT), Charsets.UTF_8)
    }
}
