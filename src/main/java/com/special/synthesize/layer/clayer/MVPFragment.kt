/*
 * Fragment version of the presenter base. The presenter is attached to this fragment and its
 * fragment-scoped view model before the parent onCreate starts observing.
 */
package com.special.synthesize.layer.clayer

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.special.synthesize.layer.blayer.MVVMFragment
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract

abstract class MVPFragment<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : ViewDataBinding, I : BaseInfo> :
    MVVMFragment<B, I>(), MVPContract.View {

    lateinit var presenter: P//定义的presenter

    abstract fun initPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = initPresenter()//在此之前需要初始化presenter
        setViewModel()//初始化ViewModel
        presenter.attach(this as V, viewModel!!)//attach M,V,VM
        super.onCreate(savedInstanceState)
    }

    /**
     * The host activity must be an MVPActivity, otherwise the cast throws ClassCastException; a
     * detached fragment has a null activity and also throws.
     */
    override fun finishMVPActivity() {
        (activity as MVPActivity<*, *, *, *, *>).finishMVPActivity()
    }
}
