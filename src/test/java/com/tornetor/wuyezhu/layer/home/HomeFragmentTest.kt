package com.tornetor.wuyezhu.layer.home

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.os.Looper
import android.provider.Settings
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.special.integration.layer.dlayer.web.WebActivity
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.assist.MVPModel
import com.special.synthesize.layer.clayer.base.BasePresenter
import com.tornetor.wuyezhu.R
import com.tornetor.wuyezhu.assist.SimpleClickerDefaults
import com.tornetor.wuyezhu.databinding.FragmentHomeBinding
import com.tornetor.wuyezhu.service.ClickerGestureType
import com.tornetor.wuyezhu.service.FloatingToolbarService
import com.tornetor.wuyezhu.service.GestureToolboxAccessibilityService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast

/** The home tab hosted on its own, as MainFragment's container would hold it. */
class HomeHost {
    /**
     * setup() takes the activity through create, start and resume, so the fragment added below
     * joins a host that is already resumed.
     */
    val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
    val activity: FragmentActivity get() = controller.get()
    val home = HomeFragment<MVPModel, MVPContract.View, BasePresenter<MVPModel, MVPContract.View, BaseInfo>, FragmentHomeBinding, BaseInfo>()
    val b: FragmentHomeBinding get() = home.binding

    init {
        // commitNow attaches the fragment at once; idle() then runs whatever it posted to the main
        // looper while starting.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, home).commitNow()
        idle()
    }

    /**
     * The main looper is paused under Robolectric: posted work runs only when it is idled.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Back from another screen: the fragment resumes and runs its posted check. */
    fun resume() {
        // Pause then resume is what returning from another screen looks like; the check it posts
        // needs the idle below to run.
        controller.pause().resume()
        idle()
    }

