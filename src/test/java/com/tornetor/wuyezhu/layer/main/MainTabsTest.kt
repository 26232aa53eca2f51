package com.tornetor.wuyezhu.layer.main

import android.os.Looper
import android.webkit.WebView
import com.special.integration.R
import com.special.integration.layer.alayer.main.MainActivity
import com.special.integration.layer.dlayer.aboutus.AboutUsActivity
import com.special.integration.layer.dlayer.feedback.FeedBackActivity
import com.special.integration.layer.dlayer.web.WebActivity
import com.tornetor.wuyezhu.databinding.FragmentProfileBinding
import com.tornetor.wuyezhu.layer.home.HomeFragment
import com.tornetor.wuyezhu.layer.me.MeFragment
import com.tornetor.wuyezhu.layer.record.RecordFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainTabsTest {
    /**
     * Only built here; mainFragment() runs setup when a test asks for it.
     */
    private val controller = Robolectric.buildActivity(MainActivity::class.java)

    /** The main screen loads the main fragment through its own "Content" event. */
    private fun mainFragment(): MainFragment<*, *, *, *, *> {
        controller.setup()
        // The main fragment arrives through a posted event, so the looper is idled first; single()
        // fails on none or on more than one.
        shadowOf(Looper.getMainLooper()).idle()
        return controller.get().supportFragmentManager.fragments.filterIsInstance<MainFragment<*, *, *, *, *>>().single()
    }

    private fun tab(button: android.widget.RadioButton) {
        button.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tabsSwitchAndKeepTheirFragments() {
        val main = mainFragment()
        // The home tab is the content before any tab is pressed.
        val home = main.contentFragment!!
        assertTrue(home is HomeFragment<*, *, *, *, *>)
        tab(main.bindingNav.radioButtonSecond)
        val record = main.contentFragment!!
        // Switching hides the previous tab's fragment rather than removing it.
        assertTrue(record is RecordFragment<*, *, *, *, *> && home.isHidden)
        tab(main.bindingNav.radioButtonThird)
        assertTrue(main.contentFragment is MeFragment<*, *, *, *, *> && record.isHidden)
        tab(main.bindingNav.radioButtonFirst)
        // Going back to the first tab shows the same instance, not a new one.
        assertSame(home, main.contentFragment)
        assertFalse(home.isHidden)
        // Destroyed here so the activity does not outlive the test.
        controller.pause().stop().destroy()
    }

    @Test
    fun profileShowsTheVersionAndOpensEachEntry() {
        val main = mainFragment()
        tab(main.bindingNav.radioButtonThird)
        val binding = (main.contentFragment as MeFragment<*, *, *, *, *>).binding as FragmentProfileBinding
        assertEquals("1.0.0", binding.tvVersionValue.text.toString())
        val entries = listOf(
            binding.titleMineYjfk to FeedBackActivity::class.java,
            binding.titleMineYsxy to WebActivity::class.java,
            binding.titleMineYhxy to WebActivity::class.java,
            binding.titleMineMy to AboutUsActivity::class.java,
            binding.titleMineList to AboutUsActivity::class.java
        )
        // Each entry starts its screen for a result; the intents keep entry order, so index 1 is
        // the second entry and index 2 the third.
        val started = entries.map { (view, screen) ->
            view.performClick()
            shadowOf(controller.get()).nextStartedActivityForResult.intent.also {
                assertEquals(screen.name, it.component!!.className)
            }
        }
        // The second entry loads a remote page, the third a bundled asset.
        assertTrue(started[1].getStringExtra("content")!!.startsWith("http"))
        assertEquals("file:///android_asset/用户协议.html", started[2].getStringExtra("content"))
        // the agreement's asset opens by its name and shows its text
        val web = Robolectric.buildActivity(WebActivity::class.java, started[2]).setup().get()
        // The asset's text is loaded as data with a base URL rather than by URL, so its heading
        // can be found in what was loaded.
        assertTrue(shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadDataWithBaseURL.data.contains("<h3>用户协议</h3>"))
        controller.pause().stop().destroy()
    }
}
