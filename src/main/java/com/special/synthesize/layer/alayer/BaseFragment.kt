package com.special.synthesize.layer.alayer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

import com.special.synthesize.R
import com.special.synthesize.essential.EventAny
import com.special.synthesize.secret.inject.tags.Merge
import com.special.synthesize.secret.manager.exception.ExceptionManager
import com.special.synthesize.secret.manager.lifecycle.LifecycleManager
import com.special.synthesize.secret.turth.MergeTurth

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The fragment counterpart of BaseActivity: its view is the shared base layout with the
 * fragment's own layout in the ViewStub.
 */
abstract class BaseFragment : Fragment() {

    companion object {
        /**
         * The same base layout and stub ids as BaseActivity.
         */
        val ids = BaseActivity.Ids(R.layout.synthesize_base, R.id.synthesize_stub)
    }

    private val merge: Merge = MergeTurth()
    val lifecycleManager = LifecycleManager()
    val exceptionManager = ExceptionManager()

    /**
     * May stay unset, which is why onCreateView checks it before use.
     */
    lateinit var viewBinding: ViewDataBinding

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
    fun navigate(target: Any, any: Any) {
        // Both arguments are typed Any, so a wrong kind of value is not caught at compile time.
        merge.route(this, target, any)
    }

    /**
     * Delivered on the main thread whatever thread posted it, so a handler may touch views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onEvent(any: EventAny?) {
        merge.onEvent(this, any)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The Merge runs before the binding is read. If it leaves viewBinding unset, null is
        // returned and the fragment has no view.
        merge.onCreate(this, inflater, container, savedInstanceState, lifecycleManager, exceptionManager)
        return if (::viewBinding.isInitialized) viewBinding.root else null
    }

    override fun onStart() {
        // As in BaseActivity, super runs first and the Merge second in every step.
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
