package com.special.synthesize.common

import android.Manifest.permission.CAMERA
import android.Manifest.permission.RECORD_AUDIO
import android.app.Activity
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PermissionTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val calls = mutableListOf<String>()
    private val callback = object : Permission.PermissionResult {
        override fun onNeedPermissions(activity: Activity, permissions: List<String>, requestCode: Int) {
            calls += "need $permissions $requestCode"
        }
        override fun onPermissionsResult(activity: Activity, permission: Array<String>, grantResult: IntArray) {
            calls += "result ${permission.toList()}"
        }
        override fun onAllPermissionsGranted() {
            calls += "all"
        }
    }

    private fun request(vararg granted: String) {
        // Robolectric's packageManager.checkPermission grants what the own package requests;
        // ShadowApplication.grantPermissions does not reach it
        shadowOf(activity.packageManager).getInternalMutablePackageInfo(activity.packageName).requestedPermissions =
            arrayOf(*granted)
        Permission.instance.requestPermissions(activity, arrayOf(CAMERA, RECORD_AUDIO), callback)
    }

    @Test
    fun asksOnlyForMissingWithSharedCode() {
        request(CAMERA)
        // Only the missing permission is asked for, under request code 100.
        assertEquals(listOf("need [$RECORD_AUDIO] 100"), calls)
    }

    @Test
    fun allGrantedReportsDirectly() {
        request(CAMERA, RECORD_AUDIO)
        assertEquals(listOf("all"), calls)
    }

    @Test
    fun resultsRoutedByCodeAndDenial() {
        // Nothing granted; the "need" call it records is cleared so only result routing is
        // checked.
        request()
        calls.clear()
        val p = Permission.instance
        val perms = arrayOf(CAMERA, RECORD_AUDIO)
        // A result for any other code is ignored.
        p.onRequestPermissionsResult(activity, 101, perms, intArrayOf(PERMISSION_DENIED, PERMISSION_DENIED))
        assertEquals(emptyList<String>(), calls)
        // Any denial reports the raw result; only when all are granted does
        // onAllPermissionsGranted fire, without a result call.
        p.onRequestPermissionsResult(activity, 100, perms, intArrayOf(PERMISSION_GRANTED, PERMISSION_DENIED))
        p.onRequestPermissionsResult(activity, 100, perms, intArrayOf(PERMISSION_GRANTED, PERMISSION_GRANTED))
        assertEquals(listOf("result [$CAMERA, $RECORD_AUDIO]", "all"), calls)
    }
}
