/*
 * Fragment counterpart of the data-binding base. onCreate gets a view model scoped to this
 * fragment and observes its info with the fragment as owner, before the base class runs. onBetween
 * takes the binding from the created view and, for a non-zero id, gives it the view model. Unlike
 * the activity version, new info values go straight to onViewModelCallBack without calling
 * initView.
 */
package com.special.synthesize.layer.blayer

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.special.synthesize.layer.alayer.BaseFragment
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.blayer.assist.BaseViewModel

/**
 * X.Fragment特有属性和方法
 * X.1 有自己的依赖ViewModel
 * X.2 拥有databinding
 * X.3 符合Fragment生命周期的监听流程
 */
abstract class MVVMFragment<B : ViewDataBinding, I : BaseInfo> : BaseFragment() {

    open fun initViewModelId(): Int = 0//获取 binding viewModel id 返回 0表示不需要vm
    lateinit var binding: B//databinding 实体

    var viewModel: BaseViewModel<I>? = null//定义的viewModel

    open fun onViewModelCallBack(value: I) {}

    fun initViewModel() {
        setViewModel()
        viewModel!!.info.observe(this, Observer {//监听viewModel
            onViewModelCallBack(it)//viewModel 回调
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        initViewModel()//必须在setContentView之前
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.unbind()
    }

    override fun onBetween(viewSon: View) {
        binding = DataBindingUtil.getBinding<B>(viewSon)!!//获取 binding 实体
        val viewModelId = initViewModelId()
        if (viewModelId != 0) {
            binding.setVariable(viewModelId, viewModel)//绑定viewmodel
            binding.executePendingBindings()//立即执行绑定
            // The view lifecycle rather than the fragment's is used, so the binding stops
            // observing once the fragment's view is destroyed even if the fragment itself lives
            // on.
            binding.lifecycleOwner = viewLifecycleOwner//设置binding和生命周期绑定
        }
    }

    fun setViewModel() {
        if (viewModel == null) {
            // Scoped to this fragment, not the host activity, so each fragment gets its own view
            // model.
            viewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(BaseViewModel::class.java) as BaseViewModel<I>
        }
    }
}
