package com.special.synthesize.essential

import android.app.Activity

import java.util.Stack

/**
 * The activities that are set up and not yet destroyed, newest on top.
 */
class ActivityManager private constructor() {

    private val stack = Stack<Activity>()

    fun push(activity: Activity) {
        stack.push(activity)
    }

    /**
     * Takes the activity off the stack; finish also closes it.
     */
    fun finishActivity(activity: Activity, finish: Boolean) {
        // Removing an activity that is not on the stack does nothing. finish() is skipped when it
        // is already finishing.
        stack.remove(activity)
        if (finish && !activity.isFinishing) activity.finish()
    }

    fun isActivityAlive(activity: Activity): Boolean {
        // Being on the stack is not enough: a finishing or destroyed activity counts as not alive.
        return stack.contains(activity) && !activity.isFinishing && !activity.isDestroyed
    }

    companion object {
        @JvmStatic
        val instance = ActivityManager()
    }
}
