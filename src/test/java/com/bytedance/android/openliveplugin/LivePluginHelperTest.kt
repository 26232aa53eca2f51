package com.bytedance.android.openliveplugin

import android.app.Activity
import android.os.Looper
import com.bytedance.android.dy.sdk.pangle.LivePlugin
import com.bytedance.gromore.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The live plugin helper over the ad SDK stand-in's live plugin. */
@RunWith(RobolectricTestRunner::class)
class LivePluginHelperTest {
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Before
    fun setUp() {
        // The dialog is held in a static field; reset it so one test's dialog does not leak into
        // the next.
        LiveLoadingDialog.loadingDialog = null
        // Every test starts with the loading dialog shown and the plugin's init callback and state
        // listener registered.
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
        assertNull(LiveLoadingDialog.loadingDialog)
        assertSame(activity, LivePlugin.orderListActivityForTest())
    }

    @Test
    fun initFailedShowsTheToast() {
        LivePlugin.initCallbackForTest().onLiveInitFailed("x")
        assertNull(LiveLoadingDialog.loadingDialog)
        failedToast()
    }

    @Test
    fun pluginStates4And7And10ShowTheToast() {
        for (state in listOf(4, 7, 10)) {
            // Each round closes the dialog and toasts, so both are reset before the next state.
            ShadowToast.reset()
            LiveLoadingDialog.show(activity)
            // States 4, 7 and 10 each close the dialog and show the failure toast.
            LivePlugin.stateListenerForTest().onPluginStateChanged(state, "")
            assertNull(LiveLoadingDialog.loadingDialog)
            failedToast()
        }
    }

    @Test
    fun dialogButtonClosesIt() {
        LiveLoadingDialog.loadingDialog.findViewById<android.view.View>(R.id.bqcc).performClick()
        assertNull(LiveLoadingDialog.loadingDialog)
    }

    @Test
    fun aCancelledDialogIsLetGoAndTheNextActivityGetsItsOwn() {
        val first = LiveLoadingDialog.loadingDialog
        first.cancel()
        // The cancel is delivered through the main looper, so the looper is drained before the
        // field is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(LiveLoadingDialog.loadingDialog)
        LiveLoadingDialog.show(Robolectric.buildActivity(Activity::class.java).setup().get())
        // A new activity gets a new dialog, not the cancelled one.
        assertNotSame(first, LiveLoadingDialog.loadingDialog)
        assertTrue(LiveLoadingDialog.loadingDialog.isShowing)
    }

    // error paths

    @Test
    fun initFinishedAfterTheDialogClosedEntersNothing() {
        LiveLoadingDialog.dismiss()
        // Init finishing after the dialog has been dismissed enters nothing.
        LivePlugin.initCallbackForTest().onLiveInitFinish()
        assertNotSame(activity, LivePlugin.orderListActivityForTest())
    }

    @Test
    fun otherPluginStatesKeepTheDialog() {
        // Any other state keeps the dialog showing and shows no toast.
        LivePlugin.stateListenerForTest().onPluginStateChanged(5, "")
        assertTrue(LiveLoadingDialog.loadingDialog.isShowing)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun noToastWhenTheHostActivityIsGone() {
        // With the held activity cleared, the dialog still closes but no toast is shown.
        LivePluginHelper.hostActivity.clear()
        LivePlugin.initCallbackForTest().onLiveInitFailed("x")
        assertNull(LiveLoadingDialog.loadingDialog)
        assertNull(ShadowToast.getTextOfLatestToast())
    }
}
