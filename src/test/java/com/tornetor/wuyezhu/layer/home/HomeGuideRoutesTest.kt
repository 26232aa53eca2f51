package com.tornetor.wuyezhu.layer.home

import android.widget.TextView
import com.tornetor.wuyezhu.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The guide buttons reach ClickGuideActivity through the ABB route group. */
@RunWith(RobolectricTestRunner::class)
class HomeGuideRoutesTest {
    private val host = HomeHost()

    @After
    fun close() {
        host.close()
    }

    @Test
    fun eachGuideButtonOpensClickGuideOnItsGesture() {
        // The steps text expected for each gesture label.
        val steps = mapOf("点击" to R.string.guide_click_steps, "双击" to R.string.guide_double_steps,
            "长按" to R.string.guide_long_steps, "滑动" to R.string.guide_slide_steps)
        for ((button, gesture) in host.b.run { listOf(guideClick to "点击", guideDouble to "双击", guideLong to "长按", guideSlide to "滑动") }) {
            button.performClick()
            // Each click must start exactly one activity; reading it takes it off the queue, so
            // each pass sees only its own.
            val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertEquals(ClickGuideActivity::class.java.name, intent.component!!.className)
            // Built from the started intent so the guide gets the extras the route put in it.
            val guide = Robolectric.buildActivity(ClickGuideActivity::class.java, intent).setup().get()
            assertEquals(gesture, guide.binding.guideGesture.text.toString())
            // The title is the gesture label with a fixed suffix.
            assertEquals("${gesture}教程", guide.findViewById<TextView>(R.id.title).text.toString())
            assertEquals(RuntimeEnvironment.getApplication().getString(steps.getValue(gesture)), guide.binding.guideSteps.text.toString())
        }
    }
}
