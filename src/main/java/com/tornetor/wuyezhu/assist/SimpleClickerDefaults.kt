package com.tornetor.wuyezhu.assist

import com.tornetor.wuyezhu.service.ClickerGestureType

/**
 * The clicker settings the floating toolbar reads: the gesture a new marker gets, the pause
 * between two played gestures and how many rounds the markers are played. Kept in memory only;
 * the home cards reset them and the concise settings screen sets them.
 */
object SimpleClickerDefaults {
    /** The same defaults as the concise settings screen: a click every 50 ms, one round. */
    private val DEFAULT_TYPE = ClickerGestureType.CLICK
    private const val DEFAULT_INTERVAL_MS = 50L
    private const val DEFAULT_REPEAT_COUNT = 1

    /**
     * All three setters are private, so the values change only through setConfig or reset. They
     * start at the defaults again whenever the process starts.
     */
    var gestureType: ClickerGestureType = DEFAULT_TYPE
        private set
    var intervalMs: Long = DEFAULT_INTERVAL_MS
        private set
    var repeatCount: Int = DEFAULT_REPEAT_COUNT
        private set

    fun reset() {
        setConfig(DEFAULT_TYPE, DEFAULT_INTERVAL_MS, DEFAULT_REPEAT_COUNT)
    }

    /**
     * Values are stored as given. No range check is made on intervalMs or repeatCount.
     */
    fun setConfig(gestureType: ClickerGestureType, intervalMs: Long, repeatCount: Int) {
        this.gestureType = gestureType
        this.intervalMs = intervalMs
        this.repeatCount = repeatCount
    }
}
