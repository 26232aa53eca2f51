package com.special.synthesize.essential

import com.blankj.utilcode.util.Utils
import org.greenrobot.eventbus.EventBus

/**
 * The host's part of each start of the app: Robolectric runs this in place of BaseApplication
 * (its Test<Name> rule). On a device every start is a new process; here the JVM is shared, so what
 * a process would start without is reset: the default EventBus (no subscribers left from an
 * earlier run) and ARouter's context (its init runs once per JVM and keeps the first
 * Application). utilcodex's UtilsFileProvider, merged from its AAR manifest on a device, calls
 * Utils.init; Robolectric installs no providers, so it is called here.
 */
class TestBaseApplication : BaseApplication() {
    override fun onCreate() {
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        super.onCreate()
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, this)
        Utils.init(this)
    }
}
