package com.special.integration.external.ad

import android.app.Activity
import android.content.DialogInterface.BUTTON_NEGATIVE
import android.content.DialogInterface.BUTTON_POSITIVE
import android.os.Looper.getMainLooper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.special.integration.essential.Constants
import com.special.integration.external.view.Popup
import com.special.integration.layer.alayer.main.MainActivity
import com.special.integration.layer.alayer.welcome.join.WelcomeApi.Companion.EcpmType
import com.special.synthesize.common.ReadAndWrite
import com.special.synthesize.essential.EventAny
import com.tornetor.wuyezhu.host.AppHost
import java.time.Duration
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Ads in MainActivity over the ad SDK stand-in, reported to the server stand-in. */
@RunWith(RobolectricTestRunner::class)
class ADUtilsTest {
    private val main = "/Irp/Alayer/Main"
    private lateinit var host: AppHost
    private val controller = Robolectric.buildActivity(MainActivity::class.java)
    private lateinit var activity: Activity
    private lateinit var frame: FrameLayout
    private val events = ArrayList<EventAny>()

    @Subscribe
    fun on(event: EventAny) {
        events.add(event)
    }

    @Before
    fun setUp() {
        // ADUtils and Popup keep their state in static fields. Every one is reset so each test
        // starts with no interstitials counted and no dialogs.
        ADUtils.num = 0; ADUtils.once = true; ADUtils.interstitialShowing = false; ADUtils.activity = null; ADUtils.rewardDialog = null
        Popup.progressDialog = null
        MainActivity.adEnabled = true
        Constants.AD_BN = "bn"; Constants.AD_CP = "cp"; Constants.AD_JL = "jl"; Constants.mark = ""
        TTRewardVideoAd.setRewardForTest(false)
        // Each test gets a host with an empty JSON config; its server receives the reports and it
        // is closed in tearDown.
        host = AppHost("{}")
        activity = controller.setup().get()
        frame = FrameLayout(activity)
        activity.findViewById<ViewGroup>(android.R.id.content).addView(frame)
        // TTAd "1" is the baseline here. Tests switch to "0" (show nothing) or "3" (show only
        // while adEnabled).
        ttAd("1")
        // Registered after setup, so only events from the test itself are collected.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        controller.pause().stop().destroy()
        host.close()
    }

