package com.special.synthesize.layer.clayer.base

import android.content.Context

import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.assist.MVPModel
import com.special.synthesize.layer.clayer.assist.MVPPresenter

/**
 * The presenter of a screen with no logic of its own.
 */
@Suppress("UNCHECKED_CAST")
class BasePresenter<M : MVPContract.Model, V, I : BaseInfo>(context: Context) :
    MVPPresenter<M, V, I>(context) {
    override fun initModel(): M {
        // The cast is unchecked. If M is a type MVPModel does not implement, the
        // ClassCastException comes where model is used as M, not here.
        return MVPModel(context) as M
    }
}
