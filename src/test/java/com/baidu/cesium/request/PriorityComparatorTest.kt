package com.baidu.cesium.request

import org.junit.Assert.assertEquals
import org.junit.Test

class PriorityComparatorTest {
    @Test
    fun newerFirstThenKeyOrder() {
        val tasks = listOf(TestTask("b", 1), TestTask("c", 5), TestTask("a", 1))
        // Higher timestamp first (5 before 1). Ties are ordered by key, so "a" comes before "b".
        assertEquals(listOf("c", "a", "b"), tasks.sortedWith(Task.priorityComparator).map { it.key })
    }
}
