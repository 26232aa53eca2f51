package com.special.synthesize.custom

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CenterLinearLayoutManagerTest {
    private val manager: CenterLinearLayoutManager
    private val list: RecyclerView

    init {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        manager = CenterLinearLayoutManager(activity, RecyclerView.HORIZONTAL, false).apply { centerIndex = 20 }
        list = RecyclerView(activity).apply {
            layoutManager = manager
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun getItemCount() = 20
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply {
                        layoutParams = RecyclerView.LayoutParams(100, 50)
                    }) {}
            }
        }
        activity.setContentView(FrameLayout(activity).apply { addView(list, 500, 50) })
        settle()
    }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    private fun centreOf(position: Int) = manager.findViewByPosition(position)!!.let { (it.left + it.right) / 2 }

    @Test
    fun middleItemEndsAtBoxCentre() {
        list.smoothScrollToPosition(10)
        settle()
        assertEquals(250, centreOf(10))
    }

    @Test
    fun earlyItemIsNotPushedPastStart() {
        list.scrollToPosition(15)
        settle()
        list.smoothScrollToPosition(1)
        settle()
        assertEquals(150, centreOf(1))
        assertEquals(0, manager.findViewByPosition(0)!!.left)
    }
}
