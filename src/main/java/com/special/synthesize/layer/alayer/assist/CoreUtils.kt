/*
 * Makes an activity draw edge to edge, hiding the navigation bar, under a transparent status bar
 * with light or dark icons.
 */
package com.special.synthesize.layer.alayer.assist

import android.app.Activity
import android.graphics.Color
import android.view.View

abstract class CoreUtils {
    companion object {
        /**
         * 设置状态栏颜色
         * @param activity 当前activity
         * @param isWhite 是否白色字体
         */
        @JvmStatic
        fun applyStatusBar(activity: Activity, isWhite: Boolean) {
            // isWhite true keeps the default light icons; false adds the light-status-bar flag,
            // which asks for dark icons.
            val flag: Int = if (isWhite) View.SYSTEM_UI_FLAG_LAYOUT_STABLE else View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

            activity.window.decorView.systemUiVisibility = flag or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

            activity.window.statusBarColor = Color.TRANSPARENT
        }
    }
}
