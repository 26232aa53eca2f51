/*
 * Checks which of a set of permissions an Activity still lacks and reports the outcome through a
 * caller-supplied PermissionResult. requestPermissions stores the callback and collects the
 * ungranted permissions. It then either passes them, with the shared request code, to
 * onNeedPermissions, or calls onAllPermissionsGranted. onRequestPermissionsResult is called later
 * with the system's answer and reports through the stored callback. One shared instance holds that
 * callback, so a newer requestPermissions call replaces the callback that later results reach.
 */
package com.special.synthesize.common

import android.app.Activity
import android.content.pm.PackageManager

class Permission {
    /**
     * onNeedPermissions receives only the missing permissions; onPermissionsResult receives the
     * raw arrays whenever any entry is denied.
     */
    interface PermissionResult {
        fun onNeedPermissions(activity: Activity, permissions: List<String>, requestCode: Int)
        fun onPermissionsResult(activity: Activity, permission: Array<String>, grantResult: IntArray)

        fun onAllPermissionsGranted()
    }

    /**
     * Set by requestPermissions. If it is still null, onRequestPermissionsResult drops the results
     * silently.
     */
    private var permissionResult: PermissionResult? = null
    fun requestPermissions(
        context: Activity,
        permissions: Array<String>,
        permissionResult: PermissionResult
    ) {
        val needPermissions: MutableList<String> = mutableListOf()
        this.permissionResult = permissionResult
        val size = permissions.size
        // Example: for [CAMERA, RECORD_AUDIO] with only CAMERA granted, needPermissions becomes
        // [RECORD_AUDIO].
        for (i in 0 until size) {
            if (context.packageManager.checkPermission(
                    permissions[i], context.packageName
                ) != PackageManager.PERMISSION_GRANTED
            ) { //没有这个权限
                needPermissions.add(permissions[i])
            }
        }
        if (needPermissions.size > 0) {
            permissionResult.onNeedPermissions(context, needPermissions, requestCode)
        } else {
            permissionResult.onAllPermissionsGranted()
        }
    }

    fun onRequestPermissionsResult(
        context: Activity,
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Results carrying any other code are ignored, so the code must not change between the
        // request and its result.
        if (requestCode == Permission.requestCode) {
            // One denial is enough to report the whole result. An empty grantResults (the dialog
            // was cancelled) counts as denied.
            var denied = grantResults.isEmpty()
            // Example: [GRANTED, DENIED] sets denied, and the whole result goes to
            // onPermissionsResult.
            for (result in grantResults) if (result == PackageManager.PERMISSION_DENIED) {
                denied = true
            }
            if (denied) {
                if (permissionResult != null) permissionResult!!.onPermissionsResult(
                    context,
                    permissions,
                    grantResults
                )
            } else {
                if (permissionResult != null) permissionResult!!.onAllPermissionsGranted()
            }
        }
    }

    companion object {
        private var singleton: Permission? = null
        private var requestCode = 100
        /**
         * The first access creates the single instance lazily; every caller after that receives
         * the same object.
         */
        @get:Synchronized
        val instance: Permission
            get() {
                if (singleton == null) {
                    synchronized(Permission::class.java) {
                        if (singleton == null) {
                            singleton = Permission()
                        }
                    }
                }
                return singleton!!
            }

        /**
         * The code is held at companion level, so it applies to every later request and result
         * check.
         */
        fun setRequestCode(requestCode: Int) {
            Permission.requestCode = requestCode
        }
    }
}
