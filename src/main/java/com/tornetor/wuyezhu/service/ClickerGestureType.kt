package com.tornetor.wuyezhu.service

/**
 * The gestures a marker plays. A step in a record's marker JSON keeps the constant's name in its
 * "gesture" field, so the names must stay as they are.
 */
enum class ClickerGestureType {
    CLICK,
    DOUBLE_CLICK,
    LONG_PRESS,
    SWIPE,
}
