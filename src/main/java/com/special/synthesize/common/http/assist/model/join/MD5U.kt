/*
 * Helpers for a random UUID string and a lowercase hex MD5 digest of a string's UTF-8 bytes.
 */
package com.special.synthesize.common.http.assist.model.join

import java.math.BigInteger
import java.util.UUID

/**
 * 生成随机UUID
 */
fun randomUuid(): String {
    return UUID.randomUUID().toString()
}

/**
 * 字符串MD5摘要
 */
fun String.md5():String {
    val digest = java.security.MessageDigest.getInstance("MD5")
    val bytes = this.toByteArray()
    val bytesUpdated = digest.digest(bytes)
    val bigint = BigInteger(1, bytesUpdated)
    val hex = bigint.toString(16)
    // toString(16) drops leading zero digits, so padding restores the fixed 32 characters.
    return hex.padStart(32, '0')
}
