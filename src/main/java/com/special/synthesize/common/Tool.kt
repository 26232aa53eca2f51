/*
 * Collects static Android UI helpers: version info, resource lookup by name, a foreground check
 * for the app process, system-UI full-screen flags and fragment swapping. getFragmentTransaction
 * chooses the fragment manager from the host object. switchFragment and replaceFragment build on
 * it and commit with commitAllowingStateLoss. Both return the fragment they installed, so the
 * caller can keep it as the new current fragment.
 */
package com.special.synthesize.common

import android.app.Activity
import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.special.synthesize.layer.alayer.BaseActivity
import com.special.synthesize.layer.alayer.BaseFragment

class Tool {
    companion object {
        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getVersionName(context: Context): String {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionName
        }

        @JvmStatic
        fun getFragmentTransaction(host: Any): FragmentTransaction? {
            // A BaseActivity host uses its supportFragmentManager; any other host is cast to
            // BaseFragment, and a host of any other type throws ClassCastException.
            return (if (host is BaseActivity) host.supportFragmentManager else (host as BaseFragment).childFragmentManager).beginTransaction()
        }

        @JvmStatic
        fun switchFragment(
            host: Any?,
            layoutId: Int,
            currentFragment: Fragment?,
            targetFragment: Fragment?,
            tag: String?
        ): Fragment? {
            val transaction = getFragmentTransaction(host!!)!!
            // Hiding instead of removing keeps the current fragment's view and state for a later
            // show.
            if (null != currentFragment && currentFragment.isAdded) {
                transaction.hide(currentFragment)
            }
            if (null != targetFragment) {
                // On the first switch the fragment is added under tag; on later switches it is
                // only shown again.
                if (targetFragment.isAdded) transaction.show(targetFragment) else
                    transaction.add(layoutId, targetFragment, tag)
            }
            // The commit proceeds even after the host's state is saved, but the change may then be
            // lost on restore.
            transaction.commitAllowingStateLoss()
            return targetFragment
        }

        @JvmStatic
        @Throws(PackageManager.NameNotFoundException::class)
        fun getVersionCode(context: Context): String {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionCode.toString()
        }

        //判断应用进程是否在前台
        @JvmStatic
        fun isAppInForeground(context: Context): Boolean {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val runningAppProcesses = activityManager.runningAppProcesses
            // The loop matches the process whose name equals the package name, and the first match
            // decides; if nothing matches, the method returns false.
            for (runningAppProcess in runningAppProcesses) {
                if (runningAppProcess.processName != context.packageName) continue
                // Only IMPORTANCE_FOREGROUND counts, so a process at any other importance returns
                // false.
                return runningAppProcess.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND
            }
            return false
        }

        @JvmStatic
        fun getResourceId(context: Context, type: String, name: String): Int {
            // Returns 0 when no resource matches, for example type "drawable" with an unknown
            // name.
            return context.resources.getIdentifier(
                name,
                type,
                context.packageName
            )
        }

        @JvmStatic
        fun replaceFragment(host: Any?, layoutId: Int, fragment: Fragment?): Fragment? {
            val transaction = getFragmentTransaction(host!!)!!
            // Replaces whatever fragments occupy the layoutId container; a null fragment throws
            // NullPointerException.
            transaction.replace(layoutId, fragment!!)
            transaction.commitAllowingStateLoss()
            return fragment
        }

        /**
         * 切换系统UI
         */
        @JvmStatic
        fun setFullScreen(activity: Activity, isFull: Boolean) {
            // Both modes lay out behind the status bar and hide navigation. isFull adds
            // LAYOUT_STABLE; otherwise LIGHT_STATUS_BAR requests dark status-bar icons.
            val flag = if (isFull) {
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            } else {
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            val decorView: View = activity.getWindow().getDecorView()
            decorView.setSystemUiVisibility(flag or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
            // A transparent status bar lets content laid out behind it show through.
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT)
        }
    }
}
