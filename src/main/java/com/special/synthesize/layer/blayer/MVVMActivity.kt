/*
 * Base activity that joins a data-binding layout to a BaseViewModel. onCreate gets the view model
 * and starts observing its info before the base class runs. onBetween then takes the binding
 * already attached to the inflated view and, for a non-zero variable id, hands it the view model.
 * Each new info value first fills the binding through initView, then reaches subclasses through
 * onViewModelCallBack.
 */
package com.special.synthesize.layer.blayer

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.special.synthesize.layer.alayer.BaseActivity
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.blayer.assist.BaseViewModel

/**
 * 1.Activity特有属性和方法
 * 1.1 有自己的依赖ViewModel
 * 1.2 拥有databinding
 * 1.3 符合Activity生命周期的监听流程
 */
abstract class MVVMActivity<B : ViewDataBinding, I : BaseInfo> : BaseActivity() {
    open fun initViewModelId(): Int = 0//获取 binding viewModel id 返回 0表示不需要vm
    lateinit var binding: B//databinding 实体
    //定义的viewModel
    var viewModel: BaseViewModel<I>? = null

    fun setViewModel() {
        if (viewModel == null) {
            viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(application)).get(BaseViewModel::class.java) as BaseViewModel<I>
        }
    }

    fun initViewModel() {
        setViewModel()
        // The observer runs only while the activity is at least started, and again on each new
        // value.
        viewModel!!.info.observe(this, Observer {//监听  viewModel
            it.initView(binding)//初始化adapter 初始化视图
            onViewModelCallBack(it)//viewModel 回调
        })
    }

    override fun onBetween(viewSon: View) {//在此期间 完成binding 初始化
        // getBinding returns the binding already tied to this view; the !! throws if the view was
        // not inflated through DataBinding.
        binding = DataBindingUtil.getBinding(viewSon)!!//获取 binding 实体
        val viewModelId = initViewModelId()
        // With id 0 the binding is kept but gets no view model variable and no lifecycle owner.
        if (viewModelId != 0) {
            binding.setVariable(viewModelId, viewModel)//绑定vm
            binding.executePendingBindings()//立即执行绑定
            binding.lifecycleOwner = this//绑定生命周期 设置binding和生命周期绑定
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so viewModel is non-null by the time the base class runs.
        initViewModel()//必须在setContentView之前
        super.onCreate(savedInstanceState)
    }

    open fun onViewModelCallBack(value: I) {}

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()//解除绑定
    }
}
