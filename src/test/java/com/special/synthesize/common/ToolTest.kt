package com.special.synthesize.common

import android.app.ActivityManager
import android.app.ActivityManager.RunningAppProcessInfo
import android.content.Context
import android.graphics.Color
import android.os.Looper.getMainLooper
import android.view.View
import androidx.fragment.app.Fragment
import com.special.integration.layer.dlayer.feedback.FeedBackActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolTest {
    private val a = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()

    @Test
    fun switchKeepsBothFragmentsAndReplaceLeavesOne() {
        val (one, two, three) = listOf(Fragment(), Fragment(), Fragment())
        val id = android.R.id.content
        Tool.switchFragment(a, id, null, one, "1")
        // switchFragment commits asynchronously, so the main looper is idled after each call.
        shadowOf(getMainLooper()).idle()
        Tool.switchFragment(a, id, one, two, "2")
        shadowOf(getMainLooper()).idle()
        assertTrue(one.isHidden)
        assertFalse(two.isHidden)
        // Switching back shows the fragment already added; none is added twice (see 634).
        Tool.switchFragment(a, id, two, one, "1")
        shadowOf(getMainLooper()).idle()
        assertFalse(one.isHidden)
        assertTrue(two.isHidden)
        assertEquals(listOf(one, two), a.supportFragmentManager.fragments)
        // Replace removes both earlier fragments.
        Tool.replaceFragment(a, id, three)
        shadowOf(getMainLooper()).idle()
        assertEquals(listOf(three), a.supportFragmentManager.fragments)
    }

    @Test
    fun foregroundFollowsTheOwnProcessImportance() {
        val manager = shadowOf(a.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
        // Named after the package, so this entry is the app's own process.
        val own = RunningAppProcessInfo(a.packageName, 1, null)
        manager.setProcesses(listOf(own.apply { importance = RunningAppProcessInfo.IMPORTANCE_FOREGROUND }))
        assertTrue(Tool.isAppInForeground(a))
        manager.setProcesses(listOf(own.apply { importance = RunningAppProcessInfo.IMPORTANCE_CACHED }))
        assertFalse(Tool.isAppInForeground(a))
    }

    @Test
    fun versionCodeResourceIdAndFullScreen() {
        // The version code comes back as a string.
        assertEquals("1", Tool.getVersionCode(a))
        assertNotEquals(0, Tool.getResourceId(a, "string", "app_name"))
        assertEquals(0, Tool.getResourceId(a, "string", "no_such_name"))
        val bars = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        val decor = a.window.decorView
        // After setup the screen already has a light status bar; setFullScreen(true) swaps that
        // flag for LAYOUT_STABLE and makes the status bar transparent.
        assertEquals(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or bars, decor.systemUiVisibility)
        Tool.setFullScreen(a, true)
        assertEquals(View.SYSTEM_UI_FLAG_LAYOUT_STABLE or bars, decor.systemUiVisibility)
        assertEquals(Color.TRANSPARENT, a.window.statusBarColor)
    }
}
