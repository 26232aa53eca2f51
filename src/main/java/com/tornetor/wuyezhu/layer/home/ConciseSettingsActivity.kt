package com.tornetor.wuyezhu.layer.home

import android.app.Activity
import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.databinding.InteIncludeEscTitleBinding
import com.special.synthesize.common.Tool
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.tornetor.wuyezhu.R
import com.tornetor.wuyezhu.databinding.ActivityConciseSettingsBinding
import com.tornetor.wuyezhu.layer.home.assist.ConciseSettingsContract
import com.tornetor.wuyezhu.layer.home.assist.ConciseSettingsPresenter

/**
 * Quick settings: the gesture, interval and repeat count new markers get. Confirming saves them and
 * closes with RESULT_OK, which the home screen waits for; back closes without a result.
 */
@Route(path = "/ABB/Clayer/ConciseSettings")
class ConciseSettingsActivity<M : ConciseSettingsContract.Model, V : ConciseSettingsContract.View, P :
        ConciseSettingsContract.Presenter<M, V, I>, B : ActivityConciseSettingsBinding,
        I : BaseInfo> : MVPActivity<M, V, P, B, I>(), ConciseSettingsContract.View {

    override fun initBindLayout(): Int {
        return R.layout.activity_concise_settings
    }

    override fun initPresenter(): MVPContract.Presenter<*, *, *> {
        return ConciseSettingsPresenter<M, V, I>(context)
    }

    @Suppress("UNCHECKED_CAST")
    override fun initView() {
        Tool.setFullScreen(this, false)
        val bindingET = InteIncludeEscTitleBinding.bind(binding.root)
        bindingET.back.setOnClickListener { finishMVPActivity() }
        bindingET.title.text = getString(R.string.concise_title)
        presenter.bindView(binding, this as V)
    }

    override fun setGestureLabel(label: String) {
        binding.conciseTypeValue.text = label
    }

    override fun setFreqLabel(label: String) {
        binding.conciseFreqValue.text = label
    }

    override fun setLoopLabel(label: String) {
        binding.conciseLoopValue.text = label
    }

    override fun close() {
        setResult(Activity.RESULT_OK)
        finishMVPActivity()
    }
}
