package com.special.integration.layer.dlayer.aboutus

import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.AppUtils
import com.special.integration.R
import com.special.integration.databinding.InteActivityAboutusBinding
import com.special.integration.databinding.InteIncludeEscTitleBinding
import com.special.synthesize.common.Tool
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter

/**
 * The about screen: app name and version under a back-and-title bar. It has no logic of its own,
 * so the plain BasePresenter serves it.
 */
@Route(path = "/Irp/RDLAYER/Aboutus")
class AboutUsActivity<M : MVPContract.Model, V : MVPContract.View, P :
        MVPContract.Presenter<M, V, I>, B : InteActivityAboutusBinding,
        I : BaseInfo> : MVPActivity<M, V, P, B, I>(), MVPContract.View {

    override fun initBindLayout(): Int {
        return R.layout.inte_activity_aboutus
    }

    override fun initPresenter(): MVPContract.Presenter<M, V, I> {
        return BasePresenter(context)
    }

    override fun initView() {
        Tool.setFullScreen(this, false)
        // The title bar's views are found under this screen's root view, not through its own
        // binding.
        val bindingET = InteIncludeEscTitleBinding.bind(binding.root)
        bindingET.back.setOnClickListener { finishMVPActivity() }
        bindingET.title.text = "关于我们"
        binding.appName.text = AppUtils.getAppName()
        binding.appVersion.text = "版本 " + Tool.getVersionName(this)
    }
}
