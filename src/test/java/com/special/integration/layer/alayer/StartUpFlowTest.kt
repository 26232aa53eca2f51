package com.special.integration.layer.alayer

import android.content.pm.PackageInfo
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.special.integration.R
import com.special.integration.essential.Constants
import com.special.integration.essential.InteAPI
import com.special.integration.layer.alayer.excessive.ExcessiveActivity
import com.special.integration.layer.alayer.main.MainActivity
import com.special.integration.layer.alayer.welcome.assist.WelcomePresenter
import com.special.integration.layer.dlayer.web.WebActivity
import com.tornetor.wuyezhu.host.AppHost
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.util.Base64

/** A config for the server stand-in: the lists, a config with this switch and splash id, the keys. */
fun config(switch: String = "0", kp: String = "", more: String = "") = """{
    "lists": {"companyName": "C", "policy": "<p>{companyName}</p>"},
    "config": {"adSwitch": "$switch", "adKp": "$kp", "mark": "M", "show2ndSplash": 1},
    "keys": {"key": "k", "ali": "a", "doubao": "d", "key1": "1", "key2": "2", "key3": "3", "key4": "4", "key5": "5"}$more}"""

/** The start-up flow from the launcher against the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartUpFlowTest {
    private val data = RuntimeEnvironment.getApplication().getSharedPreferences("Data", 0)
    private lateinit var host: AppHost

    /**
     * These statics outlive a test in the same process, so each test starts from empty values.
     */
    @Before
    fun reset() {
        Constants.AD_KP = ""
        Constants.mark = ""
        WelcomePresenter.POLICY = ""
    }

    @After
    fun close() = host.close()

    /** Starts the launcher (with the agreement already given unless asked). */
    private fun launch(config: String = config(), agreed: Boolean = true) = run {
        // One host per test: later launches reuse it with a new config, so the server's counters
        // add up across starts.
        if (::host.isInitialized) host.setConfig(config) else host = AppHost(config)
        // commit writes before launch reads it. With agreed false an earlier flag is left alone,
        // which is why the second launch at 129 skips the dialog.
        if (agreed) data.edit().putString("agreement", "1").commit()
        host.launch()
    }

    private fun main() = host.settleUntil { host.top() is MainActivity<*, *, *, *, *> }
    /**
     * getLatestDialog keeps returning a dismissed dialog, so isShowing filters closed ones out.
     */
    private fun dialog() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
    private fun submits(type: String) = host.server.submits().count { "\"ecpmType\":\"$type\"" in it }
    private fun uploads(text: String) = host.server.uploads().count { text in it }
    private fun configs() = host.server.requests("/api/config")
    /**
     * last, because a test may launch twice and checks the newest report.
     */
    private fun switchOff() = host.server.submits().last { "\"ecpmType\":\"FirstSwitchOff\"" in it }

    @Test
    fun firstStartAsksOnceAndSubmitsOnce() {
        val welcome = launch(agreed = false)
        assertTrue(host.settleUntil { dialog() != null && uploads("\"event_name\":\"Xieyi\"") == 1 })
        // pages() lines up with uploads(), so this reads the page recorded for the first Xieyi
        // upload.
        assertEquals("WelcomeActivity", host.server.pages()[host.server.uploads().indexOfFirst { "Xieyi" in it }])
        dialog()!!.findViewById<TextView>(R.id.bwlComitText).performClick()
        assertTrue(main())
        assertTrue(welcome.isFinishing)
        assertTrue(host.settleUntil { submits("FirstSubmit") == 1 })
        host.settle() // its reply, which marks the submit done

        val again = launch(agreed = false)
        assertTrue(main())
        assertTrue(again.isFinishing)
        assertNull(dialog())
        assertEquals(1, uploads("Xieyi"))
        assertEquals(1, submits("FirstSubmit"))
        assertFalse(ShadowToast.showedToast("SDK 初始化失败，请检查是否集成umeng-asms-1.2.X.aar库。"))
    }

    @Test
    fun disagreeingExits() {
        val welcome = launch(agreed = false)
        assertTrue(host.settleUntil { dialog() != null })
        dialog()!!.findViewById<TextView>(R.id.bwlComitTextCancle).performClick()
        host.settle()
        assertTrue(welcome.isFinishing)
        assertNull(host.top())
        assertEquals(0, configs())
    }

    @Test
    fun theAgreementLinksOpenThePolicyAndTheServiceAgreement() {
        launch(agreed = false)
        assertTrue(host.settleUntil { dialog() != null })
        val text = dialog()!!.findViewById<TextView>(R.id.hyCont)
        val spanned = text.text as Spanned
        // Each clicked span opens its own WebActivity; finishing it before the next click lets
        // settleUntil see the next page.
        val pages = spanned.getSpans(0, spanned.length, ClickableSpan::class.java).associate { span ->
            span.onClick(text)
            assertTrue(host.settleUntil { host.top() is WebActivity<*, *, *, *, *> })
            val web = host.top() as WebActivity<*, *, *, *, *>
            web.finish()
            "${spanned.subSequence(spanned.getSpanStart(span), spanned.getSpanEnd(span))}" to web
        }
        assertEquals(mapOf("《隐私政策》" to listOf("隐私政策", "<p>{companyName}</p>"),
            "《用户协议》" to listOf("服务协议", "file:///android_asset/用户协议.html")),
            pages.mapValues { (_, web) -> listOf(web.findViewById<TextView>(R.id.title).text.toString(), web.content) })
        // {companyName} is filled from lists.companyName "C" only when the page is loaded.
        assertEquals("<p>C</p>", shadowOf(pages.getValue("《隐私政策》").findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data)
    }

    @Test
    fun switchOffIsReportedThenMainOpens() {
        launch(config("0"))
        assertTrue(main())
        assertEquals(1, submits("FirstSwitchOff"))
        assertEquals(1, configs())
    }

    @Test
    fun switchOneShowsTheSplashThenTheSecondSplashScreen() {
        launch(config("1", kp = "kp"))
        assertTrue(main())
        assertEquals(1, uploads("显示FirstSplash"))
        assertEquals(2, configs())
        val excessive = host.activities.single { it is ExcessiveActivity<*, *, *, *, *> }
        assertEquals("isWelcome", excessive.intent.getStringExtra("isWelcome"))
        assertEquals(20, shadowOf(excessive).resultCode)
        assertEquals(1, uploads("显示SecoendSplash"))
    }

    @Test
    fun switchTwoOrThreeShowsOnlyTheSplash() {
        // Counts below are totals over both launches: one splash upload and one config request
        // each.
        for (switch in listOf("2", "3")) {
            launch(config(switch, kp = "kp"))
            assertTrue(main())
        }
        assertEquals(2, uploads("显示FirstSplash"))
        assertEquals(2, configs())
        assertTrue(host.activities.none { it is ExcessiveActivity<*, *, *, *, *> })
    }

    @Test
    fun aFailedConfigFetchIsRetriedOnceThenTheStartGoesOn() {
        // The fail count makes the server fail that path that many times. One failure costs one
        // retry: 2 requests. Three failures exhaust the retry, so the second launch adds 2 more
        // and the total is 4.
        launch(config(more = ""","fail": {"/api/config": 1}"""))
        assertTrue(main())
        assertEquals(2, configs())
        assertEquals(1, submits("FirstSwitchOff"))
        launch(config(more = ""","fail": {"/api/config": 3}"""))
        assertTrue(main())
        assertEquals(4, configs())
        assertEquals(1, submits("FirstSwitchOff"))
    }

    @Test
    fun anUndecodableConfigGoesOn() {
        // Valid Base64 that is not JSON: the start goes on, with no switch-off report.
        val payload = Base64.getEncoder().encodeToString("not json".toByteArray())
        launch(config(more = ""","config_encrypted": "$payload""""))
        assertTrue(main())
        assertEquals(1, configs())
        assertEquals(0, submits("FirstSwitchOff"))
    }

    @Test
    fun listsThatNameTheDeviceTakeTheFallback() {
        // Seeded so the assertion at 227 shows the fallback keeps the old value rather than taking
        // "new".
        Constants.AD_KP = "old"
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply { packageName = "com.example.cheat" })
        val lists = ""","lists": {"cityList": ["杭州"], "packageBkList": ["com.example.cheat"]}"""
        // ipCity puts the local address in a listed city, so the city check is reported; the
        // second launch drops ipCity, so the package check is reported.
        launch(config("1", kp = "new", more = """$lists,"ipCity": {"127.0.0.1": "杭州"}"""))
        assertTrue(main())
        assertEquals("old", Constants.AD_KP)
        assertEquals("0", data.getString("TTAd", null))
        assertEquals(0, uploads("FirstSplash"))
        assertTrue("\"description\":\"app兜底city：杭州：" in switchOff())
        assertTrue("\"ipRiskData\":{\"ip\":\"127.0.0.1\",\"city\":\"杭州\"}" in host.server.configs().single())
        launch(config("1", kp = "new", more = lists))
        assertTrue(main())
        assertTrue("\"description\":\"app兜底pkg：com.example.cheat：" in switchOff())
    }

    @Test
    fun aFailedIpLookupTakesNoFallbackAndTheStartGoesOn() {
        launch(config(more = ""","lists": {"cityList": ["杭州"]},"ipCity": {"127.0.0.1": "杭州"},"fail": {"/ip/portrait": 1}"""))
        assertTrue(main())
        assertEquals("0", data.getString("appDDIsSwitch_city", null))
        assertTrue("app兜底" !in switchOff())
        assertTrue("ipRiskData" !in host.server.configs().single())
    }

    @Test
    fun keysAreKeptAndFailedListsOrKeysDoNotStopTheStart() {
        // Read by reflection as static fields; GAODE takes the same value as KEY ("k" twice at
        // 255).
        val keys = "KEY GAODE ALI DOUBAO KEY1 KEY2 KEY3 KEY4 KEY5".split(" ").map { InteAPI::class.java.getField(it) }
        keys.forEach { it.set(null, "") }
        launch(config(more = ""","fail": {"/api/bklist": 1, "/api/keys": 1}"""))
        assertTrue(main())
        assertEquals(List(9) { "" }, keys.map { it.get(null) })
        launch()
        assertTrue(main())
        assertEquals(listOf("k", "k", "a", "d", "1", "2", "3", "4", "5"), keys.map { it.get(null) })
    }
}
