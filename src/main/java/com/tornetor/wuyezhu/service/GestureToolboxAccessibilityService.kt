package com.tornetor.wuyezhu.service

import android.accessibilityservice.AccessibilityService
import android.accessibilityservice.GestureDescription
import android.content.Intent
import android.graphics.Path
import android.graphics.Point
import android.os.Build
import android.util.Log
import android.view.accessibility.AccessibilityEvent

/**
 * The clicker's accessibility service: it only performs gestures at screen points. The floating
 * toolbar reaches it through instance, which is set while the system keeps it connected.
 */
class GestureToolboxAccessibilityService : AccessibilityService() {

    override fun onServiceConnected() {
        super.onServiceConnected()
        // Set only once the system has connected the service; until then the toolbar has no
        // instance to dispatch gestures through.
        instance = this
        Log.i(TAG, "GestureToolboxAccessibilityService connected")
    }

    override fun onUnbind(intent: Intent?): Boolean {
        // Cleared on unbind so callers stop dispatching through a service the system has let go.
        instance = null
        return super.onUnbind(intent)
    }

    override fun onDestroy() {
        // Cleared only if it still points here, so a newer connected instance set before this one
        // is destroyed is kept.
        if (instance === this) instance = null
        super.onDestroy()
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent?) {
    }

    override fun onInterrupt() {
    }

    /**
     * Dispatches one gesture of type at points (screen pixels; a swipe goes from the first to the
     * second). The callback runs on the main thread when the gesture completes or is cancelled.
     * False when the system refuses it, or before Android 7, which has no gesture dispatch.
     */
    fun performGesture(
        type: ClickerGestureType,
        points: List<Point>,
        callback: GestureResultCallback?,
    ): Boolean {
        // dispatchGesture and GestureDescription exist only from Android 7 (API 24).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return false
        return dispatchGesture(buildGesture(type, points), callback, null)
    }

    companion object {
        private const val TAG = "_Master"
        private const val CLICK_MS = 50L
        /** The pause between the two taps of a double click, well inside the double-tap timeout. */
        private const val DOUBLE_CLICK_GAP_MS = 100L
        /** Longer than the system's long-press timeout (400-500 ms). */
        private const val LONG_PRESS_MS = 800L
        private const val SWIPE_MS = 400L

        @Volatile
        var instance: GestureToolboxAccessibilityService? = null
            /**
             * Written only by the lifecycle callbacks above; volatile so other threads see the
             * latest value.
             */
            private set

        private fun buildGesture(type: ClickerGestureType, points: List<Point>): GestureDescription {
            // points must not be empty, and a swipe needs a second point; otherwise indexing
            // throws.
            val start = points[0]
            // A path of one point is a tap at that point.
            val tap = Path().apply { moveTo(start.x.toFloat(), start.y.toFloat()) }
            val builder = GestureDescription.Builder()
            when (type) {
                ClickerGestureType.CLICK ->
                    builder.addStroke(GestureDescription.StrokeDescription(tap, 0, CLICK_MS))
                ClickerGestureType.DOUBLE_CLICK -> {
                    builder.addStroke(GestureDescription.StrokeDescription(tap, 0, CLICK_MS))
                    // The second tap starts at 150 ms (50 ms tap plus 100 ms gap) and ends at 200
                    // ms.
                    builder.addStroke(
                        GestureDescription.StrokeDescription(tap, CLICK_MS + DOUBLE_CLICK_GAP_MS, CLICK_MS)
                    )
                }
                ClickerGestureType.LONG_PRESS ->
                    builder.addStroke(GestureDescription.StrokeDescription(tap, 0, LONG_PRESS_MS))
                ClickerGestureType.SWIPE -> {
                    val end = points[1]
                    val swipe = Path().apply {
                        moveTo(start.x.toFloat(), start.y.toFloat())
                        lineTo(end.x.toFloat(), end.y.toFloat())
                    }
                    builder.addStroke(GestureDescription.StrokeDescription(swipe, 0, SWIPE_MS))
                }
            }
            return builder.build()
        }
    }
}
