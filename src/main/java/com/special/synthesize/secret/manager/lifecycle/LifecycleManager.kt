/*
 * Keeps the current lifecycle stage as an integer in a state flow that starts at the CREATE value.
 */
package com.special.synthesize.secret.manager.lifecycle

import com.special.synthesize.secret.manager.lifecycle.assist.LifecycleState

import kotlinx.coroutines.flow.MutableStateFlow

class LifecycleManager {
    val state = MutableStateFlow(LifecycleState.CREATE.value)
    fun update(newState: Int) {
        if (state.value != newState) state.value = newState
    }
}
