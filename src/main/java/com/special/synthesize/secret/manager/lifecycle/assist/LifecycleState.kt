package com.special.synthesize.secret.manager.lifecycle.assist

enum class LifecycleState(val value: Int) {
    /**
     * Values follow call order, 0 to 5, so steps can be compared by value.
     */
    CREATE(0), START(1), RESUME(2), PAUSE(3), STOP(4), DESTROY(5)
}
