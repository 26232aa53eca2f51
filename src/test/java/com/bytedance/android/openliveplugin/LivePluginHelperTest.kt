package com.bytedance.android.openliveplugin

import android.app.Activity
import com.bytedance.android.dy.sdk.pangle.LivePlugin
import com.bytedance.gromore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The live plugin helper over the ad SDK stand-in's live plugin. */
@RunWith(RobolectricTestRunner::class)
class LivePluginHelperTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun setUp() {
        LiveLoadingDialog.loadingDialog = null
        LivePluginHelper.enterCommerceOrderList(activity)
    }

    private fun failedToast() = assertEquals(activity.getString(R.string.dhgsg), ShadowToast.getTextOfLatestToast())

    @Test
    fun showsTheLoadingDialog() {
        assertTrue(LiveLoadingDialog.loadingDialog.isShowing)
    }

    @Test
    fun initFinishedEntersTheOrderList() {
        LivePlugin.initCallbackForTest().onLiveInitFinish()
        assertFalse(LiveLoadingDialog.loadingDialog.isShowing)
        assertSame(activity, LivePlugin.orderListActivityForTest())
    }

    @Test
    fun initFailedShowsTheToast() {
        LivePlugin.initCallbackForTest().onLiveInitFailed("x")
        assertFalse(LiveLoadingDialog.loadingDialog.isShowing)
        failedToast()
    }

    @Test
    fun pluginStates4And7And10ShowTheToast() {
        for (state in listOf(4, 7, 10)) {
            ShadowToast.reset()
            LiveLoadingDialog.show(activity)
            LivePlugin.stateListenerForTest().onPluginStateChanged(state, "")
            assertFalse(LiveLoadingDialog.loadingDialog.isShowing)
            failedToast()
        }
    }

    @Test
    fun dialogButtonClosesIt() {
        LiveLoadingDialog.loadingDialog.findViewById<android.view.View>(R.id.bqcc).performClick()
        assertFalse(LiveLoadingDialog.loadingDialog.isShowing)
    }

    // error paths

    @Test
    fun initFinishedAfterTheDialogClosedEntersNothing() {
        LiveLoadingDialog.dismiss()
        LivePlugin.initCallbackForTest().onLiveInitFinish()
        assertNotSame(activity, LivePlugin.orderListActivityForTest())
    }

    @Test
    fun otherPluginStatesKeepTheDialog() {
        LivePlugin.stateListenerForTest().onPluginStateChanged(5, "")
        assertTrue(LiveLoadingDialog.loadingDialog.isShowing)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noToastWhenTheHostActivityIsGone() {
        LivePluginHelper.hostActivity.clear()
        LivePlugin.initCallbackForTest().onLiveInitFailed("x")
        assertFalse(LiveLoadingDialog.loadingDialog.isShowing)
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
