/*
 * Adds a presenter to the data-binding activity. The presenter is created, then the view model is
 * obtained, and both this view and the view model are attached to it before the parent onCreate
 * runs. The parent's later setViewModel call then finds viewModel set and only adds the observer.
 */
package com.special.synthesize.layer.clayer

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.special.synthesize.layer.blayer.MVVMActivity
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract

abstract class MVPActivity<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : ViewDataBinding, I : BaseInfo> :
        MVVMActivity<B, I>(), MVPContract.View {

    lateinit var presenter: P

    abstract fun initPresenter(): MVPContract.Presenter<*, *, *>

    override fun onCreate(savedInstanceState: Bundle?) {
        // Unchecked cast: a presenter of another type fails only when used as P.
        presenter = initPresenter() as P
        setViewModel()
        presenter.attach(this as V, viewModel!!)
        super.onCreate(savedInstanceState)
    }

    override fun finishMVPActivity() {
        finish()
    }
}
