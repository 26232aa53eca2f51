package com.special.synthesize.layer.clayer.assist

import android.content.Context

/**
 * A model that only holds the context. BasePresenter uses it for every model type.
 */
open class MVPModel(val context: Context) : MVPContract.Model
