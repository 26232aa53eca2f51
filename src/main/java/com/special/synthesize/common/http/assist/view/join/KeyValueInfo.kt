/*
 * Carries one key and value, the element type of the Headers stack.
 */
package com.special.synthesize.common.http.assist.view.join

class KeyValueInfo(key: String, value: String)
