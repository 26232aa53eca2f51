/*
 * Runs a feedback form: a contact field and a content field, each with a text watcher that updates
 * a label or a character counter as the user types. The submit button checks the two fields in
 * order and shows a hint for the first empty one. When both are filled, it opens a progress dialog
 * and starts a one-second Timer. When the Timer finishes, it closes the dialog, clears the content
 * and shows a success toast. The back button in the title bar closes the screen.
 */
package com.special.integration.layer.dlayer.feedback

import android.os.CountDownTimer
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.R
import com.special.integration.databinding.InteActivityFeedbackBinding
import com.special.integration.databinding.InteIncludeEscTitleBinding
import com.special.integration.external.view.Popup
import com.special.synthesize.common.Tool
import com.special.synthesize.custom.view.Hint
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter

@Route(path = "/Irp/RDLAYER/FeedBack")
class FeedBackActivity<M : MVPContract.Model, V : MVPContract.View, P :
        MVPContract.Presenter<M, V, I>, B : InteActivityFeedbackBinding,
        I : BaseInfo> : MVPActivity<M, V, P, B, I>(), MVPContract.View, View.OnClickListener {

    /**
     * Set in initView before any click listener is attached, so onClick can use it without a
     * lateinit failure.
     */
    lateinit var bindingET : InteIncludeEscTitleBinding

    override fun initBindLayout(): Int {
        return R.layout.inte_activity_feedback
    }

    override fun initPresenter(): MVPContract.Presenter<M, V, I> {
        return BasePresenter(context)
    }

    override fun initView() {
        Tool.setFullScreen(this, false)
        // Binds the included title bar views found under the activity's own root view.
        bindingET = InteIncludeEscTitleBinding.bind(binding.root)
        bindingET.back.setOnClickListener(this)
        bindingET.title.text = "意见反馈"
        binding.enter.setOnClickListener(this)
        binding.sjh
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                // The label ends in an asterisk only while the contact field is empty, so typing
                // one character removes it and deleting that character restores it.
                override fun afterTextChanged(s: Editable) {
                    if (!TextUtils.isEmpty(s.toString())) {
                        binding.lxfs.text = "联系方式"
                    } else {
                        binding.lxfs.text = "联系方式*"
                    }
                }
            })
        binding.edittext
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int, count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    val text = s.toString()
                    if (!TextUtils.isEmpty(text)) {
                        // Shows the character count of the content field, so "abc" shows 3.
                        binding.num.text = s.length.toString()
                    } else {
                        binding.num.text = "0"
                    }
                }
            })
    }

    override fun onClick(v: View?) {
        if (v == bindingET.back) {
            finishMVPActivity()
        } else if (v == binding.enter) {
            // The contact field is checked before the content field, so with both empty only the
            // contact hint appears.
            if (binding.sjh.text.isNullOrEmpty()) {
                Hint.showHint(this, "请输入手机号", 0)
            } else if (binding.edittext.text.isNullOrEmpty()) {
                Hint.showHint(this, "请输入您要反馈的内容~", 0)
            } else {
                Popup.showProgresPostDialog(this, "提交中，请等待几秒")
                // Each submit that passes both checks starts its own Timer.
                Timer().start()
            }
        }
    }

    /**
     * Closes the progress dialog after one second, clears the input and reports success.
     */
    inner class Timer : CountDownTimer(1000, 1000) {
        override fun onTick(millisUntilFinished: Long) {}
        override fun onFinish() {
            // The dialog is held on Popup, so it is null-checked before being dismissed.
            if (Popup.progressPostDialog != null) {
                Popup.progressPostDialog!!.dismiss()
            }
            binding.num.text = "0"
            // Clearing the field also fires the content watcher, which sets the counter to "0"
            // again.
            binding.edittext.setText("")
            Popup.popupToast(this@FeedBackActivity, "提交成功", 2000)
        }
    }


    override fun onResume() {
        super.onResume()
        // Applied on every resume as well, because initView runs only once.
        Tool.setFullScreen(this, false)
    }
}
