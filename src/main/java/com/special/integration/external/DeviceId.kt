package com.special.integration.external

import android.content.Context
import android.text.TextUtils
import android.util.Log
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.special.synthesize.common.ReadAndWrite
import java.util.UUID

/**
 * 获取u_id
 *
 */
fun getDeviceId(context: Context): String {
    // The value stored under "Data"/"UUID" is returned unchanged, so the id is built only once and
    // stays fixed until that preference is cleared.
    var u_id = ReadAndWrite.getSharedPreference(context, "Data", "UUID")
    if (u_id.isNullOrEmpty()) {
        val deviceId: StringBuilder = StringBuilder()
        try {
            val uuid = getUuid(context)
            if (!TextUtils.isEmpty(uuid)) { //保证deviceId有值
                deviceId.append(uuid)
                LogUtils.d("getDeviceId : ", deviceId.toString())
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // This retries getUuid once; if the retry also throws, the exception leaves
            // getDeviceId and nothing is saved.
            deviceId.append(getUuid(context))
        }
        u_id = deviceId.toString()
        ReadAndWrite.saveSharedPreference(context, "Data", "UUID", u_id)
    }
    Log.i("_Master", "UUID=${u_id}")
    return u_id
}

/**
 * 生成 uuid
 *
 */
fun getUuid(context: Context): String {
    LogUtils.d("getUUID-AAndroidID", "getUUID.start")
    var AAndroidID = ReadAndWrite.getSharedPreference(context, "Data", "AAndroidID") ?: ""
    if ((AAndroidID?.length ?: 0) == 0) {
        val androidId = DeviceUtils.getAndroidID()
        LogUtils.d("getUUID-AAndroidID1", "adid_${androidId}")
        ReadAndWrite.saveSharedPreference(
            context,
            "Data",
            "AAndroidID",
            "adid_${androidId}"
        )
        AAndroidID = "adid_${androidId}"
    }
    LogUtils.d("getUUID-AAndroidID2", "${AAndroidID}")
    // The "adid_" prefix is 5 characters, so a length of 6 or less means at most one character
    // came from DeviceUtils. A random UUID is then returned; it is not kept under "AAndroidID",
    // but getDeviceId stores it under "UUID".
    return if (AAndroidID!!.isEmpty() || AAndroidID.length <= 6) {
        "uuid_${UUID.randomUUID()}"
    } else AAndroidID
}
