/*
 * Carries out the shared lifecycle work for BaseActivity and BaseFragment objects that are passed
 * in as Any. Each lifecycle callback first records the new stage in the LifecycleManager, then
 * does its own work inside a try, and any exception is reported through ExceptionManager with the
 * matching stage. onCreate registers the object with EventBus, injects its ARouter fields and
 * binds its layout; onDestroy unregisters it and, for activities, hands it to ActivityManager.
 * route turns a path into an ARouter postcard and navigates from the activity, or from a
 * fragment's host activity. Objects that are neither kind skip every type-specific step.
 */
package com.special.synthesize.secret.turth

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewStub

import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.facade.callback.NavigationCallback
import com.alibaba.android.arouter.launcher.ARouter
import com.special.synthesize.essential.ActivityManager
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.alayer.BaseActivity
import com.special.synthesize.layer.alayer.BaseFragment
import com.special.synthesize.layer.alayer.assist.CoreUtils
import com.special.synthesize.secret.inject.tags.Merge
import com.special.synthesize.secret.manager.exception.ExceptionManager
import com.special.synthesize.secret.manager.exception.assist.ExceptionContract
import com.special.synthesize.secret.manager.exception.assist.ExceptionInfo
import com.special.synthesize.secret.manager.lifecycle.LifecycleManager
import com.special.synthesize.secret.manager.lifecycle.assist.LifecycleState

import org.greenrobot.eventbus.EventBus

internal class MergeTurth : Merge() {

    /**
     * A String target is built into a Postcard and passed back into this method, so both cases
     * share the branch below. An Int any starts navigation with that request code, and a
     * NavigationCallback any receives the navigation callbacks. Any other value, or any other
     * object type, navigates nowhere.
     */
    override fun route(obj: Any, target: Any, any: Any) {
        if (target is String) {
            val route = ARouter.getInstance().build(target)
            route(obj, route, any)
        } else if (target is Postcard) {
            if (any is Int) {
                if (obj is BaseActivity) target.navigation(obj, any)
                else if (obj is BaseFragment) target.navigation(obj.requireActivity(), any)
            } else if (any is NavigationCallback) {
                if (obj is BaseActivity) target.navigation(obj, any)
                else if (obj is BaseFragment) target.navigation(obj.requireActivity(), any)
            }
        }
    }

    companion object {

        /**
         * Uses the object's class name as the report path and maps activities and fragments to
         * their own layer. Other objects are not reported, so their exception is dropped.
         */
        private fun reportException(obj: Any, exceptionManager: ExceptionManager, lifecycle: ExceptionContract.Lifecycle, e: Exception) {
            when (obj) {
                is BaseActivity -> {
                    exceptionManager.report(obj.javaClass.name, ExceptionContract.Layer.ALAYER_ACTIVITY, lifecycle, e)
                }
                is BaseFragment -> {
                    exceptionManager.report(obj.javaClass.name, ExceptionContract.Layer.ALAYER_FRAGMENT, lifecycle, e)
                }
            }
        }

        /**
         * Both kinds inflate a shared base layout, find its ViewStub by id, swap in the subclass
         * layout from initBindLayout, and pass the inflated view to onBetween. The activity sets
         * the base layout as its content view, while the fragment inflates it without attaching it
         * to group.
         */
        private fun bindView(obj: Any, inflater: LayoutInflater?, group: ViewGroup?) {
            if (obj is BaseActivity) {
                val ids = BaseActivity.ids
                obj.bindingBaseView = DataBindingUtil.setContentView(obj, ids.layout)
                val vs = obj.bindingBaseView.root.findViewById<ViewStub>(ids.stubId)
                vs.layoutResource = obj.initBindLayout()
                obj.onBetween(vs.inflate())
            } else if (obj is BaseFragment) {
                val ids = BaseFragment.ids
                obj.viewBinding = DataBindingUtil.inflate(inflater!!, ids.layout, group, false)
                val vs = obj.viewBinding.root.findViewById<ViewStub>(ids.stubId)
                vs.layoutResource = obj.initBindLayout()
                obj.onBetween(vs.inflate())
            }
        }

        /**
         * Views are bound before initView is called, and the status bar is applied afterwards. A
         * fragment needs a non-null inflater here, or the !! throws, and onCreate then reports
         * that as a CREATE exception.
         */
        private fun setup(obj: Any, inflater: LayoutInflater?, group: ViewGroup?) {
            EventBus.getDefault().register(obj)
            ARouter.getInstance().inject(obj)
            if (obj is BaseActivity) {
                // Activities are pushed onto ActivityManager here and handed to finishActivity in
                // onDestroy.
                ActivityManager.instance.push(obj)
                bindView(obj, null, null)
                obj.initView()
                CoreUtils.applyStatusBar(obj, obj.getStatusBar())
            } else if (obj is BaseFragment) {
                bindView(obj, inflater!!, group)
                obj.initView()
                CoreUtils.applyStatusBar(obj.requireActivity(), obj.getStatusBar())
            }
        }
    }

    override fun onCreate(obj: Any, inflater: LayoutInflater?, group: ViewGroup?, bundle: Bundle?, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager) {
        try {
            // The stage is recorded before setup runs, so it stays CREATE even if setup throws.
            lifecycleManager.update(LifecycleState.CREATE.value)
            setup(obj, inflater, group)
        } catch (e: Exception) {
            reportException(obj, exceptionManager, ExceptionContract.Lifecycle.CREATE, e)
        }
    }

    override fun onStart(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager) {
        try {
            lifecycleManager.update(LifecycleState.START.value)
        } catch (e: Exception) {
            reportException(obj, exceptionManager, ExceptionContract.Lifecycle.START, e)
        }
    }

    override fun onResume(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager) {
        try {
            lifecycleManager.update(LifecycleState.RESUME.value)
            // The status bar is applied again on every resume, using the host activity for
            // fragments.
            when (obj) {
                is BaseActivity -> {
                    CoreUtils.applyStatusBar(obj, obj.getStatusBar())
                }
                is BaseFragment -> {
                    CoreUtils.applyStatusBar(obj.requireActivity(), obj.getStatusBar())
                }
            }
        } catch (e: Exception) {
            reportException(obj, exceptionManager, ExceptionContract.Lifecycle.RESUME, e)
        }
    }

    override fun onPause(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager) {
        try {
            lifecycleManager.update(LifecycleState.PAUSE.value)
        } catch (e: Exception) {
            reportException(obj, exceptionManager, ExceptionContract.Lifecycle.PAUSE, e)
        }
    }

    override fun onStop(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager) {
        try {
            lifecycleManager.update(LifecycleState.STOP.value)
        } catch (e: Exception) {
            reportException(obj, exceptionManager, ExceptionContract.Lifecycle.STOP, e)
        }
    }

    override fun onDestroy(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager) {
        try {
            lifecycleManager.update(LifecycleState.DESTROY.value)
            // Pairs with the register call made in setup during onCreate.
            EventBus.getDefault().unregister(obj)
            if (obj is BaseActivity) {
                ActivityManager.instance.finishActivity(obj, false)
            }
        } catch (e: Exception) {
            reportException(obj, exceptionManager, ExceptionContract.Lifecycle.DESTROY, e)
        }
    }

    override fun onEvent(obj: Any, any: EventAny?) {
        // Consumed before the action check, so every event delivered here is marked consumed.
        any?.consume()
        if (any?.action == "Exception") {
            val info = any?.data as ExceptionInfo
            Log.i("_Master", "Exception=$obj")
        }
    }
}