    /**
     * Destroying the activity ends its fragment and guides so nothing carries into the next test.
     */
    fun close() = controller.pause().stop().destroy()
}

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Runs after the host is built, so every test starts with the overlay denied and grants it
     * only where it needs it.
     */
    private val host = HomeHost().also { ShadowSettings.setCanDrawOverlays(false) }
    private val b = host.b
    /**
     * The four entries that all lead into the clicker flow and must behave alike.
     */
    private val entries = listOf(b.cardGesture, b.btnGestureUse, b.cardClicker, b.tvClickerAction)

    @After
    fun close() {
        host.close()
    }

    /**
     * Written as package/class, the form this setting holds for an enabled service.
     */
    private fun enableAccessibility() = Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
        "${app.packageName}/${GestureToolboxAccessibilityService::class.java.name}")

    /** The guide on screen, known by its "go" button: jxtn (accessibility) or yxdrik (overlay). */
    private fun shown(go: Int): Dialog = ShadowDialog.getShownDialogs().single { it.isShowing }.also { it.findViewById<View>(go)!! }
    private fun noneShown() = assertEquals(0, ShadowDialog.getShownDialogs().count { it.isShowing })

    /**
     * Idling after the click lets the dismiss or start it posts happen before the assertions.
     */
    private fun click(dialog: Dialog, id: Int) = dialog.findViewById<View>(id).performClick().also { host.idle() }

    private fun started() = shadowOf(host.activity).nextStartedActivity
    /**
     * Each call takes one start from the queue and gives null when there is none.
     */
    private fun startedService() = shadowOf(app).nextStartedService?.component?.className

    /** Opens quick settings from entry, closes it with close and hands its result back. */
    private fun quickSettings(entry: View, close: (ConciseSettingsActivity<*, *, *, *, *>) -> Unit): Int {
        entry.performClick()
        // The entry starts quick settings for a result, so the intent is in the for-result queue.
        val intent = shadowOf(host.activity).nextStartedActivityForResult.intent
        assertEquals(ConciseSettingsActivity::class.java.name, intent.component!!.className)
        val settings = Robolectric.buildActivity(ConciseSettingsActivity::class.java, intent).setup().get()
        close(settings)
        // Hands the settings screen's result code to the host so the fragment sees it as a
        // returned result, with no data.
        shadowOf(host.activity).receiveResult(intent, shadowOf(settings).resultCode, null)
        host.idle()
        return shadowOf(settings).resultCode
    }

    @Test
    fun tutorialOpensTheAgreementPage() {
        b.cardTutorial.performClick()
        val intent = shadowOf(host.activity).nextStartedActivityForResult.intent
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        assertEquals("用户协议", intent.getStringExtra("title"))
        assertEquals("file:///android_asset/用户协议.html", intent.getStringExtra("content"))
    }

    @Test
    fun eachClickerEntryResetsTheDefaultsAndAsksForAccessibilityFirst() {
        entries.forEachIndexed { i, entry ->
            ShadowSettings.setCanDrawOverlays(i % 2 == 1) // the overlay alone is not enough
            // A non-default config first, so the reset to CLICK, 50 and 1 can be seen.
            SimpleClickerDefaults.setConfig(ClickerGestureType.SWIPE, 1000, 10)
            entry.performClick()
            assertEquals(listOf(ClickerGestureType.CLICK, 50L, 1), SimpleClickerDefaults.run { listOf(gestureType, intervalMs, repeatCount) })
            shown(R.id.jxtn).dismiss()
            host.idle()
        }
        // While accessibility is off, no entry starts the toolbar.
        assertNull(startedService())
    }

    @Test
    fun withAccessibilityOnlyTheOverlayGuideShows() {
        enableAccessibility()
        b.cardClicker.performClick()
        shown(R.id.yxdrik)
        assertNull(startedService())
    }

    @Test
    fun withBothGrantsTheToolbarStarts() {
        enableAccessibility()
        ShadowSettings.setCanDrawOverlays(true)
        b.tvClickerAction.performClick()
        assertEquals(FloatingToolbarService::class.java.name, startedService())
        noneShown()
    }

    @Test
    fun afterSettingsThePendingStepGoesOnOnlyOnceGranted() {
        b.cardGesture.performClick()
        click(shown(R.id.jxtn), R.id.jxtn)
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, started().action)
        host.resume() // back without turning it on: still waiting, nothing shown
        noneShown()
        enableAccessibility()
        host.resume()
        click(shown(R.id.yxdrik), R.id.yxdrik)
        val overlay = started()
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, overlay.action)
        // The overlay screen is opened for this package through a "package:" URI.
        assertEquals("package:${app.packageName}", overlay.dataString)
        host.resume()
        assertNull(startedService())
        ShadowSettings.setCanDrawOverlays(true)
        host.resume()
        assertEquals(FloatingToolbarService::class.java.name, startedService())
        host.resume() // the flow is done: no second start
        assertNull(startedService())
    }

    @Test
    fun bothSettingsEntriesOpenQuickSettingsWhoseOkRechecks() {
        for (entry in listOf(b.cardSimpleSettings, b.btnSettingsUse)) {
            quickSettings(entry) { it.binding.conciseBtnConfirm.performClick() }
            shown(R.id.jxtn).dismiss()
            host.idle()
        }
    }

    @Test
    fun leavingQuickSettingsByBackDoesNotRecheck() {
        // Back ends with RESULT_CANCELED, so nothing is rechecked and no guide shows.
        assertEquals(Activity.RESULT_CANCELED, quickSettings(b.btnSettingsUse) { it.findViewById<View>(R.id.back).performClick() })
        noneShown()
    }

    @Test
    fun guidesDoNotStackAndCloseOnlyCloses() {
        // The second click comes while the first guide is up and must not create another dialog.
        entries.take(2).forEach { it.performClick() }
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        shown(R.id.jxtn).dismiss()
        enableAccessibility()
        entries.forEach { it.performClick() }
        click(shown(R.id.yxdrik), R.id.sfiyo) // "not now"
        noneShown()
        ShadowSettings.setCanDrawOverlays(true)
        // Closing the guide dropped the pending step, so granting and returning starts nothing.
        host.resume()
        assertNull(startedService())
    }

    @Test
    fun withoutAnOverlayScreenItFallsBackToSettingsThenTellsTheUser() {
        enableAccessibility()
        // With activity checks on, starting an intent that nothing resolves fails, which sends the
        // overlay step to its fallback.
        shadowOf(app).checkActivities(true)
        b.cardClicker.performClick()
        click(shown(R.id.yxdrik), R.id.yxdrik)
        // With neither the overlay screen nor general settings present, only the toast is left.
        assertEquals(app.getString(R.string.atevir), ShadowToast.getTextOfLatestToast())

        val settings = ComponentName("com.android.settings", "com.android.settings.Settings")
        shadowOf(app.packageManager).addActivityIfNotPresent(settings)
        // General settings is registered with the default category so the fallback intent resolves
        // this time.
        shadowOf(app.packageManager).addIntentFilterForActivity(settings, IntentFilter(Settings.ACTION_SETTINGS).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        b.cardClicker.performClick()
        click(shown(R.id.yxdrik), R.id.yxdrik)
        assertEquals(Settings.ACTION_SETTINGS, started().action)
    }

    @Test
    fun leavingTheTabClosesItsGuideAndSkipsThePendingCheck() {
        b.cardGesture.performClick()
        val guide = shown(R.id.jxtn)
        // Resume posts the check without idling, so the removal below happens before it runs.
        host.controller.pause().resume() // the check is posted ...
        host.activity.supportFragmentManager.beginTransaction().remove(host.home).commitNow()
        // Removing the fragment dismisses its guide at once.
        assertFalse(guide.isShowing)
        host.idle() // ... and finds the fragment gone
        noneShown()
    }
}
