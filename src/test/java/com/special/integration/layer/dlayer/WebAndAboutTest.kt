package com.special.integration.layer.dlayer

import android.content.Intent
import android.webkit.WebView
import android.widget.TextView
import com.special.integration.R
import com.special.integration.layer.dlayer.aboutus.AboutUsActivity
import com.special.integration.layer.dlayer.web.WebActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The web and about screens, started with their extras as ARouter would. */
@RunWith(RobolectricTestRunner::class)
class WebAndAboutTest {
    /**
     * Title and content arrive as intent extras, as ARouter's withString delivers them.
     */
    private fun web(content: String) = Robolectric.buildActivity(WebActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), WebActivity::class.java)
            .putExtra("title", "条款").putExtra("content", content)).setup().get()

    @Test
    fun webLoadsAnAddress() {
        val a = web("http://127.0.0.1/terms")
        assertEquals("条款", a.findViewById<TextView>(R.id.title).text.toString())
        // Content that is an address is loaded as a URL.
        assertEquals("http://127.0.0.1/terms", shadowOf(a.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun webShowsTextWithTheCompanyName() {
        WebActivity.setCompanyName("X")
        // Content that is not an address is loaded as data, with {companyName} replaced and
        // WebActivity.ASSET as base URL.
        val page = shadowOf(web("<p>{companyName} 隐私</p>").findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL
        assertEquals("<p>X 隐私</p>", page.data)
        assertEquals(WebActivity.ASSET, page.baseUrl)
    }

    @Test
    fun aboutShowsNameAndVersion() {
        val a = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals("连点器", a.binding.appName.text.toString())
        assertEquals("版本 1.0.0", a.binding.appVersion.text.toString())
    }
}
