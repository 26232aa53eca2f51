package com.tornetor.wuyezhu.assist

import android.content.ComponentName
import android.content.Context
import android.os.Build
import android.provider.Settings
import com.tornetor.wuyezhu.service.GestureToolboxAccessibilityService

/**
 * The two grants the clicker needs: its accessibility service (to play gestures) and drawing over
 * other apps (to show the toolbar and the markers).
 */
object PermissionFlowHelper {

    /** True when the system's list of enabled accessibility services names serviceClass. */
    fun isAccessibilityServiceEnabled(context: Context, serviceClass: Class<*>): Boolean {
        // The check matches on package and class together, so a service with the same class name
        // in another app does not count.
        val expected = ComponentName(context, serviceClass)
        // Null when the setting has never been written. That reads as not enabled.
        val enabled = Settings.Secure.getString(
            context.contentResolver,
            Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
        ) ?: return false
        // The setting is "pkg/cls:pkg/.cls"; unflattenFromString expands the short form.
        return enabled.split(':').any { ComponentName.unflattenFromString(it.trim()) == expected }
    }

    /**
     * Below Android 6.0 (M) there is no runtime overlay grant, so it always counts as granted
     * there.
     */
    fun canDrawOverlay(context: Context): Boolean =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context)

    /** Both grants, as the home screen's permission flow asks for them. */
    fun hasPermission(context: Context): Boolean =
        isAccessibilityServiceEnabled(context, GestureToolboxAccessibilityService::class.java) &&
            canDrawOverlay(context)
}
