package com.special.synthesize.layer.blayer.assist

import androidx.databinding.ViewDataBinding

/**
 * A value a screen's ViewModel carries; MVVMActivity hands it the screen's binding.
 */
open class BaseInfo {
    open fun initView(binding: ViewDataBinding) {}
}
