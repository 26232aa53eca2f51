package com.special.integration.layer.dlayer.web

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.special.integration.R
import com.special.integration.databinding.InteActivityWebBinding
import com.special.integration.databinding.InteIncludeEscTitleBinding
import com.special.synthesize.common.Tool
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.MVPActivity
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.base.BasePresenter

/**
 * Shows a title and a page: a web address, an asset file (file:///android_asset/...) or the text
 * itself. The company name goes into the text of an asset or a text page.
 */
@Route(path = "/Irp/RDLAYER/Web")
class WebActivity<M : MVPContract.Model, V : MVPContract.View, P :
        MVPContract.Presenter<M, V, I>, B : InteActivityWebBinding,
        I : BaseInfo> : MVPActivity<M, V, P, B, I>(), MVPContract.View {

    @Autowired
    @JvmField
    var title: String? = ""

    @Autowired
    @JvmField
    var content: String? = ""

    companion object {
        const val ASSET = "file:///android_asset/"
        const val COMPANY = "{companyName}"
        /**
         * Shared by every WebActivity. Set it before opening a page with the placeholder, or the
         * placeholder is removed from the text.
         */
        private var companyName = ""

        @JvmStatic
        fun setCompanyName(name: String) {
            companyName = name
        }
    }

    override fun initBindLayout(): Int {
        return R.layout.inte_activity_web
    }

    override fun initPresenter(): MVPContract.Presenter<M, V, I> {
        return BasePresenter(context)
    }

    override fun initView() {
        Tool.setFullScreen(this, false)
        val bindingET = InteIncludeEscTitleBinding.bind(binding.root)
        bindingET.back.setOnClickListener { finishMVPActivity() }
        bindingET.title.text = title
        // A null content counts as empty, which shows an empty HTML page.
        val page = content ?: ""
        // Any prefix "http" matches, so https addresses load as addresses too. Only non-address
        // pages get the placeholder replaced.
        if (page.startsWith("http")) {
            binding.webView.loadUrl(page)
        } else {
            val text = if (page.startsWith(ASSET)) {
                assets.open(page.removePrefix(ASSET)).bufferedReader().use { it.readText() }
            } else {
                page
            }
            // With the asset folder as base URL, relative links and images in the text resolve to
            // the assets.
            binding.webView.loadDataWithBaseURL(ASSET, text.replace(COMPANY, companyName), "text/html", "utf-8", null)
        }
    }
}
