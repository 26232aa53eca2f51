/*
 * Maps a network exception to an integer code by testing its class in turn.
 */
package com.special.synthesize.common.http.assist.view.join

import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

class HttpTool {
    companion object {
        fun errorCode(e: Throwable): Int {
            return if (e is UnknownHostException) {
                15
            } else if (e is ConnectException) {
                13
            } else if (e is SocketException) {
                12
            } else if (e is SocketTimeoutException) {
                14
            } else {
                16
            }
        }
    }
}
