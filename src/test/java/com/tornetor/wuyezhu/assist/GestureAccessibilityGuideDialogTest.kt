package com.tornetor.wuyezhu.assist

import android.app.Dialog
import android.os.Looper
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import com.tornetor.wuyezhu.R
import com.tornetor.wuyezhu.databinding.DialogOverlayPermissionGuideBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GestureAccessibilityGuideDialogTest {
    private val app = RuntimeEnvironment.getApplication()
    private val calls = mutableListOf<String>()

    private fun click(guide: Dialog, id: Int) {
        guide.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle() // the dismiss listener runs posted
    }

    private fun show() = GestureAccessibilityGuideDialog.showGuideDialog(app, { calls += "open" }, { calls += "dismiss" })

    @Test
    fun goOpensAccessibilitySettingsAndCloseOnlyCloses() {
        val guide = show()
        click(guide, R.id.jxtn)
        assertEquals(listOf("open", "dismiss"), calls)
        assertFalse(guide.isShowing)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(app).nextStartedActivity.action)

        click(show(), R.id.dfbv)
        assertEquals(listOf("open", "dismiss", "dismiss"), calls)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun withoutASettingsScreenGoTellsTheUser() {
        shadowOf(app).checkActivities(true)
        click(show(), R.id.jxtn)
        assertEquals(app.getString(R.string.guide_settings_not_found), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun overlayPermissionGuideHasTheViewsTheHomeScreenWires() {
        val guide = DialogOverlayPermissionGuideBinding.inflate(LayoutInflater.from(app))
        val wired = listOf(R.id.fllb, R.id.yxdrik, R.id.sfiyo).map { guide.root.findViewById<View>(it) }
        assertEquals(listOf(guide.card, guide.btnGo, guide.btnClose), wired)
    }
}
