package com.tornetor.wuyezhu.host

import android.app.Activity
import android.app.Dialog
import android.widget.TextView
import com.special.integration.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The start: the app from its launcher in Robolectric against the server stand-in (config from
 * -Dconfig, else stubs/server/config.json), agreeing to the agreement as a first-time user, with a
 * PNG of each screen it reaches under target/screens; then it prints the submits the server received.
 * Run by the README's start command; not a test.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRunner {
    @Test
    fun start() {
        AppHost(File(System.getProperty("config", "stubs/server/config.json")).readText()).use { host ->
            val seen = LinkedHashSet<Activity>()
            host.launch()
            repeat(10) {
                host.settle()
                val dialog: Dialog? = ShadowDialog.getLatestDialog()
                val agree = dialog?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.bwlComitText)
                val top = host.top() ?: return@use
                if (seen.add(top)) {
                    val shot = host.screenshot(top.window.decorView, "%02d-%s".format(seen.size, top.javaClass.simpleName))
                    println("screen: ${top.javaClass.simpleName} -> $shot")
                }
                if (agree == null) return@repeat
                host.screenshot(dialog.window!!.decorView, "%02d-%s-agreement".format(seen.size, top.javaClass.simpleName))
                agree.performClick()
            }
            host.server.submits().forEach { println("submit: $it") }
        }
    }
}
