package com.special.integration.external.ad

import android.app.Activity
import android.widget.FrameLayout

/**
 * 参数包装类
 */
class ADInfo(val activity: Activity, val view: FrameLayout, val pageName: String) {
}
