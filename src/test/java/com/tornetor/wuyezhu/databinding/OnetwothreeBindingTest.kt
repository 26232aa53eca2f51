package com.tornetor.wuyezhu.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import java.io.File
import java.lang.reflect.InvocationTargetException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The 100 OnetwothreeCom...Binding classes against their layouts in src/main/res/layout. */
@RunWith(RobolectricTestRunner::class)
class OnetwothreeBindingTest {
    private val ctx = RuntimeEnvironment.getApplication()
    private val classes = File("src/main/java/com/tornetor/wuyezhu/databinding").list()!!
        .filter { it.startsWith("Onetwothree") && it.endsWith("Binding.java") }.sorted()
        .map { Class.forName(javaClass.`package`!!.name + "." + it.removeSuffix(".java")) }

    private fun inflate(c: Class<*>, parent: ViewGroup?, attach: Boolean) = c.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType,
    ).invoke(null, LayoutInflater.from(ctx), parent, attach) as ViewBinding

    private fun bind(c: Class<*>, root: View): Any = try {
        c.getMethod("bind", View::class.java).invoke(null, root)!!
    } catch (e: InvocationTargetException) {
        throw e.targetException
    }

    /** The bound child views: every public field but the root. */
    private fun children(b: Any) = b.javaClass.fields.filter { it.name != "rootView" }.map { it.get(b) as View }

    @Test
    fun everyBindingInflatesAndBindsItsLayout() {
        assertEquals(100, classes.size)
        for (c in classes) {
            val parent = FrameLayout(ctx)
            val b = inflate(c, parent, true)
            val root = b.root as LinearLayout
            assertSame(parent, root.parent)
            val views = children(b)
            assertEquals(c.simpleName, 1, views.size)
            assertEquals(c.simpleName, views.size, root.childCount) // the layout holds nothing more
            views.forEach { assertSame(c.simpleName, root, it.parent) }
            assertEquals(views, children(bind(c, root))) // bind on the same root finds the same views
            assertNull(inflate(c, null, false).root.parent) // no parent, nothing attached
        }
    }

    @Test
    fun bindWithoutRequiredChildThrowsNamingIt() {
        val e = assertThrows(NullPointerException::class.java) {
            OnetwothreeComTornetorWuyezhuBhgnmb1ActivityCemppi8Binding.bind(LinearLayout(ctx))
        }
        assertEquals("Missing required view with ID: com.tornetor.wuyezhu:id/sbkl", e.message)
        for (c in classes) {
            val name = ctx.resources.getResourceName(children(inflate(c, null, false)).single().id)
            val npe = assertThrows(NullPointerException::class.java) { bind(c, LinearLayout(ctx)) }
            assertEquals("Missing required view with ID: $name", npe.message)
        }
    }
}
