package com.special.synthesize.common.http.assist.view.join

import java.io.IOException
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.junit.Assert.assertEquals
import org.junit.Test

class HttpToolTest {
    @Test
    fun errorCodePerExceptionClass() {
        val codes = listOf(UnknownHostException(), ConnectException(), SocketException(), SocketTimeoutException(), IOException())
            .map { HttpTool.errorCode(it) }
        assertEquals(listOf(15, 13, 12, 14, 16), codes)
    }
}
