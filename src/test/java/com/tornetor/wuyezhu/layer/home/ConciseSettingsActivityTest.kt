package com.tornetor.wuyezhu.layer.home

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.tornetor.wuyezhu.R
import com.tornetor.wuyezhu.assist.SimpleClickerDefaults
import com.tornetor.wuyezhu.databinding.DialogConciseSheetListBinding
import com.tornetor.wuyezhu.databinding.DialogConciseSheetTypeBinding
import com.tornetor.wuyezhu.service.ClickerGestureType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ConciseSettingsActivityTest {
    private val settings = Robolectric.buildActivity(ConciseSettingsActivity::class.java).setup().get()
    private val b = settings.binding

    private fun labels() = listOf(b.conciseTypeValue, b.conciseFreqValue, b.conciseLoopValue).map { it.text.toString() }
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()
    private fun sheet(card: Int) = dialog().findViewById<View>(card).parent as View
    private fun typeSheet() = b.conciseRowType.performClick().let { DialogConciseSheetTypeBinding.bind(sheet(R.id.arfer)) }
    private fun listSheet(row: View) = row.performClick().let { DialogConciseSheetListBinding.bind(sheet(R.id.uxyqsejf)) }
    private fun color(id: Int) = settings.getColor(id)
    private fun saved() = SimpleClickerDefaults.run { listOf(gestureType, intervalMs, repeatCount) }

    @Test
    fun choosingInEachSheetAndConfirmingSavesAndClosesWithOk() {
        assertEquals(listOf("点击", "50毫秒", "1次"), labels())
        val type = typeSheet()
        assertEquals(color(R.color.hrld), type.pillClick.currentTextColor)
        type.pillLong.performClick()
        assertEquals(listOf(color(R.color.iuov), color(R.color.hrld)), listOf(type.pillClick, type.pillLong).map { it.currentTextColor })
        type.sheetOk.performClick()
        assertFalse(dialog().isShowing)

        val freq = listSheet(b.conciseRowFreq)
        assertEquals(listOf("1秒", "200毫秒", "100毫秒", "50毫秒"), (0 until 4).map { (freq.container.getChildAt(it) as TextView).text.toString() })
        freq.container.getChildAt(0).performClick()
        assertEquals(color(R.color.tydylp), (freq.container.getChildAt(0) as TextView).currentTextColor)
        assertEquals(color(R.color.iuov), (freq.container.getChildAt(3) as TextView).currentTextColor)
        freq.ok.performClick()

        val loop = listSheet(b.conciseRowLoop)
        assertEquals(3, loop.container.childCount)
        loop.container.getChildAt(1).performClick()
        loop.ok.performClick()
        assertEquals(listOf("长按", "1秒", "10次"), labels())

        b.conciseBtnConfirm.performClick()
        assertEquals(listOf(ClickerGestureType.LONG_PRESS, 1000L, 10), saved())
        assertTrue(settings.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(settings).resultCode)
    }

    @Test
    fun cancellingASheetKeepsTheValueAndConfirmSavesAllThree() {
        SimpleClickerDefaults.setConfig(ClickerGestureType.SWIPE, 200, 10)
        val type = typeSheet()
        type.pillSlide.performClick()
        type.sheetCancel.performClick()
        assertFalse(dialog().isShowing)
        assertEquals(color(R.color.hrld), typeSheet().pillClick.currentTextColor) // reopened on the kept value
        dialog().dismiss()

        val loop = listSheet(b.conciseRowLoop)
        loop.container.getChildAt(2).performClick()
        loop.cancel.performClick()
        assertFalse(dialog().isShowing)
        assertEquals(listOf("点击", "50毫秒", "1次"), labels())

        b.conciseBtnConfirm.performClick()
        assertEquals(listOf(ClickerGestureType.CLICK, 50L, 1), saved())
    }
}
