package com.special.synthesize.secret.inject.tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import com.special.synthesize.essential.EventAny
import com.special.synthesize.secret.manager.exception.ExceptionManager
import com.special.synthesize.secret.manager.lifecycle.LifecycleManager

/**
 * What a base screen hands each lifecycle step, route and event to.
 */
abstract class Merge {
    /**
     * obj is the activity or fragment the call comes from.
     */
    abstract fun route(obj: Any, target: Any, any: Any)
    /**
     * An activity passes null for inflater and group, while a fragment passes its own. bundle is
     * the saved state, or null.
     */
    abstract fun onCreate(obj: Any, inflater: LayoutInflater?, group: ViewGroup?, bundle: Bundle?, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager)
    abstract fun onStart(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager)
    abstract fun onResume(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager)
    abstract fun onPause(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager)
    abstract fun onStop(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager)
    abstract fun onDestroy(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager)
    /**
     * any may be null, since the base screens' handlers take EventAny?.
     */
    abstract fun onEvent(obj: Any, any: EventAny?)
}
