package com.tornetor.wuyezhu.layer.home

import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.databinding.InteIncludeEscTitleBinding
import com.special.synthesize.common.Tool
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.tornetor.wuyezhu.R
import com.tornetor.wuyezhu.databinding.ActivityClickGuideBinding
import com.tornetor.wuyezhu.service.ClickerGestureType

/**
 * Explains one gesture of the clicker. The home screen's guide buttons pick it with a boolean
 * extra: double_guide, long_press_guide or slide_guide; none means the click guide.
 */
@Route(path = "/ABB/Clayer/ClickGuide")
class ClickGuideActivity<M : MVPContract.Model, V : MVPContract.View, P :
        MVPContract.Presenter<M, V, I>, B : ActivityClickGuideBinding,
        I : BaseInfo> : MVPActivity<M, V, P, B, I>(), MVPContract.View {

    override fun initBindLayout(): Int {
        return R.layout.activity_click_guide
    }

    override fun initPresenter(): MVPContract.Presenter<M, V, I> {
        return BasePresenter(context)
    }

    override fun initView() {
        Tool.setFullScreen(this, false)
        val bindingET = InteIncludeEscTitleBinding.bind(binding.root)
        bindingET.back.setOnClickListener { finishMVPActivity() }
        val (name, steps) = when (gesture()) {
            ClickerGestureType.CLICK -> R.string.gesture_click to R.string.guide_click_steps
            ClickerGestureType.DOUBLE_CLICK -> R.string.gesture_double_click to R.string.guide_double_steps
            ClickerGestureType.LONG_PRESS -> R.string.gesture_long_press to R.string.guide_long_steps
            ClickerGestureType.SWIPE -> R.string.gesture_swipe to R.string.guide_slide_steps
        }
        bindingET.title.text = getString(R.string.guide_title, getString(name))
        binding.guideGesture.text = getString(name)
        binding.guideSteps.text = getString(steps)
    }

    /** The gesture the extras ask for, in the order the home screen's buttons list them. */
    fun gesture(): ClickerGestureType = when {
        intent.getBooleanExtra("double_guide", false) -> ClickerGestureType.DOUBLE_CLICK
        intent.getBooleanExtra("long_press_guide", false) -> ClickerGestureType.LONG_PRESS
        intent.getBooleanExtra("slide_guide", false) -> ClickerGestureType.SWIPE
        else -> ClickerGestureType.CLICK
    }
}
