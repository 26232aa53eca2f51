/*
 * Wraps a stack of KeyValueInfo header entries in a serializable holder.
 */
package com.special.synthesize.common.http.assist.view.join

import java.io.Serializable
import java.util.Stack

class Headers(headerStack: Stack<KeyValueInfo>) : Serializable {
    private var headerStack: Stack<KeyValueInfo>? = headerStack
}
