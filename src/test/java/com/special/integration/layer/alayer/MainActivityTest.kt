package com.special.integration.layer.alayer

import android.view.KeyEvent
import android.widget.TextView
import com.special.integration.R
import com.special.integration.essential.Constants
import com.special.integration.external.ad.SubmitInfo
import com.special.integration.layer.alayer.main.MainActivity
import com.special.integration.layer.alayer.welcome.join.WelcomeApi.Companion.EcpmType
import com.special.synthesize.essential.EventAny
import com.tornetor.wuyezhu.host.AppHost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** The main screen: the config's mark, the way out, the eCPM reports. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @Test
    fun theConfigsMarkShows() {
        Constants.mark = ""
        // Agreement is stored first; the test expects the launch to reach MainActivity.
        RuntimeEnvironment.getApplication().getSharedPreferences("Data", 0).edit().putString("agreement", "1").commit()
        AppHost(config()).use { host ->
            host.launch()
            assertTrue(host.settleUntil { host.top() is MainActivity<*, *, *, *, *> })
            // "M" is the mark from config().
            assertEquals("M", host.top()!!.findViewById<TextView>(R.id.tv_mark).text.toString())
        }
    }

    @Test
    fun backTwiceWithinTwoSecondsExits() {
        val main = main()
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back))
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        // Backdates the first press past the 2 s window, so the next press counts as a new first
        // press and does not exit.
        main.lastBackPressTime -= 2001
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertFalse(main.isFinishing)
        // A press within 2 s of the previous one exits.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back)
        assertTrue(main.isFinishing)
    }

    @Test
    fun aSubmitDataEventIsReportedToTheServer() {
        AppHost("{}").use { host ->
            main()
            EventAny.post("/Irp/Alayer/Main", "SubmitData", SubmitInfo("12.5", EcpmType.Banner, ""))
            // The report reaches the server asynchronously as JSON with ecpm before ecpmType, so
            // the test waits for it.
            assertTrue(host.settleUntil { host.server.submits().any { "\"ecpm\":\"12.5\",\"ecpmType\":\"Banner\"" in it } })
        }
    }
}
