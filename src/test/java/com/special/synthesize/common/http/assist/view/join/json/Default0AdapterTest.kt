package com.special.synthesize.common.http.assist.view.join.json

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonSyntaxException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

class Default0AdapterTest {
    private class Numbers(val i: Int = -1, val l: Long = -1, val d: Double = -1.0)

    private val gson: Gson = GsonBuilder()
        .registerTypeAdapter(Int::class.java, IntegerDefault0Adapter())
        .registerTypeAdapter(Long::class.java, LongDefault0Adapter())
        .registerTypeAdapter(Double::class.java, DoubleDefault0Adapter())
        .create()

    private fun parse(json: String) = gson.fromJson(json, Numbers::class.java).let { listOf(it.i, it.l, it.d) }

    @Test
    fun emptyAndNullTextGiveZero() {
        assertEquals(listOf(0, 0L, 0.0), parse("""{"i":"","l":"null","d":""}"""))
        assertEquals(listOf(0, 0L, 0.0), parse("""{"i":"null","l":"","d":"null"}"""))
    }

    @Test
    fun numbersAndNumericTextAreRead() {
        assertEquals(listOf(5, 7L, 2.5), parse("""{"i":5,"l":"7","d":"2.5"}"""))
    }

    @Test
    fun nonNumericTextIsSyntaxError() {
        for (json in listOf("""{"i":"abc"}""", """{"l":"abc"}""", """{"d":"abc"}""")) {
            assertThrows(json, JsonSyntaxException::class.java) { parse(json) }
        }
    }
}
