package com.tornetor.wuyezhu.host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.robolectric.RuntimeEnvironment
import com.special.integration.essential.InteAPI
import com.tornetor.wuyezhu.server.ConfigServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.io.Closeable
import java.io.File
import java.nio.file.Files

/**
 * The host's part of a run: it serves the app from the server stand-in (InteAPI.BASE_URL and IP_URL
 * point at it), starts the manifest's launcher, and, as the phone would, starts each activity the app
 * asks for and hands a finished one's result back to the activity that asked for it.
 */
class AppHost(config: String) : Closeable {
    val configFile: File = Files.createTempFile("config", ".json").toFile()
    val server: ConfigServer
    private val running = ArrayList<Pair<ActivityController<out Activity>, Pair<Activity, Int>?>>()

    init {
        setConfig(config)
        server = ConfigServer(0, configFile.toPath())
        server.start()
        InteAPI.BASE_URL = "http://127.0.0.1:${server.port()}"
        InteAPI.IP_URL = "http://127.0.0.1:${server.port()}/ip/portrait"
    }

    fun setConfig(config: String) = configFile.writeText(config)

    /** The launcher, as the phone starts it. */
    fun launch(): Activity {
        val app = RuntimeEnvironment.getApplication()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!, null)
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent, caller: Pair<Activity, Int>?): Activity {
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val controller = Robolectric.buildActivity(type, intent).setup()
        running.add(controller to caller)
        return controller.get()
    }

    /** Every activity started so far, oldest first, finished ones included. */
    val activities: List<Activity> get() = running.map { it.first.get() }

    /** The newest activity still running. */
    fun top(): Activity? = running.lastOrNull { !it.first.get().isFinishing }?.first?.get()

    /**
     * Lets the app run for up to ms: the main looper, the replies from the server, the activities it
     * starts and the results they give back.
     */
    fun settle(ms: Long = 3000) {
        val end = System.currentTimeMillis() + ms
        var quiet = 0
        while (System.currentTimeMillis() < end && quiet < 15) {
            shadowOf(Looper.getMainLooper()).idle()
            var changed = false
            // Robolectric logs each start once in both lists of the app's one Instrumentation (a
            // plain start with request code -1): it is taken from both and started once, for the
            // newest activity not yet destroyed, the one that asked.
            val log = running.firstOrNull()?.let { shadowOf(it.first.get()) }
            val asker = running.lastOrNull { !it.first.get().isDestroyed }?.first?.get()
            while (log != null) {
                val next = log.nextStartedActivityForResult ?: break
                log.nextStartedActivity
                start(next.intent, asker?.takeIf { next.requestCode >= 0 }?.to(next.requestCode))
                changed = true
            }
            for ((controller, caller) in running.toList()) {
                val activity = controller.get()
                val shadow = shadowOf(activity)
                if (activity.isFinishing && !activity.isDestroyed) {
                    controller.pause().stop().destroy()
                    caller?.let { (from, code) -> shadowOf(from).receiveResult(controller.intent, shadow.resultCode, shadow.resultIntent) }
                    changed = true
                }
            }
            quiet = if (changed) 0 else quiet + 1
            Thread.sleep(20)
        }
    }

    /** Settles until done() holds or ms pass; whether it holds. */
    fun settleUntil(ms: Long = 10000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + ms
        while (!done() && System.currentTimeMillis() < end) settle(500)
        return done()
    }

    /** A PNG of a window's view under target/screens. */
    fun screenshot(view: View, name: String): File {
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val file = File("target/screens/$name.png")
        file.parentFile.mkdirs()
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file
    }

    override fun close() {
        server.stop()
        configFile.delete()
    }
}
