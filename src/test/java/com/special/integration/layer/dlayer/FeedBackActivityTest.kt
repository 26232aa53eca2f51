package com.special.integration.layer.dlayer

import android.widget.TextView
import com.special.integration.R
import com.special.integration.layer.dlayer.feedback.FeedBackActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FeedBackActivityTest {
    @Test
    fun showsTitle() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        val activity = Robolectric.buildActivity(FeedBackActivity::class.java).setup().get()
        assertEquals("意见反馈", activity.findViewById<TextView>(R.id.title).text.toString())
    }
}
