package com.tornetor.wuyezhu.layer.home

import android.content.Intent
import android.widget.TextView
import com.tornetor.wuyezhu.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ClickGuideActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun eachExtraPicksItsGestureAndNoneMeansClick() {
        val steps = listOf(R.string.guide_click_steps, R.string.guide_double_steps, R.string.guide_long_steps, R.string.guide_slide_steps)
        val names = listOf("点击", "双击", "长按", "滑动")
        listOf(null, "double_guide", "long_press_guide", "slide_guide").forEachIndexed { i, extra ->
            val intent = Intent(app, ClickGuideActivity::class.java).apply { extra?.let { putExtra(it, true) } }
            val guide = Robolectric.buildActivity(ClickGuideActivity::class.java, intent).setup().get()
            assertEquals(names[i], guide.binding.guideGesture.text.toString())
            assertEquals("${names[i]}教程", guide.findViewById<TextView>(R.id.title).text.toString())
            assertEquals(app.getString(steps[i]), guide.binding.guideSteps.text.toString())
        }
    }
}