    private fun ttAd(value: String) = ReadAndWrite.saveSharedPreference(activity, "Data", "TTAd", value)
    private fun ad(view: FrameLayout = frame) = EventAny.post(main, "AD", ADInfo(activity, view, "/ABB/Clayer/Home"))
    private fun reward() = EventAny.post(main, "AD_REWARD", ADInfo(activity, frame, "/test/Locked"))
    private fun idle(seconds: Long = 0) = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    private fun submits(type: EcpmType) = events.filter { it.action == "SubmitData" && (it.data as SubmitInfo).ecpmType == type }
    /**
     * Server reports arrive asynchronously. This polls for up to 5 s and runs the main looper
     * between checks.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!what() && System.currentTimeMillis() < end) { idle(); Thread.sleep(20) }
        assertTrue(what())
    }

    @Test
    fun adShowsBannerAndInterstitialAndClosesThePopupWhenBothReported() {
        ad()
        val popup = Popup.progressDialog!!
        assertTrue(popup.isShowing)
        idle()
        // The popup closes once the banner and interstitial have both reported.
        assertFalse(popup.isShowing)
        idle(3)
        assertEquals(listOf("100"), submits(EcpmType.InterstitialFull).map { (it.data as SubmitInfo).ecpm })
        assertEquals(main, submits(EcpmType.Banner).single().target)
    }

    @Test
    fun adWithTTAd0ShowsNothing() {
        ttAd("0")
        ad()
        idle(3)
        assertNull(Popup.progressDialog)
        assertTrue(events.none { it.action == "SubmitData" })
    }

    @Test
    fun adWithTTAd3ShowsOnlyWhileAdEnabled() {
        ttAd("3")
        MainActivity.adEnabled = false
        ad()
        assertNull(Popup.progressDialog)
        MainActivity.adEnabled = true
        ad()
        assertTrue(Popup.progressDialog!!.isShowing)
        idle()
        // With TTAd "3", showing an ad turns adEnabled off, so the next ad needs it set again.
        assertFalse(MainActivity.adEnabled)
    }

    @Test
    fun interstitialCycleCountsToThreeAndStartsAgain() {
        ad()
        idle()
        for (n in 1..3) {
            // Each 20 s tick loads another interstitial, and num counts 1, 2, 3.
            idle(20)
            assertEquals(n, ADUtils.num)
        }
        idle(20)
        // The first interstitial plus three cycled ones gives four reports.
        assertEquals(4, submits(EcpmType.InterstitialFull).size)
        // A new AD request resets num to 0 and restarts the cycle.
        ad()
        idle()
        assertEquals(0, ADUtils.num)
        idle(20)
        assertEquals(1, ADUtils.num)
    }

    @Test
    fun earnedRewardPostsPermit() {
        TTRewardVideoAd.setRewardForTest(true)
        reward()
        idle()
        assertTrue(events.any { it.target == "/test/Locked" && it.action == "PERMIT" })
        assertNull(ADUtils.rewardDialog)
    }

    @Test
    fun rewardNotEarnedShowsTheDialogWhoseLeftButtonFinishes() {
        reward()
        idle()
        val dialog = ADUtils.rewardDialog!!
        assertTrue(dialog.isShowing)
        assertTrue(events.none { it.action == "PERMIT" })
        // The negative (left) button dismisses the dialog and finishes the activity.
        dialog.getButton(BUTTON_NEGATIVE).performClick()
        idle()
        assertFalse(dialog.isShowing)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rewardDialogRightButtonAsksAgain() {
        reward()
        idle()
        val dialog = ADUtils.rewardDialog!!
        dialog.getButton(BUTTON_POSITIVE).performClick()
        idle()
        // The positive button posts AD_REWARD again, which gives a second reward report and a new
        // dialog.
        assertEquals(2, events.count { it.action == "AD_REWARD" })
        assertEquals(2, submits(EcpmType.Reward).size)
        assertNotSame(dialog, ADUtils.rewardDialog)
        assertTrue(ADUtils.rewardDialog!!.isShowing)
    }

    @Test
    fun ecpmReportReachesTheServer() {
        ad()
        idle()
        waitFor { host.server.submits().any { "\"ecpmType\":\"InterstitialFull\"" in it && "\"ecpm\":\"100\"" in it } }
        waitFor { host.server.uploads().any { "显示InterstitialFull:cp/cp(代码位)/100" in it } }
    }

    @Test
    fun requestReportNamesTheFallbackCodeWhenDdsssIsSet() {
        // With ddsss set, AD_BN falls back to "1", and the upload names both codes.
        ReadAndWrite.saveSharedPreference(activity, "Data", "ddsss", "abcd")
        ad()
        assertEquals("1", Constants.AD_BN)
        waitFor { host.server.uploads().any { "开始请求Banner广告:命中兜底bn to 1" in it } }
    }

    @Test
    fun markLabelGoesOverTheBannerAndTheFullScreenAd() {
        Constants.mark = "水印"
        val detached = FrameLayout(activity)
        // On this unattached frame the mark label is added over the banner as its second child.
        // The full-screen ad gets its own label on the decor view.
        ad(detached)
        idle(3)
        assertEquals(2, detached.childCount)
        assertEquals("水印", (detached.getChildAt(1) as TextView).text.toString())
        val decor = activity.window.decorView as ViewGroup
        assertTrue((0 until decor.childCount).any { (decor.getChildAt(it) as? TextView)?.text == "水印" })
    }

    @Test
    fun dislikeCallbackRemovesTheBanner() {
        val log = ArrayList<String>()
        frame.setOnHierarchyChangeListener(object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View, child: View) { log.add("added") }
            override fun onChildViewRemoved(parent: View, child: View) { log.add("removed") }
        })
        ad()
        idle(3)
        // The dislike callback removes the banner right after it is added; it still reports once.
        assertEquals(listOf("added", "removed"), log)
        assertEquals(1, submits(EcpmType.Banner).size)
    }

    // error paths

    @Test
    fun loadErrorsReportZeroWithTheirMessageToTheTarget() {
        // Empty code ids make every load fail. Each failure reports ecpm "0" with its message to
        // main, and the reward dialog still shows.
        Constants.AD_BN = ""; Constants.AD_CP = ""; Constants.AD_JL = ""
        ad()
        reward()
        idle()
        assertNull(Popup.progressDialog)
        val infos = events.filter { it.action == "SubmitData" }.onEach { assertEquals(main, it.target) }.map { it.data as SubmitInfo }
        assertEquals(setOf(EcpmType.Banner, EcpmType.InterstitialFull, EcpmType.Reward), infos.map { it.ecpmType }.toSet())
        assertTrue(infos.all { it.ecpm == "0" && it.message == "empty code id" })
        assertTrue(ADUtils.rewardDialog!!.isShowing)
    }

    @Test
    fun noRewardDialogOnceTheScreenHasFinished() {
        reward()
        // No reward dialog is shown on a screen that is finishing.
        activity.finish()
        idle()
        assertNull(ADUtils.rewardDialog)
    }

    @Test
    fun cycleLoadsNothingWhileTTAdIs0() {
        ad()
        idle()
        // The cycle checks TTAd on each tick, so no further interstitial loads after it becomes
        // "0".
        ttAd("0")
        idle(20)
        assertEquals(1, submits(EcpmType.InterstitialFull).size)
    }

    @Test
    fun excessiveOpensOnlyWithTTAd1() {
        // EXCESSIVE opens ExcessiveActivity for a result only while TTAd is "1".
        EventAny.post(main, "EXCESSIVE", null)
        assertTrue(shadowOf(activity).nextStartedActivityForResult.intent.component!!.className.endsWith("ExcessiveActivity"))
        ttAd("3")
        EventAny.post(main, "EXCESSIVE", null)
        assertNull(shadowOf(activity).nextStartedActivityForResult)
    }
}
