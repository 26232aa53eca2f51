/*
 * Names the JSON keys ResultJsonData reads for code, message and payload.
 */
package com.special.synthesize.common.http.assist.view.join

import java.io.Serializable

class HeadInfo(val code: String,
               val msg: String,
               val data: String) : Serializable
