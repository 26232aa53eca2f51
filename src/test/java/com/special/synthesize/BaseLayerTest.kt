package com.special.synthesize

import android.view.View
import com.special.integration.R
import com.special.integration.databinding.InteActivityWebBinding
import com.special.integration.layer.dlayer.feedback.FeedBackActivity
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.assist.MVPModel
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.special.synthesize.secret.manager.lifecycle.assist.LifecycleState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * open so Boom can reuse it; records each event before the base handling.
 */
open class Probe : MVPActivity<MVPModel, MVPContract.View, BasePresenter<MVPModel, MVPContract.View, BaseInfo>,
        InteActivityWebBinding, BaseInfo>() {
    val got = ArrayList<EventAny>()
    override fun initBindLayout() = R.layout.inte_activity_web
    override fun initPresenter() = BasePresenter<MVPModel, MVPContract.View, BaseInfo>(this)
    override fun initView() {}
    override fun onEvent(any: EventAny?) {
        got += any!!
        super.onEvent(any)
    }
}

/**
 * requireContext in initPresenter means the presenter can only be made once attached.
 */
class ProbeFragment : MVPFragment<MVPModel, MVPContract.View, BasePresenter<MVPModel, MVPContract.View, BaseInfo>,
        InteActivityWebBinding, BaseInfo>() {
    override fun initBindLayout() = R.layout.inte_activity_web
    override fun initPresenter() = BasePresenter<MVPModel, MVPContract.View, BaseInfo>(requireContext())
    override fun initView() {}
}

class Boom : Probe() {
    override fun initView() {
        throw IllegalStateException("boom")
    }
}

/**
 * A plain default-bus subscriber, to see the exception report that is posted.
 */
class Catcher {
    val got = ArrayList<EventAny>()
    @Subscribe
    fun on(e: EventAny) {
        got += e
    }
}

/** The base screens' glue: child binding, lifecycle, events, exception reports. */
@RunWith(RobolectricTestRunner::class)
class BaseLayerTest {

    @Test
    fun setupBindsTheChildLayoutAndLifecycleFollowsEachStep() {
        // Not set up yet, so each lifecycle step can be checked on its own.
        val c = Robolectric.buildActivity(FeedBackActivity::class.java)
        val a = c.get()
        val state = { a.lifecycleManager.state.value }
        c.create()
        assertEquals(LifecycleState.CREATE.value, state())
        // The child binding sits inside the base view, and the stub is gone once it is inflated.
        assertSame(a.bindingBaseView.root, a.binding.root.parent)
        assertNull(a.findViewById<View>(com.special.synthesize.R.id.synthesize_stub))
        assertTrue(a.exceptionManager.stack.isEmpty())
        c.start(); assertEquals(LifecycleState.START.value, state())
        c.resume(); assertEquals(LifecycleState.RESUME.value, state())
        c.pause(); assertEquals(LifecycleState.PAUSE.value, state())
        c.stop(); assertEquals(LifecycleState.STOP.value, state())
        c.destroy(); assertEquals(LifecycleState.DESTROY.value, state())
    }

    @Test
    fun viewModelsOutliveRecreation() {
        val c = Robolectric.buildActivity(Probe::class.java).setup()
        c.get().supportFragmentManager.beginTransaction().add(android.R.id.content, ProbeFragment(), "f").commitNow()
        val fragment = { c.get().supportFragmentManager.findFragmentByTag("f") as ProbeFragment }
        val (activityModel, fragmentModel) = c.get().viewModel to fragment().viewModel
        // recreate rebuilds the activity and fragment, but both must hand back the same view model
        // instances.
        c.recreate()
        assertSame(activityModel, c.get().viewModel)
        assertSame(fragmentModel, fragment().viewModel)
    }

    @Test
    fun eventsReachTheScreenUntilItIsDestroyed() {
        val c = Robolectric.buildActivity(Probe::class.java).setup()
        // The target is the class name; delivery is immediate and marks the event consumed.
        EventAny.post(Probe::class.java.name, "Ping", 7)
        assertTrue(c.get().exceptionManager.stack.isEmpty())
        val e = c.get().got.single()
        assertEquals(listOf(Probe::class.java.name, "Ping", 7), listOf(e.target, e.action, e.data))
        assertTrue(e.consumed)
        // After destroy the screen is unsubscribed, so the count stays at 1.
        c.pause().stop().destroy()
        EventAny.post(Probe::class.java.name, "Ping", 8)
        assertEquals(1, c.get().got.size)
    }

    @Test
    fun aSetupExceptionIsReportedNotThrown() {
        val catcher = Catcher()
        // Unregistered in finally so a failing assertion cannot leave the catcher on the default
        // bus for later tests.
        EventBus.getDefault().register(catcher)
        try {
            val a = Robolectric.buildActivity(Boom::class.java).setup().get()
            val info = a.exceptionManager.stack.single()
            val e = catcher.got.single { it.action == "Exception" }
            assertEquals(Boom::class.java.name, e.target)
            assertSame(info, e.data)
            // Setup still reaches RESUME after the exception.
            assertEquals(LifecycleState.RESUME.value, a.lifecycleManager.state.value)
        } finally {
            EventBus.getDefault().unregister(catcher)
        }
    }
}
