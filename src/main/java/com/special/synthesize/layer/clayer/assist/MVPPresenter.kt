package com.special.synthesize.layer.clayer.assist

import android.content.Context

import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.blayer.assist.BaseViewModel

/**
 * The model is built by initModel on first use; the view is set by attach.
 */
abstract class MVPPresenter<M : MVPContract.Model, V, I : BaseInfo>(val context: Context) :
    MVPContract.Presenter<M, V, I> {

    /**
     * Built on first read, not in the constructor, so initModel runs after context is set.
     */
    val model: M by lazy { initModel() }

    @JvmField
    var view: V? = null

    abstract fun initModel(): M

    override fun attach(view: V, viewModel: BaseViewModel<I>) {
        this.view = view
    }
}
