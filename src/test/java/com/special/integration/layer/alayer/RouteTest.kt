package com.special.integration.layer.alayer

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.special.integration.R
import com.special.integration.layer.dlayer.aboutus.AboutUsActivity
import com.special.integration.layer.dlayer.feedback.FeedBackActivity
import com.special.integration.layer.dlayer.web.WebActivity
import com.special.synthesize.layer.alayer.BaseFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * A bare fragment so the fragment-side navigate overloads can be called.
 */
class Part : BaseFragment() {
    override fun initBindLayout() = R.layout.inte_activity_web
    override fun initView() {}
}

/** Screens opened by route path or Postcard from a screen or a fragment, for a result or with a callback. */
@RunWith(RobolectricTestRunner::class)
class RouteTest {
    @Test
    fun screensOpenByPathOrPostcardWithACodeOrACallback() {
        val a = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        // commitNow attaches the fragment at once, so its starts are recorded on the host
        // activity.
        val part = Part().also { a.supportFragmentManager.beginTransaction().add(android.R.id.content, it).commitNow() }
        val arrived = ArrayList<String>()
        val callback = object : NavCallback() {
            override fun onArrival(postcard: Postcard) {
                arrived += postcard.path
            }
        }
        fun web(title: String) = ARouter.getInstance().build("/Irp/RDLAYER/Web").withString("title", title)

        a.jump("/Irp/RDLAYER/Aboutus", 3)
        part.navigate(web("F"), 4)
        a.jump(web("A"), callback)
        part.navigate("/Irp/RDLAYER/FeedBack", callback)

        // The shadow returns starts newest first, and generateSequence stops at the first null, so
        // reversing yields call order.
        val started = generateSequence { shadowOf(a).nextStartedActivityForResult }.toList().reversed()
        // Only the overloads given a request code pass it on; the callback overloads start with
        // -1.
        assertEquals(listOf(AboutUsActivity::class.java to 3, WebActivity::class.java to 4, WebActivity::class.java to -1,
            FeedBackActivity::class.java to -1), started.map { Class.forName(it.intent.component!!.className) to it.requestCode })
        assertEquals(listOf(null, "F", "A", null), started.map { it.intent.getStringExtra("title") })
        // onArrival fires only for the two navigations given the callback, in call order.
        assertEquals(listOf("/Irp/RDLAYER/Web", "/Irp/RDLAYER/FeedBack"), arrived)
    }
}
