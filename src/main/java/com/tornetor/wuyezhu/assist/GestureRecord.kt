package com.tornetor.wuyezhu.assist

/**
 * A saved set of markers. markersJsonString is a JSON array of steps, each an object with its
 * "gesture" (a ClickerGestureType name) and its "points" ([{"x":..,"y":..}], two for a swipe).
 * The counts are derived from the steps by GestureRecordStore.refreshCounts.
 */
data class GestureRecord(
    val id: String,
    /** Null or blank: the screens show the save time instead. */
    val displayName: String? = null,
    val savedAtMillis: Long,
    val markersJsonString: String,
    val totalGestureCount: Int = 0,
    val clickCount: Int = 0,
    val anchorsShown: Boolean = false,
    val loopEnabled: Boolean = false,
    val loopCount: Int = 1,
)
