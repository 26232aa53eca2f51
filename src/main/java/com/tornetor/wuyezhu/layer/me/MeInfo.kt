/*
 * Holds one icon, key and value row for the profile screen. When initialized, it keeps the binding
 * it receives, cast to FragmentProfileBinding, and its companion lets data-binding layouts set an
 * ImageView from a drawable resource id.
 */
package com.tornetor.wuyezhu.layer.me

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.tornetor.wuyezhu.databinding.FragmentProfileBinding
import com.special.synthesize.layer.blayer.assist.BaseInfo
import kotlin.jvm.JvmStatic

class MeInfo(val icon: Int, val key: String, val value: String) : BaseInfo() {

    var binding: FragmentProfileBinding? = null

    override fun <B> initView(binding: B) {
        super.initView(binding)
        // The cast throws if initView receives any other binding type.
        this.binding = binding as FragmentProfileBinding
    }

    companion object {

        @BindingAdapter("imageUrl")
        @JvmStatic
        fun setImageRes(view: ImageView, res: Int) {
            view.setImageResource(res)
        }

    }
}
