package com.special.integration.layer.dlayer

import android.os.Looper.getMainLooper
import android.widget.TextView
import com.special.integration.R
import com.special.integration.external.view.Popup
import com.special.integration.layer.dlayer.feedback.FeedBackActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The feedback screen. */
@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {
    private val feedback = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
    private val b = feedback.binding

    @Test
    fun refusesAnEmptyContactThenAnEmptyText() {
        // The contact is checked before the text, and no dialog opens while either is empty.
        b.enter.performClick()
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        b.sjh.setText("13800000000")
        b.enter.performClick()
        assertEquals("请输入您要反馈的内容~", ShadowToast.getTextOfLatestToast())
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun counterAndAsteriskFollowTheText() {
        b.edittext.setText("abc")
        assertEquals("3", b.num.text.toString())
        b.sjh.setText("1")
        assertEquals("联系方式", b.lxfs.text.toString())
        // The asterisk shows only while the contact field is empty.
        b.sjh.setText("")
        assertEquals("联系方式*", b.lxfs.text.toString())
    }

    @Test
    fun submitShowsProgressThenSuccessAndClearsOnlyTheText() {
        b.sjh.setText("13800000000")
        b.edittext.setText("abc")
        b.enter.performClick()
        val progress = Popup.progressPostDialog!!
        assertTrue(progress.isShowing)
        // idleFor moves the paused looper's clock; after one second the progress closes and the
        // result dialog is up.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertFalse(progress.isShowing)
        val toast = ShadowDialog.getLatestDialog()
        assertEquals("提交成功", toast.findViewById<TextView>(R.id.nipkm).text.toString())
        // Only the text and its counter are cleared; the contact stays.
        assertEquals("", b.edittext.text.toString())
        assertEquals("0", b.num.text.toString())
        assertEquals("13800000000", b.sjh.text.toString())
        // The result dialog closes by itself within two more seconds.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(toast.isShowing)
    }

    @Test
    fun backCloses() {
        feedback.findViewById<TextView>(R.id.back).performClick()
        assertTrue(feedback.isFinishing)
    }
}
