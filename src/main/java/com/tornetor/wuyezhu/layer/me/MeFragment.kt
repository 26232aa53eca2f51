/*
 * Shows the profile screen as an ARouter-routed fragment. When the view is set up, it posts an ad
 * request as an event, shows the app version and wires each profile row to open another routed
 * page through ARouter. Its presenter is a plain BasePresenter cast to the generic P. Incoming
 * events aimed at its own route are consumed. Full-screen mode is reapplied whenever it resumes or
 * gets an activity result.
 */
package com.tornetor.wuyezhu.layer.me

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tornetor.wuyezhu.R
import com.tornetor.wuyezhu.databinding.FragmentProfileBinding
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.clayer.MVPFragment
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter

/**
 * The suppression covers the unchecked generic cast in initPresenter.
 */
@Suppress("UNCHECKED_CAST")
@Route(path = "/ABB/Clayer/Me")
class MeFragment<M : MVPContract.Model, V : MVPContract.View, P : MVPContract.Presenter<M, V, I>, B : FragmentProfileBinding, I : MeInfo> : MVPFragment<M, V, P, B, I>(),
    MVPContract.View, View.OnClickListener {

    override fun onClick(view: View) {
    }

    override fun initBindLayout() = R.layout.tydylp

    override fun initPresenter(): P {
        // Generic types are erased at runtime, so this cast is not checked here; only code that
        // relies on a more specific P would notice a mismatch.
        return BasePresenter<M, V, I>(requireActivity()) as P
    }

    override fun initView() {
        // The layout must contain this FrameLayout, because the non-null assertion on the next
        // line throws if the lookup returns null.
        val adLayout = viewBinding.root.findViewById<FrameLayout>(R.id.gojs)
        // The ad is not shown here; an event goes to the main route carrying the activity, the
        // container and the home route string.
        EventAny.post("/Irp/Alayer/Main", "AD", ADInfo(requireActivity(), adLayout!!, "/ABB/Clayer/Home"))

        binding.tvVersionValue.text = Tool.getVersionName(requireContext())

        binding.titleMineYjfk.setOnClickListener {
            // Each postcard is passed to navigate with request code 0, so a result from any of
            // these pages comes back to onActivityResult.
            val card = ARouter.getInstance().build("/Irp/RDLAYER/FeedBack").withString("title", getString(R.string.rpnc))
            navigate(card, 0)
        }
        binding.titleMineYsxy.setOnClickListener {
            // Both web rows use the same route and differ only in their "title" and "content"
            // extras: a remote page here, a bundled asset file in the next handler.
            val card = ARouter.getInstance().build("/Irp/RDLAYER/Web").withString("title", getString(R.string.drckkt))
                .withString("content", "http://download.example/隐私协议/com.tornetor1a.wuyezhu.html")
            navigate(card, 0)
        }
        binding.titleMineYhxy.setOnClickListener {
            val card = ARouter.getInstance().build("/Irp/RDLAYER/Web").withString("title", getString(R.string.zxfb))
                .withString("content", "file:///android_asset/用户协议.html")
            navigate(card, 0)
        }
        // These two rows open the same route and pass no extras.
        binding.titleMineMy.setOnClickListener {
            navigate("/Irp/RDLAYER/Aboutus", 0)
        }
        binding.titleMineList.setOnClickListener {
            navigate("/Irp/RDLAYER/Aboutus", 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onEvent(any: EventAny?) {
        // The non-null assertion throws on a null event; only events targeting this fragment's
        // route are consumed, and others are left as they are.
        when (any!!.target) {
            "/ABB/Clayer/Me" -> {
                any.consume()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Full-screen mode is set again both here and in onResume, so it is restored whenever this
        // screen returns to the front.
        Tool.setFullScreen(requireActivity(), true)
    }

    override fun onResume() {
        super.onResume()
        Tool.setFullScreen(requireActivity(), true)
    }

}
