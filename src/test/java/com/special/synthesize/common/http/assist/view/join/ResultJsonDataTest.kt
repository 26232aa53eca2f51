package com.special.synthesize.common.http.assist.view.join

import org.json.JSONException
import org.junit.Assert.assertEquals
import org.junit.Test

class ResultJsonDataTest {
    private val keys = HeadInfo("status", "message", "payload")

    @Test
    fun readsByHeadInfoKeys() {
        val result = ResultJsonData("""{"status":7,"message":"ok","payload":{"a":1},"code":9}""", keys)
        assertEquals(7, result.header.code)
        assertEquals("ok", result.header.msg)
        assertEquals("""{"a":1}""", result.response)
    }

    @Test
    fun missingDataIsEmpty() {
        assertEquals("", ResultJsonData("""{"status":7,"message":"ok"}""", keys).response)
    }

    @Test(expected = JSONException::class)
    fun missingMsgThrows() {
        ResultJsonData("""{"status":7,"payload":"x"}""", keys)
    }
}
