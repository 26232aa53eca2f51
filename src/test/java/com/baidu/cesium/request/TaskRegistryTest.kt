package com.baidu.cesium.request

import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class TaskRegistryTest {
    @Test
    fun laterSameKeyReplacesAndListsAreNew() {
        val last = TestTask("a", 3)
        val registry = TaskRegistry { listOf(TestTask("a", 1), TestTask("b", 2), last) }
        // A later task with the same key replaces the earlier one.
        assertSame(last, registry.getTask("a"))
        // Clearing the returned list must not empty the registry, so each call gives a new list.
        registry.getAllTasks().clear()
        assertEquals(setOf("a", "b"), registry.getAllTasks().map { it.key }.toSet())
    }
}
