package com.tornetor.wuyezhu.host

import org.robolectric.RuntimeEnvironment

/**
 * ARouter.init runs once per sandbox, so _ARouter keeps the first test's Application as the
 * context of navigation() called without one; a test that follows such a navigation points it at
 * its own application first.
 */
object ARouterContext {
    fun pointAtCurrentApplication() {
        val field = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        field.isAccessible = true
        field.set(null, RuntimeEnvironment.getApplication())
    }
}
