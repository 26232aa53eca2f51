package com.tornetor.wuyezhu.service

import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import com.tornetor.wuyezhu.R
import com.tornetor.wuyezhu.assist.GestureRecordStore
import com.tornetor.wuyezhu.assist.PermissionFlowHelper
import com.tornetor.wuyezhu.assist.SimpleClickerDefaults
import com.tornetor.wuyezhu.databinding.LayoutFloatingToolbarBinding
import com.tornetor.wuyezhu.databinding.OverlaySwipeTrajectoryBinding
import com.tornetor.wuyezhu.service.ClickerGestureType.CLICK
import com.tornetor.wuyezhu.service.ClickerGestureType.DOUBLE_CLICK
import com.tornetor.wuyezhu.service.ClickerGestureType.LONG_PRESS
import com.tornetor.wuyezhu.service.ClickerGestureType.SWIPE
import org.json.JSONArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FloatingToolbarServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val controllers = mutableListOf<ServiceController<*>>()
    /**
     * Half the marker size: a marker window's top-left is its point minus r, so position plus r is
     * where gestures land.
     */
    private val r by lazy { app.resources.getDimensionPixelSize(R.dimen.clicker_marker_size) / 2 }

    @Before
    fun grant() {
        ShadowSettings.setCanDrawOverlays(true)
        // Every test starts from the reset defaults, which a previous test may have changed.
        SimpleClickerDefaults.reset()
    }

    @After
    fun destroy() = controllers.forEach { it.destroy() }

    private fun windows() = (shadowOf(app.getSystemService(WindowManager::class.java)) as ShadowWindowManagerImpl).views
    /**
     * Markers are every window that lacks the toolbar's ldwywb view.
     */
    private fun markers() = windows().filter { it.findViewById<View>(R.id.ldwywb) == null }
    private fun params(v: View) = v.layoutParams as WindowManager.LayoutParams
    private fun toast() = ShadowToast.getTextOfLatestToast()
    /**
     * A window is touchable when FLAG_NOT_TOUCHABLE is clear.
     */
    private fun touchable(v: View) = params(v).flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE == 0

    /** Runs the service the way the system would for the intent the app started it with. */
    private fun runStarted(): LayoutFloatingToolbarBinding? {
        val intent = shadowOf(app).nextStartedService
        assertEquals(FloatingToolbarService::class.java.name, intent.component!!.className)
        // Flags 0 and start id 1, as a first start from the system.
        controllers += Robolectric.buildService(FloatingToolbarService::class.java, intent).create().startCommand(0, 1)
        // Null when no toolbar window was added, as when the service stops itself.
        return windows().firstOrNull { it.findViewById<View>(R.id.ldwywb) != null }?.let { LayoutFloatingToolbarBinding.bind(it) }
    }

    private fun toolbar() = FloatingToolbarService.start(app).let { runStarted()!! }

    private fun add(bar: LayoutFloatingToolbarBinding, type: ClickerGestureType, intervalMs: Long = 50, repeat: Int = 1) {
        // The add button uses whatever defaults are set when it is pressed.
        SimpleClickerDefaults.setConfig(type, intervalMs, repeat)
        bar.addButton.performClick()
    }

    private fun connectAccessibility() = Robolectric.buildService(GestureToolboxAccessibilityService::class.java).create().also {
        controllers += it
        // Creating the service does not connect it; onServiceConnected is called by reflection so
        // the service counts as connected.
        ReflectionHelpers.callInstanceMethod<Any>(it.get(), "onServiceConnected")
    }

    private fun drag(v: View, dx: Float, dy: Float) {
        val t = SystemClock.uptimeMillis()
        // Down at (100,100), then move and up at the same offset, so the drag is exactly dx by dy.
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to 1f, MotionEvent.ACTION_UP to 1f).forEach { (action, f) ->
            v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 100 + dx * f, 100 + dy * f, 0))
        }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun startShowsToolbarOverOtherAppsWhenGranted() {
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            "other/.Service:${app.packageName}/${GestureToolboxAccessibilityService::class.java.name}")
        assertTrue(PermissionFlowHelper.hasPermission(app))
        val bar = toolbar()
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, params(bar.root).type)
        assertEquals(0, markers().size)
    }

    @Test
    fun markersAreAddedMovedHiddenAndDeleted() {
        val bar = toolbar()
        SimpleClickerDefaults.setConfig(LONG_PRESS, 1, 1)
        SimpleClickerDefaults.reset() // as the home cards do: new markers are clicks again
        bar.addButton.performClick()
        add(bar, SWIPE)
        val (point, swipeView) = markers()
        assertEquals("1\n点击", (point as TextView).text.toString())
        val x = params(point).x
        drag(point, 30f, 0f)
        // Dragging moves the marker window by exactly the drag distance.
        assertEquals(x + 30, params(point).x)

        val swipe = OverlaySwipeTrajectoryBinding.bind(swipeView)
        assertEquals("2\n起点", swipe.swipeMarkerA.text.toString())
        drag(swipe.swipeMarkerB, 100f, 0f) // the end moves right: the window widens, the line follows
        // The window is the 100 px between the two ends plus half a marker on each side: 100 + 2r.
        assertEquals(100 + 2 * r, params(swipeView).width)
        // The line's end sits at the centre of marker B.
        assertEquals(swipe.swipeMarkerB.translationX + r, swipe.swipeLine.endX)

        bar.showButton.performClick()
        assertEquals("显示", bar.showLabel.text.toString())
        // Hidden markers also stop taking touches.
        assertTrue(markers().all { it.visibility == View.GONE && !touchable(it) })
        bar.showButton.performClick()
        assertEquals(View.VISIBLE, point.visibility)

        bar.deleteButton.performClick()
        // Delete removes the newest marker first.
        assertEquals(listOf<View>(point), markers())
        bar.deleteButton.performClick()
        bar.deleteButton.performClick()
        // Deleting with no markers left shows this toast.
        assertEquals("请先添加标记", toast())
    }

    @Test
    fun startPlaysEveryMarkerAtItsPointIntervalAndRepeatCount() {
        val shadow = shadowOf(connectAccessibility().get())
        val bar = toolbar()
        // Four markers, each played twice: 8 gestures cycling through the markers in order.
        listOf(CLICK, DOUBLE_CLICK, LONG_PRESS, SWIPE).forEach { add(bar, it, intervalMs = 100, repeat = 2) }
        bar.startButton.performClick()
        assertTrue(bar.startButton.isSelected)
        assertTrue(markers().none { touchable(it) }) // the gestures reach the app beneath
        for (i in 0 until 8) {
            // Only one gesture is out at a time; the next waits for completion plus the interval.
            assertEquals(i + 1, shadow.gesturesDispatched.size)
            val g = shadow.gesturesDispatched[i].description()
            val at = RectF().also { g.getStroke(0).path.computeBounds(it, true) }
            val marker = params(markers()[i % 4])
            assertEquals((marker.x + r).toFloat(), at.left)
            assertEquals((marker.y + r).toFloat(), at.top)
            when (i % 4) {
                0 -> assertEquals(1, g.strokeCount)
                // The double click's second stroke starts 150 ms after the first.
                1 -> assertEquals(150L, g.getStroke(1).startTime)
                // A long press lasts 800 ms.
                2 -> assertEquals(800L, g.getStroke(0).duration)
                // The swipe's vertical span is 3 marker sizes, 3 * 2r.
                3 -> assertEquals(3f * 2 * r, at.height()) // from the lower marker up to the upper one
            }
            shadow.gesturesDispatched[i].callback().onCompleted(g)
            // 99 ms after completion nothing new is sent; the 100th ms sends the next gesture.
            idle(99)
            assertEquals(i + 1, shadow.gesturesDispatched.size)
            idle(1)
        }
        assertEquals(8, shadow.gesturesDispatched.size)
        assertFalse(bar.startButton.isSelected)
        assertTrue(markers().all { touchable(it) })
    }

    @Test
    fun stopEndsPlaybackAndAFailedGestureStopsIt() {
        val shadow = shadowOf(connectAccessibility().get())
        val bar = toolbar()
        add(bar, CLICK, repeat = 5)
        bar.startButton.performClick()
        bar.startButton.performClick() // stop
        assertFalse(bar.startButton.isSelected)
        // A callback from a stopped run is ignored.
        shadow.gesturesDispatched[0].callback().onCompleted(null) // a late callback starts nothing
        idle(1000)
        assertEquals(1, shadow.gesturesDispatched.size)

        bar.startButton.performClick()
        // A cancelled gesture ends playback.
        shadow.gesturesDispatched[1].callback().onCancelled(null) // the user touched the screen
        assertFalse(bar.startButton.isSelected)

        // When a gesture cannot be sent, playback stops with this toast.
        shadow.setCanDispatchGestures(false)
        bar.startButton.performClick()
        assertFalse(bar.startButton.isSelected)
        assertEquals("手势执行失败，已停止", toast())
    }

    @Test
    fun withoutAccessibilityServiceMarkersAreNotPlayed() {
        // Once unbound, the service is no longer connected, so playback is refused even with
        // markers.
        val c = connectAccessibility().unbind() // the user turned the service off
        val bar = toolbar()
        bar.startButton.performClick()
        // With no markers the toast is still about accessibility: it is checked before markers.
        assertEquals("请先开启无障碍服务", toast())
        add(bar, CLICK)
        bar.startButton.performClick()
        assertFalse(bar.startButton.isSelected)
        assertEquals(0, shadowOf(c.get()).gesturesDispatched.size)
        assertFalse(PermissionFlowHelper.isAccessibilityServiceEnabled(app, GestureToolboxAccessibilityService::class.java))
    }

    @Test
    fun saveStoresARecordWithItsCounts() {
        val bar = toolbar()
        bar.saveButton.performClick()
        assertEquals("请先添加标记", toast())
        assertEquals(0, GestureRecordStore.getRecords(app).size)
        listOf(CLICK, CLICK, SWIPE).forEach { add(bar, it) }
        bar.saveButton.performClick()
        assertEquals("已保存为手势记录", toast())
        // The record button leaves a second record with the same markers; records come back newest
        // first.
        bar.recordButton.performClick()
        // The store keeps nothing in memory: this reads the file a restarted app would read.
        val (newest, first) = GestureRecordStore.getRecords(app)
        assertEquals(first.markersJsonString, newest.markersJsonString)
        assertEquals(3, first.totalGestureCount)
        assertEquals(2, first.clickCount)
        val swipe = JSONArray(first.markersJsonString).getJSONObject(2)
        // The swipe keeps both of its points.
        assertEquals("SWIPE" to 2, swipe.getString("gesture") to swipe.getJSONArray("points").length())
        assertEquals(first, GestureRecordStore.getRecord(app, first.id))
    }

    @Test
    fun startWithMarkersShowsARecordAndStopOverlayRemovesIt() {
        FloatingToolbarService.startWithMarkers(app, """[{"gesture":"LONG_PRESS","points":[{"x":200,"y":300}]},
            {"gesture":"SWIPE","points":[{"x":10,"y":20},{"x":110,"y":20}]}]""")
        runStarted()
        val (point, swipe) = markers()
        assertEquals("1\n长按", (point as TextView).text.toString())
        // The window is placed so its centre is the stored point: 200 - r.
        assertEquals(200 - r, params(point).x)
        assertEquals(10 - r, params(swipe).x)

        FloatingToolbarService.stopOverlay(app)
        assertEquals(FloatingToolbarService::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        // Destroying the service removes every window it added.
        controllers.removeAt(0).destroy()
        assertEquals(0, windows().size)
    }

    @Test
    fun unreadableMarkersAndStepsAreLeftOut() {
        FloatingToolbarService.startWithMarkers(app, "not json")
        runStarted()
        // Unreadable JSON gives a toast and no markers, while the service keeps running.
        assertEquals("记录的标记无法读取", toast())
        assertEquals(0, markers().size)
        FloatingToolbarService.startWithMarkers(app, """[{"gesture":"SWIPE","points":[{"x":1,"y":2}]}, 3,
            {"gesture":"TAP","points":[{"x":1,"y":2}]}, {"points":[{"x":-5,"y":6}]}]""")
        // A second start on the same service reuses its toolbar.
        controllers[0].withIntent(shadowOf(app).nextStartedService).startCommand(0, 2)
        assertEquals(1, windows().count { it.findViewById<View>(R.id.ldwywb) != null }) // still one toolbar
        // Only the last entry is kept: with no gesture it plays as a click, while the one-point
        // swipe, the bare number and the unknown gesture are dropped.
        assertEquals("1\n点击", (markers().single() as TextView).text.toString())
        // x = -5 is moved to 0, so the window sits at 0 - r.
        assertEquals(-r, params(markers().single()).x) // a point off screen is moved onto its edge
    }

    @Test
    fun minimizeLeavesTheChipAndExpandBringsTheToolbarBack() {
        val bar = toolbar()
        bar.minimizeButton.performClick()
        assertEquals(View.GONE, bar.toolbarPanel.visibility)
        assertEquals(View.VISIBLE, bar.expandChip.visibility)
        bar.expandChip.performClick()
        assertEquals(View.VISIBLE, bar.toolbarPanel.visibility)
        assertEquals(View.GONE, bar.expandChip.visibility)
    }

    @Test
    fun withoutOverlayPermissionTheServiceStopsItself() {
        ShadowSettings.setCanDrawOverlays(false)
        FloatingToolbarService.start(app)
        assertEquals(null, runStarted())
        // Without the overlay the service stops itself instead of adding windows.
        assertTrue(shadowOf(controllers[0].get() as FloatingToolbarService).isStoppedBySelf)
        assertEquals("请先开启悬浮窗权限", toast())
    }
}
