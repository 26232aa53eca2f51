package com.tornetor.wuyezhu.layer.record

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.tornetor.wuyezhu.R
import com.tornetor.wuyezhu.service.ClickerGestureType

/** The icon and label of a step's gesture, by its name in the marker JSON; unknown names show as CLICK. */
object RecordGestureUi {

    private fun typeOf(name: String) =
        ClickerGestureType.values().firstOrNull { it.name == name } ?: ClickerGestureType.CLICK

    @DrawableRes
    fun getGestureIconRes(name: String): Int = when (typeOf(name)) {
        ClickerGestureType.CLICK -> R.drawable.ic_gesture_click
        ClickerGestureType.DOUBLE_CLICK -> R.drawable.ic_gesture_double_click
        ClickerGestureType.LONG_PRESS -> R.drawable.ic_gesture_long_press
        ClickerGestureType.SWIPE -> R.drawable.ic_gesture_swipe
    }

    @StringRes
    fun getGestureLabelRes(name: String): Int = when (typeOf(name)) {
        ClickerGestureType.CLICK -> R.string.gesture_click
        ClickerGestureType.DOUBLE_CLICK -> R.string.gesture_double_click
        ClickerGestureType.LONG_PRESS -> R.string.gesture_long_press
        ClickerGestureType.SWIPE -> R.string.gesture_swipe
    }
}
