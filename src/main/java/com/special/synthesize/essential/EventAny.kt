package com.special.synthesize.essential

import org.greenrobot.eventbus.EventBus

/**
 * One event on the bus: every BaseActivity and BaseFragment receives it in onEvent and keeps only
 * those whose target is its own route or name.
 */
class EventAny(val target: String, val action: String, val data: Any?) {

    /**
     * Only goes from false to true, through consume().
     */
    var consumed = false
        private set

    fun consume() {
        consumed = true
    }

    companion object {
        @JvmStatic
        fun post(target: String, action: String, data: Any?) {
            // Posts to the default bus, which delivers to every registered subscriber.
            EventBus.getDefault().post(EventAny(target, action, data))
        }
    }
}
