package com.special.synthesize.layer.blayer.assist


/**
 * A value a screen's ViewModel carries; MVVMActivity hands it the screen's binding.
 */
open class BaseInfo {
    /**
     * Does nothing by default. B is unconstrained, so an override has to cast it to its binding
     * type.
     */
    open fun <B> initView(binding: B) {}
}
