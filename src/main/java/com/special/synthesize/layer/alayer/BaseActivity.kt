package com.special.synthesize.layer.alayer

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ViewDataBinding

import com.special.synthesize.R
import com.special.synthesize.essential.EventAny
import com.special.synthesize.secret.inject.tags.Merge
import com.special.synthesize.secret.manager.exception.ExceptionManager
import com.special.synthesize.secret.manager.lifecycle.LifecycleManager
import com.special.synthesize.secret.turth.MergeTurth

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Every screen's base: its layout goes into the ViewStub of the shared base layout, and each
 * lifecycle step, route and event is handed to the Merge.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * The shared base layout's id and the id of its ViewStub, where a screen's own layout goes.
     */
    class Ids(val layout: Int, val stubId: Int)

    companion object {
        val ids = Ids(R.layout.synthesize_base, R.id.synthesize_stub)
    }

    private val merge: Merge = MergeTurth()
    val lifecycleManager = LifecycleManager()
    val exceptionManager = ExceptionManager()

    /**
     * Reading it before it is set throws UninitializedPropertyAccessException.
     */
    lateinit var bindingBaseView: ViewDataBinding

    val context: Context
        get() = this

    abstract fun initBindLayout(): Int

    abstract fun initView()

    open fun onBetween(viewSon: View) {}

    /**
     * true for white status bar text.
     */
    open fun getStatusBar(): Boolean = false

    /**
     * target is a route path or a Postcard; any is a request code or a NavigationCallback.
     */
    fun jump(target: Any, any: Any) {
        // Both arguments are typed Any, so a wrong kind of value is not caught at compile time.
        merge.route(this, target, any)
    }

    /**
     * Delivered on the main thread whatever thread posted it, so a handler may touch views. A null
     * event is passed on as is.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(any: EventAny?) {
        merge.onEvent(this, any)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Each step calls super first and then the Merge, so the Merge always sees the activity
        // after the framework's own step.
        super.onCreate(savedInstanceState)
        merge.onCreate(this, null, null, savedInstanceState, lifecycleManager, exceptionManager)
    }

    override fun onStart() {
        super.onStart()
        merge.onStart(this, lifecycleManager, exceptionManager)
    }

    override fun onResume() {
        super.onResume()
        merge.onResume(this, lifecycleManager, exceptionManager)
    }

    override fun onPause() {
        super.onPause()
        merge.onPause(this, lifecycleManager, exceptionManager)
    }

    override fun onStop() {
        super.onStop()
        merge.onStop(this, lifecycleManager, exceptionManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        merge.onDestroy(this, lifecycleManager, exceptionManager)
    }
}
