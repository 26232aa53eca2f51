/*
 * Hosts the main screen: a bottom radio group picks one of three child screens, each built through
 * ARouter by path on first selection, cached in its field and shown in fragmentContainer via
 * Tool.switchFragment. initView posts an ad event naming the adContainer frame, then binds the
 * navigation bar and checks the first button, which fires onCheckedChanged and shows the home
 * screen. Events aimed at this route either forward an ecpm string to the presenter or replace the
 * container with a routed screen.
 */
package com.tornetor.wuyezhu.layer.main

import android.util.Log
import android.widget.FrameLayout
import android.widget.RadioGroup
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.tornetor.wuyezhu.R
import com.tornetor.wuyezhu.databinding.FragmentMainBinding
import com.tornetor.wuyezhu.databinding.IncludeNavigationbarBinding
import com.tornetor.wuyezhu.layer.main.assist.MainContract
import com.tornetor.wuyezhu.layer.main.assist.MainPresenter
import com.special.integration.external.ad.ADInfo
import com.special.synthesize.common.Tool
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPFragment

@Route(path = "/ABB/Blayer/Main")
class MainFragment<M : MainContract.Model, V : MainContract.View, P : MainContract.Presenter<M, V, I>, B :FragmentMainBinding, I:BaseInfo> : MVPFragment<M, V, P, B, I>(), MainContract.View, RadioGroup.OnCheckedChangeListener{

    companion object{
        //debug模式
        val isDebugMode = true
    }

    /**
     * lateinit: reading it before initView runs throws.
     */
    lateinit var bindingNav : IncludeNavigationbarBinding

    var homeFragment: Fragment? = null
    var recordFragment : Fragment? = null
    /**
     * Last value returned by Tool.switchFragment, fed back as the previous screen on the next
     * switch; null before the first tab is shown.
     */
    var contentFragment: Fragment? = null
    var meFragment : Fragment? = null

    override fun initBindLayout(): Int = R.layout.fragment_main

    override fun initView() {
        val frameLayout = viewBinding.root.findViewById<FrameLayout>(R.id.adContainer)
        // The !! throws if the layout lacks adContainer.
        EventAny.post("/Irp/Alayer/Main", "AD", ADInfo(requireActivity(), frameLayout!!, "/ABB/Clayer/Home"))
        bindingNav = IncludeNavigationbarBinding.bind(binding.root)
        bindingNav.radioGroup.setOnCheckedChangeListener(this)
        // Must come after the listener is set, or the first screen would never be shown.
        bindingNav.radioButtonFirst.isChecked = true
    }

    override fun onEvent(any: EventAny?) {
        // Throws on null; both actions also cast data to String, so any other payload throws
        // ClassCastException.
        any!!
        if (any.target == "/ABB/Blayer/Main"){
            when (any.action) {
                "SubmitData" -> {
                    Log.i("_Master","MainFragment_SubmitData")
                    val ecpm = any.data as String
                    presenter.submitData(requireActivity(),ecpm)
                }
                "Content" -> {
                    val target = any.data as String
                    // Bypasses switchFragment, so contentFragment keeps pointing at the last tab
                    // screen.
                    Tool.replaceFragment(this, R.id.fragmentContainer, ARouter.getInstance().build(target).navigation() as Fragment)
                }
            }
        }
    }

    override fun initPresenter(): P {
        return MainPresenter<M,V,I>(requireActivity()) as P
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        if (checkedId == R.id.radioButtonFirst){
            Tool.setFullScreen(requireActivity(), isDebugMode)
            // Built once; later selections reuse this instance.
            if(homeFragment == null) {
                homeFragment = ARouter.getInstance().build("/ABB/Clayer/Home").navigation() as Fragment
            }
            showFragment(homeFragment!!,"/ABB/Clayer/Home")
        }else if (checkedId == R.id.radioButtonSecond){
            Tool.setFullScreen(requireActivity(), isDebugMode)
            if(recordFragment == null) {
                recordFragment = ARouter.getInstance().build("/ABB/Clayer/Record").navigation() as Fragment
            }
            showFragment(recordFragment!!,"/ABB/Clayer/Record")
        }else if (checkedId == R.id.radioButtonThird){
            Tool.setFullScreen(requireActivity(), isDebugMode)
            if(meFragment == null) {
                meFragment = ARouter.getInstance().build("/ABB/Clayer/Me").navigation() as Fragment
            }
            showFragment(meFragment!!,"/ABB/Clayer/Me")
        }
    }

    /**
     * Every tab goes through here so that contentFragment tracks the screen being shown.
     */
    fun showFragment(fragment: Fragment, path: String) {
        contentFragment = Tool.switchFragment(this, R.id.fragmentContainer, contentFragment, fragment, path)
    }
}
