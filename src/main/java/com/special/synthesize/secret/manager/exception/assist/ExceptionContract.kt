package com.special.synthesize.secret.manager.exception.assist

interface ExceptionContract {
    /**
     * Layer tells an activity from a fragment. Lifecycle names the six steps the base screens pass
     * on.
     */
    enum class Layer { ALAYER_ACTIVITY, ALAYER_FRAGMENT }

    enum class Lifecycle { CREATE, START, RESUME, PAUSE, STOP, DESTROY }
}
