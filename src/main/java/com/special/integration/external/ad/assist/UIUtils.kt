package com.special.integration.external.ad.assist

import android.content.Context

object UIUtils {
    @JvmStatic
    fun dp2px(context: Context, dp: Float): Int {
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }
}
