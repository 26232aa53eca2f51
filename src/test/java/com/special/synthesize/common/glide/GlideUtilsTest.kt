package com.special.synthesize.common.glide

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.ViewGroup
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GlideUtilsTest {
    @get:Rule val tmp = TemporaryFolder()
    private val context = RuntimeEnvironment.getApplication()

    /**
     * Opaque red in ARGB.
     */
    private val RED = 0xFFFF0000.toInt()

    /**
     * Glide is a singleton; tearing it down gives each test fresh caches.
     */
    @After fun tearDown() = Glide.tearDown()

    private fun png(w: Int = 200, h: Int = 120): String {
        val img = BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB)
        for (x in 0 until w) for (y in 0 until h) img.setRGB(x, y, RED)
        return tmp.newFile("src.png").also { ImageIO.write(img, "png", it) }.path
    }

    private fun loaded(load: (ImageView) -> Unit): Bitmap {
        // Fixed layout params give Glide a 200x120 target to size to.
        val view = ImageView(context).apply { layoutParams = ViewGroup.LayoutParams(200, 120) }
        load(view)
        // Glide decodes off the main thread, so the loop idles the looper and sleeps until a
        // drawable shows up, for at most 10 s.
        val end = System.currentTimeMillis() + 10_000
        while (view.drawable == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertNotNull("no drawable within 10 s", view.drawable)
        return (view.drawable as BitmapDrawable).bitmap
    }

    @Test
    fun loadImageShowsTheFile() {
        val path = png()
        val b = loaded { GlideUtils.loadImage(context, path, it) }
        assertEquals(listOf(200, 120, RED), listOf(b.width, b.height, b.getPixel(100, 60)))
    }

    @Test
    fun loadCircleImageGivesSquareWithTransparentCorners() {
        val path = png()
        val b = loaded { GlideUtils.loadCircleImage(context, path, it) }
        // The circle crop takes the shorter side, so 200x120 gives 120x120; the corners fall
        // outside the circle and are fully transparent (0).
        assertEquals(listOf(120, 120), listOf(b.width, b.height))
        assertEquals(listOf(0, 0, 0, 0), listOf(b.getPixel(0, 0), b.getPixel(119, 0), b.getPixel(0, 119), b.getPixel(119, 119)))
    }
}
