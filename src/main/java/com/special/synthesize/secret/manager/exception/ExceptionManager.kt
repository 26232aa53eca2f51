/*
 * Records each reported exception by wrapping its details in an ExceptionInfo, pushing that onto a
 * shared stack, posting it as an "Exception" event under the given path, and logging it.
 */
package com.special.synthesize.secret.manager.exception

import android.util.Log

import com.special.synthesize.essential.EventAny
import com.special.synthesize.secret.manager.exception.assist.ExceptionContract
import com.special.synthesize.secret.manager.exception.assist.ExceptionInfo

import java.util.Stack

class ExceptionManager {

    val stack = Stack<ExceptionInfo>()

    fun report(path: String, layer: ExceptionContract.Layer, lifecycle: ExceptionContract.Lifecycle, e: Exception) {

        val info = ExceptionInfo(layer, lifecycle, e)

        stack.add(info)

        EventAny.post(path, "Exception", info)

        Log.e("_Master", "path=$path,layer=$layer,lifecycle=$lifecycle,e=$e")
    }
}
