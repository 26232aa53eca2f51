package com.special.integration.external

import android.app.Activity

import com.bun.miitmdid.DeviceIdentifier

/**
 * Device ids through the MSA OAID SDK; a device without OAID support answers with an empty id.
 */
class OAIDHelper(private val appIdsUpdater: AppIdsUpdater, private val certificate: String) {

    interface AppIdsUpdater {
        fun onIdsValid(ids: String?)
    }

    fun getDeviceIds(activity: Activity) {
        DeviceIdentifier.request(activity, certificate) { supported, oaid ->
            appIdsUpdater.onIdsValid(if (supported) oaid else "")
        }
    }
}
