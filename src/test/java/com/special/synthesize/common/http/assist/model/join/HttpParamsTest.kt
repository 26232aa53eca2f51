package com.special.synthesize.common.http.assist.model.join

import org.junit.Assert.assertEquals
import org.junit.Test

class HttpParamsTest {
    @Test
    fun buildUrlWithoutParamsKeepsUrl() {
        assertEquals("http://h/api", HttpParams.buildUrl("http://h/api", null))
        assertEquals("http://h/api", HttpParams.buildUrl("http://h/api", HttpParams()))
    }

    @Test
    fun buildUrlEncodesValuesAndJoinsPairs() {
        val params = HttpParams().apply {
            putParam("q", "a b&c=é")
            putParam("n", "1")
        }
        val (base, query) = HttpParams.buildUrl("http://h/api", params).split("?")
        assertEquals("http://h/api", base)
        assertEquals(setOf("q=a+b%26c%3D%C3%A9", "n=1"), query.split("&").toSet())
    }
}
